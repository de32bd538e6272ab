/*
 * One about-us entry, made of a name, its value and a type string.
 */
package com.melrivex.lpconsignor.function.aboutus.mvvm

data class AboutUsModelListBean(val name: String, val value: String, val type: String)
