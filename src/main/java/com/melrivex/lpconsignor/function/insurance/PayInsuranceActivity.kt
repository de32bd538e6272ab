/*
 * Lets the user pay for insurance on an order and confirm the payment by reloading the order. The
 * request model comes from InsuranceViewModel and starts with its amount shown. The radio group
 * sets its pay_method, and the pay button submits it. When isPayByWx is set, each onStart reloads
 * the order after a delay. The order observer then closes this screen and BuyInsuranceActivity
 * once insurance_status equals TYPE_BUY. A network-reconnect event also reloads the order, and a
 * PaySccussEventBus event closes both screens.
 */
package com.melrivex.lpconsignor.function.insurance

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActPayInsuranceBinding
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.function.pay.event.PaySccussEventBus
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import kotlinx.android.synthetic.main.act_pay_insurance.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayInsuranceActivity : BaseActivity<ActPayInsuranceBinding>() {

    companion object {
        /**
         * The order id travels under Constant.keys.ORDER_ID, which orderId reads back with "0" as
         * the fallback.
         */
        fun start(context: Context, orderId: String) {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            context.startActivity(Intent(context, PayInsuranceActivity::class.java).apply {
                this.putExtras(bundle)
            })
        }
    }

    val viewModel: InsuranceViewModel by lazy {
        ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
    }

    val orderViewModel: OrderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }


    /**
     * Built on first access, and the !! throws if getBuyInsuranceRQModel() returns null, so the
     * model must exist by the time onInitComponent reads its amount.
     */
    val buyInsuranceRQModel by lazy {
        viewModel.getBuyInsuranceRQModel()!!
    }

    val orderId by lazy {
        intent.extras.getString(Constant.keys.ORDER_ID, "0")
    }


    /**
     * Created lazily on first use in onStart, so it binds to the main thread's looper.
     */
    val handler by lazy {
        Handler()
    }

    override fun onLayoutId(): Int {
        return R.layout.act_pay_insurance
    }

    override fun onInitViewDataBinding(binding: ActPayInsuranceBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("支付")

    }

    override fun onInitComponent() {
        super.onInitComponent()
        orderViewModel.orderDetails.observe(this as LifecycleOwner, Observer {
            if (it != null) {
                // Any other status leaves the screen open and isPayByWx unchanged, so the next
                // onStart polls again.
                if (Constant.insuranceStatus.TYPE_BUY == it!!.insurance_status) {
                    // Clearing the flag first stops a later onStart from scheduling another order
                    // reload.
                    viewModel.isPayByWx.set(false)
                    EventBus.getDefault().post(PaySccussEventBus())
                    AppManager.finishActivity(BuyInsuranceActivity::class.java)
                    finish()
                }
            }
        })
        // Shows the amount from the request model, whose pay_method is set only by the radio
        // listener.
        viewModel.insurancePriceValue.set(buyInsuranceRQModel.amount)
    }

    override fun onInitListener() {
        super.onInitListener()
        // Only the two payment buttons change pay_method, and any other checked id keeps the
        // previous value.
        rg_pay_way.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == rb_wx_pay.id) {
                buyInsuranceRQModel.pay_method = Constant.payWay.WX_PAY
            } else if (checkedId == rb_ali_pay.id ) {
                buyInsuranceRQModel.pay_method = Constant.payWay.ALI_PAY
            }
        }
        btn_pay.setOnClickListener {
            viewModel.payInsuranceRqModel(buyInsuranceRQModel)
        }
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isPayByWx.get()) {
            // Dropping pending posts leaves at most one delayed reload queued, however often
            // onStart runs.
            this.handler.removeCallbacksAndMessages(null)
            viewModel.show(false)
            // The order is fetched 1500 ms after the screen becomes visible again.
            handler.postDelayed({
                orderViewModel.getOrderDetails(orderId)
            }, 1500)
        }
    }

    @Subscribe
    fun onNetWorkConnectEvent(networkConnectEvent: NetWorkConnectEvent) {
        // Retries the order lookup when connectivity returns, feeding the same observer.
        orderViewModel.getOrderDetails(orderId)
    }

    @Subscribe
    fun onPaySccussEventBus(event: PaySccussEventBus) {
        // Closes the purchase screen and this one without reloading the order.
        AppManager.finishActivity(BuyInsuranceActivity::class.java)
        finish()
    }
}
