/*
 * Wraps the list of ad text entries that AdViewModel publishes.
 */
package com.melrivex.lpconsignor.function.main.mvvm

class AdTextModel(
    val lists: List<AdTextModelBean> = ArrayList()
)
