/*
 * Holds the list of about-us entries returned by the about-us request.
 */
package com.melrivex.lpconsignor.function.aboutus.mvvm

import java.util.ArrayList

data class AboutUsModel(val lists: ArrayList<AboutUsModelListBean> = arrayListOf())
