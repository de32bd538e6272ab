/*
 * Shows one VIP plan and lets the user either buy it as a new membership or renew an existing one,
 * depending on an open type passed in the intent. start writes the type and id into the extras,
 * and onReceiveBundleFromPre reads them back into openType and vipId, which every later step uses.
 * The view model's vipDetails is observed and copied into bindable text. The button buys or
 * renews, a reconnect refetches, and a purchase event closes the page.
 */
package com.melrivex.lpconsignor.function.vip

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActVipDetailsBinding
import com.melrivex.lpconsignor.function.vip.event.BuyOrRenewalVipEvent
import com.melrivex.lpconsignor.function.vip.mvvm.VipListModelBean
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel
import com.melrivex.lpconsignor.manager.FeeManage
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import kotlinx.android.synthetic.main.act_vip_details.*
import org.greenrobot.eventbus.Subscribe

/**
 * 功能：
 * 1.会员续费页
 * 2.开通新会员页
 */
class VipDetailsActivity : BaseActivity<ActVipDetailsBinding>() {

    /**
     * Open types stored under Constant.keys.OPEN_TYPE; any other value leaves the button label and
     * title unset and makes the button do nothing.
     */
    companion object {
        val TYPE_BUY_NEW_VIP = 1
        val TYPE_RENEWAL_VIP = 2

        /**
         * @param type 开通还是续费VIP
         * @param vipId VIP的ID
         */
        fun start(context: Context, type: Int, vipId: String) {
            val bundle = Bundle()
            bundle.putInt(Constant.keys.OPEN_TYPE, type)
            bundle.putString(Constant.keys.VIP_ID, vipId)
            val intent = Intent(context, VipDetailsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Defaults used when the bundle lacks a key, so a launch without extras behaves as buying VIP
     * "0".
     */
    var openType = TYPE_BUY_NEW_VIP
    var vipId = "0"

    val viewModel: VipViewModel by lazy {
        ViewModelProviders.of(this).get(VipViewModel::class.java)
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        // The "0" default matches the field default, so a missing id never becomes null here.
        vipId = bundle.getString(Constant.keys.VIP_ID, "0")
        openType = bundle.getInt(Constant.keys.OPEN_TYPE, TYPE_BUY_NEW_VIP)
    }


    override fun onInitViewDataBinding(binding: ActVipDetailsBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        if (openType == TYPE_BUY_NEW_VIP) {
            btn_buy_or_renewal_vip.text = getString(R.string.buy_vip)
            viewModel.topBarTitle.set("开通会员")
        } else if (openType == TYPE_RENEWAL_VIP) {
            btn_buy_or_renewal_vip.text = getString(R.string.renewal_fee)
            viewModel.topBarTitle.set("续费详情")
        }
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // Runs on every vipDetails change, including the refetch after a reconnect; null values
        // are ignored, so earlier text stays shown.
        viewModel.vipDetails.observe(this, Observer { vip ->
            vip?.let {
                viewModel.vipName.set(it.name)
                viewModel.vipTip.set(it.desc)
                viewModel.useAmount.set(it.number+"次")
                viewModel.vipDate.set(it.days+"天")
                // Example: if FeeManage.getFee returns "9.90", the text is the yuan_unit string
                // followed by "9.90".
                viewModel.vipPrice.set(resources.getString(R.string.yuan_unit)+FeeManage.getFee(it.pay_price))
            }

        })
        // Requested after the observer is attached, with whatever openType and vipId hold at this
        // point.
        viewModel.getVipDetails(openType, vipId)
    }

    override fun onInitListener() {
        super.onInitListener()
        // Both branches read openType at click time, not at setup.
        btn_buy_or_renewal_vip.setOnClickListener {
            if (openType == TYPE_BUY_NEW_VIP) {
                viewModel.buyNewVip(vipId)
            } else if (openType == TYPE_RENEWAL_VIP) {
                // vipId is the user's card id here; the purchase takes the card's member_card_id.
                viewModel.renewalVip(viewModel.vipDetails.value?.member_card_id ?: vipId)
            }
        }
    }

    override fun onLayoutId(): Int = R.layout.act_vip_details

    override fun onSetEventBus(): Boolean = true

    @Subscribe
    fun onNetWork(event: NetWorkConnectEvent) {
        // Only a reconnect triggers a reload; disconnect events are ignored.
        if (event.isConnected) {
            viewModel.getVipDetails(openType, vipId)
        }
    }

    @Subscribe
    fun onBuyOrRenewalVipEvent(event: BuyOrRenewalVipEvent) {
        // Any BuyOrRenewalVipEvent closes this page, whichever VIP it concerns.
        finish()
    }

}
