/*
 * Binds each VipListModelBean to an item_more_vip row, showing name, description, validity in days
 * and the discounted price.
 */
package com.melrivex.lpconsignor.function.vip.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.vip.mvvm.VipListModelBean
import com.melrivex.lpconsignor.manager.FeeManage

/**
 * 功能：更多VIP列表
 */
class MoreVipListAdapter:  MyQuickAdapter<VipListModelBean>(R.layout.item_more_vip, mutableListOf()) {

    /**
     * Looked up once on first use through mContext, then reused as the price prefix for every row.
     */
    val text_discounted_prices: String by lazy { mContext.getString(R.string.discounted_prices) }


    override fun convert(helper: BaseViewHolder, item: VipListModelBean) {
        super.convert(helper, item)
        helper.setText(R.id.tv_vip_name, item.name)
                .setText(R.id.tv_vip_tip, item.desc)
                .setText(R.id.tv_date, "有效期："+item.days+"天")
                .setText(R.id.tv_price, text_discounted_prices+FeeManage.getFee(item.pay_price))

    }
}
