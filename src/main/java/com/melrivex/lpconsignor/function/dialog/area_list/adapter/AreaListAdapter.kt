/*
 * Binds each AreaModel to an item_area_list row: it sets the name text, copies the selection flag
 * onto the row view and shows the iv_select icon only for the selected item.
 */
package com.melrivex.lpconsignor.function.dialog.area_list.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaModel

class AreaListAdapter : MyQuickAdapter<AreaModel>(R.layout.item_area_list, mutableListOf()) {
    override fun convert(helper: BaseViewHolder, item: AreaModel) {
        super.convert(helper, item)
        helper.setText(R.id.tv_name, item.name)

        // Setting the row's selected state lets any state-based background on the row follow the
        // model's flag.
        helper.itemView.isSelected = item.isSelected

        if (item.isSelected) {  // 目前点击的item
            helper.setGone(R.id.iv_select, true)
        } else {    // 其他的item不显示选中图标
            helper.setGone(R.id.iv_select, false)
        }
    }
}
