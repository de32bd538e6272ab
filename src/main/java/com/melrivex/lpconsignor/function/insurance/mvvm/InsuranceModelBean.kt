/*
 * Pairs a name with a ratio string; picker views display only the name.
 */
package com.melrivex.lpconsignor.function.insurance.mvvm

import com.contrarywind.interfaces.IPickerViewData

class InsuranceModelBean(
        val name: String,
        val ratio: String
) : IPickerViewData {
        override fun getPickerViewText(): String {
                return name
        }
}
