/*
 * Complaint label with id and name, shown in picker views by its name.
 */
package com.melrivex.lpconsignor.function.complaint.mvvm

import com.contrarywind.interfaces.IPickerViewData

class ComplainLabelsModelBean(
    var id: String = "0",
    var name: String = ""
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return this.name
    }
}
