/*
 * Loads the user's own VIP card, the list of cards on sale and one card's details, and starts
 * purchases or renewals, all through ApiManager.projectApi. Each request is queued asynchronously
 * and recorded in the inherited apiCallLists. Its CallBack hides the indicator that show(false)
 * may have opened, then either publishes the result to a MediatorLiveData or shows a toast. A
 * successful buy or renewal posts BuyOrRenewalVipEvent on the default EventBus, so any subscriber
 * learns of the change. The ObservableField values are display text with preset defaults.
 */
package com.melrivex.lpconsignor.function.vip.mvvm

import android.arch.lifecycle.MediatorLiveData
import android.databinding.ObservableField

import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.vip.VipDetailsActivity
import com.melrivex.lpconsignor.function.vip.event.BuyOrRenewalVipEvent

import org.greenrobot.eventbus.EventBus

/**
 * 说明: VIP
 */
class VipViewModel : BaseViewModel() {
    /**
     * VIP 名称
     */
    val vipName: ObservableField<String> = ObservableField("VIP会员")
    /**
     * VIP 提示信息
     */
    val vipTip: ObservableField<String> = ObservableField("开通VIP会员，接单更方便")

    /**
     * 使用次数
     */
    val useAmount: ObservableField<String> = ObservableField("")

    /**
     * VIP日期
     */
    val vipDate: ObservableField<String> = ObservableField("")

    /**
     * VIP价格
     */
    val vipPrice: ObservableField<String> = ObservableField("")

    /**
     * 我的VIP
     */
    val myVip: MediatorLiveData<ArrayList<MyVipModel>> = MediatorLiveData()

    /**
     * 更多VIP列表
     */
    val moreVipList: MediatorLiveData<ArrayList<VipListModelBean>> = MediatorLiveData()

    /**
     * VIP详情
     */
    val vipDetails: MediatorLiveData<VipListModelBean> = MediatorLiveData()

    /**
     * 获取我的VIP
     */
    fun getMyVip(isLoading: Boolean, isToast: Boolean, isOperaErrorCode: Boolean) {
        // The indicator is shown only when isLoading is true, but both callbacks call hidden() in
        // every case.
        if (isLoading) show(false)
        val myVip = ApiManager.projectApi.getMyVip()
        myVip.enqueue(object : CallBack<MyVipModel>(isOperaErrorCode) {
            override fun success(msg: String, data: MyVipModel) {
                hidden()
                // The single returned card is wrapped in a one-element list, so on success
                // observers of myVip get a list.
                this@VipViewModel.myVip.value = arrayListOf(data)
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                if (isToast)
                    ToastUtil.show(msg)
                // Code 10133 yields an empty list, while any other failure yields null, so
                // observers can tell this code apart from other errors.
                if (code == 10133) {
                    this@VipViewModel.myVip.value = ArrayList<MyVipModel>()
                } else
                    this@VipViewModel.myVip.value = null
            }

        })
        // Recorded like every other request in this class.
        apiCallLists.add(myVip)
    }

    /**
     * 获取去购买的VIP列表
     */
    fun getMoreVipList(isLoading: Boolean, page: Int) {
        if (isLoading) show(false)
        // The page number is sent as text, so page 2 becomes "2".
        val vipListForBuy = ApiManager.projectApi.getVipListForBuy("$page")
        vipListForBuy.enqueue(object : CallBack<VipListModel>(true) {
            override fun success(msg: String, data: VipListModel) {
                hidden()
                // Each success replaces the value with this page's lists rather than appending to
                // earlier pages.
                moreVipList.value = data.lists
            }

            // This CallBack is built with true, so on failure a toast is always shown and
            // moreVipList becomes null.
            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
                moreVipList.value = null
            }

        })
        apiCallLists.add(vipListForBuy)
    }

    /**
     * 获取VIP的详细信息
     * @param openType 开通类型：开通新VIP或续费VIP
     * @param vipId VipId
     */
    fun getVipDetails(openType: Int, vipId: String) {
        // Any openType other than the two constants falls back to the buy-new endpoint, the same
        // as TYPE_BUY_NEW_VIP.
        val vipDetails = if (openType == VipDetailsActivity.TYPE_BUY_NEW_VIP) {
            ApiManager.projectApi.getVipDetailsForBuy(vipId)
        } else if (openType == VipDetailsActivity.TYPE_RENEWAL_VIP) {
            ApiManager.projectApi.getVipDetailsForBought(vipId)
        } else {
            ApiManager.projectApi.getVipDetailsForBuy(vipId)
        }
        vipDetails.enqueue(object : CallBack<VipListModelBean>(true) {
            override fun success(msg: String, data: VipListModelBean) {
                hidden()
                this@VipViewModel.vipDetails.value = data
            }

            // On failure vipDetails keeps its previous value, and only a toast is shown.
            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }

        })
        apiCallLists.add(vipDetails)
    }

    /**
     * 续费VIP
     */
    fun renewalVip(vipId: String) {
        // Uses the key "renewalVip", which is separate from the key used in buyNewVip.
        if (isDoubleClick("renewalVip")) return
        show(false)
        // Renewal calls the same buyVip endpoint as buyNewVip. The two methods differ only in
        // their double-click key.
        val resetVip = ApiManager.projectApi.buyVip(vipId)
        resetVip.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                // The server's message is toasted before the event is posted. Nothing here reloads
                // myVip directly.
                ToastUtil.show(msg)
                //发送事件
                EventBus.getDefault().post(BuyOrRenewalVipEvent())
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }

        })
        apiCallLists.add(resetVip)

    }

    /**
     * 购买新VIP
     */
    fun buyNewVip(vipId: String) {
        // Repeated taps are filtered by the key "buyNewVip" before any request starts.
        if (isDoubleClick("buyNewVip")) return
        show(false)
        val buyVip = ApiManager.projectApi.buyVip(vipId)
        buyVip.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                ToastUtil.show(msg)
                //发送事件
                EventBus.getDefault().post(BuyOrRenewalVipEvent())
            }

            // A failed purchase posts no event, so subscribers see no change.
            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }

        })
        apiCallLists.add(buyVip)
    }
}
