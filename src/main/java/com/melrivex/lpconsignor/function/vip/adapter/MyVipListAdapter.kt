/*
 * Binds the user's own VIPs to item_my_vip rows and opens VipDetailsActivity in renewal mode from
 * each row's renew button.
 */
package com.melrivex.lpconsignor.function.vip.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.vip.VipDetailsActivity
import com.melrivex.lpconsignor.function.vip.mvvm.MyVipModel
import com.melrivex.lpconsignor.manager.DateManger

/**
 * 功能：我的VIP列表适配器
 */
class MyVipListAdapter : MyQuickAdapter<MyVipModel>(R.layout.item_my_vip, mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: MyVipModel) {
        super.convert(helper, item)
        // Inside apply, name, desc, number and surplus_number resolve to the item's own
        // properties.
        item.apply {
            helper.setText(R.id.tv_vip_name, name)
                    .setText(R.id.tv_vip_tip, desc)
                    .setText(R.id.tv_date, "有效期至" + DateManger.getDateForyyyyMMdd(item.expiry_time.toLong()))
                    .setText(R.id.tv_use_amount, number)
                    .setText(R.id.tv_remain_amount, surplus_number)
                    .getView<View>(R.id.btn_renewal_fee).setOnClickListener {
                        // Passes the user's card id, not the plan id; the details page renews with
                        // member_card_id once the details have loaded.
                        VipDetailsActivity.start(mContext, VipDetailsActivity.TYPE_RENEWAL_VIP, item.id)
                    }
        }
    }
}
