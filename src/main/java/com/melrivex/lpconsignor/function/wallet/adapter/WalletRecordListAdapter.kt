/*
 * Fills each item_wallet_record row from one WalletRecordListModelBean: its memo, the amount with
 * a sign and a colour picked by record type, the balance after the transaction, and the creation
 * time formatted to the minute.
 */
package com.melrivex.lpconsignor.function.wallet.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletRecordListModelBean
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.FeeManage

class WalletRecordListAdapter :
    MyQuickAdapter<WalletRecordListModelBean>(R.layout.item_wallet_record, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: WalletRecordListModelBean) {
        super.convert(helper, item)
        helper.setText(R.id.tv_content, "" + item.memo)

        // Colour and sign are both looked up from item.type, so a record's sign and colour stay
        // consistent.
        helper.setTextColor(
            R.id.tv_transaction_amount,
            mContext.resources.getColor(Constant.walletRecord.getSignColorRes(item.type))
        )
        helper.setText(
            R.id.tv_transaction_amount,
            "${Constant.walletRecord.getSign(item.type)}${FeeManage.getFee(item.money)}"
        )
        helper.setText(R.id.tv_balance, "${FeeManage.getFee(item.after)}")

        // create_time is a string, so toLong throws NumberFormatException if it is not numeric.
        helper.setText(R.id.tv_date, DateManger.getDateForyyyyMMddHHmm(item.create_time.toLong()))


    }
}
