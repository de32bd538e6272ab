/*
 * Shows each service category as a radio button whose label is the item's name and whose checked
 * state mirrors item.isChecked. The adapter only reads that flag and never changes it.
 */
package com.melrivex.lpconsignor.function.order.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseViewHolder
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryModelBean

class UseCarTypeAdapter: MyQuickAdapter<ServiceCategoryModelBean>(R.layout.item_use_car_type,
    mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: ServiceCategoryModelBean) {
        super.convert(helper, item)
        helper.setText(R.id.rb_freight_model, item.name)
        // Set on every bind so a recycled button does not keep the previous row's checked state.
        helper.getView<RadioButton>(R.id.rb_freight_model).isChecked = item.isChecked
    }
}
