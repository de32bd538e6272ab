package com.melrivex.lpconsignor.function.order.mvvm

import com.contrarywind.interfaces.IPickerViewData

/**
 * One loading/unloading way: id is what an order's handling_mode holds, name is what the picker
 * shows.
 */
class LoadingUnLoadingWayModelBean(
    var id: String = "",
    var name: String = ""
) : IPickerViewData {

    /**
     * This is the text the picker wheel draws, so an empty name shows a blank row.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
