/*
 * Builds a "model/length米" label from service category names, adding "/use text" when any use type
 * is present.
 */
package com.melrivex.lpconsignor.manager

import android.text.TextUtils

import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel

object CarModelTextManager {
    fun getCarModelText(carModelId: String, carLengthSpecId: String, carUseTypes: String?): String {
        // True only if carUseTypes is non-empty and some comma-separated piece is non-empty, e.g.
        // "," gives false and "2," gives true.
        val hasUserCar = if (TextUtils.isEmpty(carUseTypes)) false else carUseTypes!!.split(",").any { TextUtils.isEmpty(it).not() }

        return if (hasUserCar) {
            // E.g. "<model>/<length>米/<use text>".
            ServiceCategoryViewModel.getServiceCategoryNameById(carModelId) + "/" + ServiceCategoryViewModel.getServiceCategoryNameById(carLengthSpecId) + "米" +
                    "/" + ServiceCategoryViewModel.getUseCarText(carUseTypes!!)
        } else {
            ServiceCategoryViewModel.getServiceCategoryNameById(carModelId) + "/" + ServiceCategoryViewModel.getServiceCategoryNameById(carLengthSpecId) + "米"

        }
    }
}
