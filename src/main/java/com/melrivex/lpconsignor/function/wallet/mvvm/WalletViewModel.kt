/*
 * Drives the wallet screens. It loads the balance, pages through wallet records and submits a cash
 * withdrawal, each through an asynchronous Retrofit call whose callback writes the results into
 * observable fields or LiveData for the views. Each request is added to apiCallLists after it is
 * enqueued. The withdrawal request always wraps the network call in show and hidden, and the
 * balance request shows only when isLoading is true but always hides. Record loading shows
 * nothing. A successful withdrawal both sets isCashSuccess and posts CashCompleteEvent on the
 * default EventBus.
 */
package com.melrivex.lpconsignor.function.wallet.mvvm

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField

import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseModel
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.wallet.event.CashCompleteEvent
import com.melrivex.lpconsignor.manager.FeeCalculateManage

import org.greenrobot.eventbus.EventBus

import retrofit2.Call

class WalletViewModel : BaseViewModel() {

    //提现银行名称
    val cashBankName = ObservableField<String>("")
    //提现卡号
    val cashCardNum = ObservableField<String>("")
    //提现金额
    val cashMoney = ObservableField<String>("")
    //最大提现金额
    val cashMax = MutableLiveData<String>()
    //余额
    val balanceText = ObservableField<String>("")
    val balance = MutableLiveData<String>()
    val balanceModel = MutableLiveData<BalanceModel>()
    //收益记录
    val incomeRecordListModel = MutableLiveData<WalletRecordListModel>()

    /**
     * 是否提现成功
     */
    var isCashSuccess = MutableLiveData<Boolean>()

    fun setCashBtnEnable(cashBankName: String?, cashCardNum: String?, cashMoney: String?): Boolean {
        return if (isBtnEnable(cashBankName, cashCardNum, cashMoney)) {
            cashMoney!!.toDouble() > 0
        } else {
            false
        }
    }

    /**
     * 获取订单余额
     */
    fun getBalance(isLoading: Boolean) {
        if (isLoading) {
            show(false)
        }
        val balance: Call<BaseModel<BalanceModel>> = ApiManager.projectApi.getBalance()
        balance.enqueue(object : CallBack<BalanceModel>(true) {
            override fun success(msg: String, data: BalanceModel) {
                // The withdrawal limit is stored exactly as received, while the balance below is
                // formatted through FeeCalculateManage.getFee.
                cashMax.value = data.withdraw_money
                balanceText.set(FeeCalculateManage.getFee(data.balance))
                // The same formatted balance goes to the binding field above and to this LiveData.
                // It is qualified with this@WalletViewModel because the local Call is also named
                // balance.
                this@WalletViewModel.balance.value = FeeCalculateManage.getFee(data.balance)
                balanceModel.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                // hidden runs on both outcomes, so any loading state opened above is closed either
                // way.
                hidden()
            }
        })
        apiCallLists.add(balance)
    }

    /**
     * 获取收益记录
     */
    fun getWalletRecordList(page: Int) {
        val walletRecord = ApiManager.projectApi.getWalletRecord(page.toString(), Constant.PAGE_SIZE_VALUE.toString())
        walletRecord.enqueue(object : CallBack<WalletRecordListModel>(true) {
            override fun success(msg: String, data: WalletRecordListModel) {
                incomeRecordListModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                // Failure posts null, so observers of incomeRecordListModel must handle a missing
                // page.
                incomeRecordListModel.value = null
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(walletRecord)
    }

    //提现
    fun cash(bankName: String, cardNum: String, cashMoneyAmount: String) {
        show(false)
        val call = ApiManager.projectApi.cash(
                cashMoneyAmount, cardNum, bankName
        )
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                // Success is reported to observers of isCashSuccess and to EventBus subscribers of
                // CashCompleteEvent.
                isCashSuccess.value = true
                EventBus.getDefault().post(CashCompleteEvent())
                ToastUtil.show(msg)
                ToastUtil.show(msg)
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }

}
