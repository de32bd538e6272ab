/*
 * List adapter that binds each PriceDetailsActivity fee entry to one row, writing its title and
 * fee into that row's two text views.
 */
package com.melrivex.lpconsignor.function.order.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.order.PriceDetailsActivity

/**
 * The adapter starts with an empty list, and rows appear once data is supplied.
 */
class FeeListAdapter  : MyQuickAdapter<PriceDetailsActivity.Companion.FeeListBean>(R.layout.item_mileage_fee_list,ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: PriceDetailsActivity.Companion.FeeListBean) {
        super.convert(helper, item)
        helper.setText(R.id.text_mileage_fee_title,item.title)
        helper.setText(R.id.tv_mileage_fee_fee,item.fee)
    }
}
