/*
 * Shows a summary of the order being published, with start and end place, loading and unloading
 * times and the reference amount, all read from the request model held by PublishOrderViewModel,
 * then lets the user choose a payment type and submit. BaseActivity's hooks fill the binding,
 * title, views and listeners in turn. The chosen payment type arrives as a SelectPayTypeEvent and
 * is stored in payTypeText and payTypeId. The submit handler reads payTypeId: arrive-pay orders
 * publish only after a successful auth check, and all other types publish at once.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActOrderAgreementForPublishBinding
import com.melrivex.lpconsignor.function.order.event.SelectPayTypeEvent
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel
import com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel
import com.melrivex.lpconsignor.manager.AuthManager
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.DialogManager

import kotlinx.android.synthetic.main.act_order_agreement_for_publish.*

import org.greenrobot.eventbus.Subscribe

class OrderAgreementForPublishActivity : BaseActivity<ActOrderAgreementForPublishBinding>() {
    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so the binding, the
     * title and the request model all share one instance.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(PublishOrderViewModel::class.java) }
    /**
     * Used only to refresh user info when an arrive-pay submit finds that auth has not succeeded.
     */
    val userInfoViewModel by lazy { ViewModelProviders.of(this).get(UserInfoViewModel::class.java) }
    /**
     * Stays "0" when the key is absent, which is the case for start(), because it passes an empty
     * bundle.
     */
    var orderId = "0"
    val authDialogFragment by lazy { AuthDialogFragment() }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        orderId = bundle.getString(Constant.keys.ORDER_ID, "0")
    }

    override fun onInitViewDataBinding(binding: ActOrderAgreementForPublishBinding) {
        super.onInitViewDataBinding(binding)
        // Hands the layout the same view model whose observable fields this activity sets.
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("货物运输协议")
    }

    val textLoadingTime by lazy { getString(R.string.loading_time) }
    val textUnLoadingTime by lazy { getString(R.string.unloading_time) }
    /**
     * Fetched once, on first access in onInitComponent; later reads reuse that reference.
     */
    val publishOrderRQModel by lazy { viewModel.getPublishOrderRQModel() }

    override fun onInitComponent() {
        super.onInitComponent()
        viewModel.showPublishOrderRQModelForOrderAgreement()
        // Joins the three parts with slashes, for example province "A", city "B" and area "C" give
        // "A/B/C".
        tv_province_city_districts.text = "${publishOrderRQModel.start_province}/${publishOrderRQModel.start_city}/${publishOrderRQModel.start_area}"
        tv_start_address.text = publishOrderRQModel.start_address
        // The loading time is converted with toLong() before DateManger formats it, and the result
        // follows the loading_time string resource.
        tv_loading_time.text = textLoadingTime + DateManger.getLoadingTimeText(publishOrderRQModel.loading_time.toLong())
        tv_province_city_districts_for_end.text = "${publishOrderRQModel.end_province}/${publishOrderRQModel.end_city}/${publishOrderRQModel.end_area}"
        tv_end_address.text = publishOrderRQModel.end_address
        tv_unloading_time.text = textUnLoadingTime + DateManger.getUnLoadingTimeText(publishOrderRQModel.unloading_time.toLong())
        // The receiver contact row and its call button are hidden on this screen.
        tv_receiver_name_and_phone.visibility = View.GONE
        btn_call_receiver.visibility = View.GONE
        // Copies the reference amount into the observable field for display.
        viewModel.reference_amount.set(publishOrderRQModel.reference_amount)
    }

    override fun onInitListener() {
        super.onInitListener()
        btn_select_pay_type.setOnClickListener {
            // The dialog is created lazily on first click and reused after that.
            DialogManager.show(selectPayTypeDialog, "selectPayTypeDialog")
        }
        btn_submit.setOnClickListener {
            // Only arrive-pay requires auth; other payment types publish directly.
            if (viewModel.payTypeId.get() == Constant.payType.TYPE_ARRIVE_PAY) {
                if (AuthManager.isAuthSuccess()) {
                    viewModel.publishOrder()
                } else {
                    if (AuthManager.isAuthSuccess()) {
                        viewModel.publishOrder()
                    } else {
                        DialogManager.show(authDialogFragment, "authDialogFragment")
                    }
                    // Refreshes user info whenever auth had not succeeded at the outer check,
                    // whether or not the dialog is shown.
                    userInfoViewModel.getUserInfo(false)
                }
            } else {
                viewModel.publishOrder()
            }
        }
    }

    val selectPayTypeDialog by lazy { PayTypeDialog() }

    // 选择支付方式回调
    @Subscribe
    fun onSelectPayTypeEvent(event: SelectPayTypeEvent) {
        // The name is stored for display and the id for the arrive-pay check in the submit
        // handler.
        viewModel.payTypeText.set(event.curPayType.name)
        viewModel.payTypeId.set(event.curPayType.id)
    }

    override fun onLayoutId(): Int {
        return R.layout.act_order_agreement_for_publish
    }

    override fun onSetEventBus(): Boolean {
        // Returning true tells BaseActivity that this activity uses EventBus; onSelectPayTypeEvent
        // receives events only while the activity is registered.
        return true
    }

    companion object {
        fun start(context: Context) {
            val b = Bundle()
            val i = Intent(context, OrderAgreementForPublishActivity::class.java)
            i.putExtras(b)
            context.startActivity(i)
        }
    }
}
