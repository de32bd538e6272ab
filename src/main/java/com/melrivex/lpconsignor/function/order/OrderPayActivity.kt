/*
 * Runs the payment screen for one order, reading the order id and amount from the launch extras
 * and showing the formatted amount. The pay button picks wallet or WeChat from the radio group.
 * The wallet path shows the password dialog directly, or first loads user info and shows the
 * dialog once that arrives. Paid status is confirmed by refetching order details, either after a
 * password-pay success event or on the next onStart while the shared isToWxPay flag is set. Once
 * the fetched status is paid, the screen broadcasts PayOrderEvent and closes.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActPayOrderBinding
import com.melrivex.lpconsignor.function.order.event.PayOrderEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderPayViewModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.function.pay.PayPswInputDialog
import com.melrivex.lpconsignor.function.pay.event.PaySccussEventBus
import com.melrivex.lpconsignor.function.user_info.mvvm.UserInfoViewModel
import com.melrivex.lpconsignor.manager.FeeCalculateManage
import com.melrivex.lpconsignor.manager.PayPswManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderPayActivity : BaseActivity<ActPayOrderBinding>() {
    val viewModel: OrderPayViewModel by lazy { ViewModelProviders.of(this).get(OrderPayViewModel::class.java) }
    val orderViewModel: OrderViewModel by lazy { ViewModelProviders.of(this).get(OrderViewModel::class.java) }
    /**
     * Read lazily so the intent is available; falls back to "0" when the extra is absent.
     */
    val orderId by lazy { intent.extras.getString(Constant.keys.ORDER_ID, "0") }
    /**
     * Kept as a string and passed through FeeCalculateManage.getFee before display in onInitData.
     */
    val payPrice by lazy { intent.extras.getString(KEY_PAY_PRICE, "0.00") } //支付的钱数
    val userInfoViewModel: UserInfoViewModel by lazy { ViewModelProviders.of(this).get(UserInfoViewModel::class.java) }
    companion object {
        val KEY_PAY_PRICE = "key_pay_price"
        /**
         * Lives in the companion object, so it is shared by every instance of this screen; it is
         * cleared in onInitData and once payment is confirmed.
         */
        var isToWxPay = false
        /**
         * Both values travel as strings in one Bundle under the keys that orderId and payPrice
         * read back.
         */
        fun start(context: Context, orderId: String, payPrice: String) {
            val bundle = Bundle().apply {
                putString(Constant.keys.ORDER_ID, orderId)
                putString(KEY_PAY_PRICE, payPrice)
            }
            val intent = Intent(context, OrderPayActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.act_pay_order
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onInitViewDataBinding(binding: ActPayOrderBinding) {
        super.onInitViewDataBinding(binding)
        binding.setViewModel(viewModel)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("支付")
        viewModel.payPrice.set(FeeCalculateManage.getFee(payPrice))
        isToWxPay = false
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // Any status other than paid is ignored, so the user stays on this screen and can try
        // again.
        orderViewModel.orderDetails.observe(this, Observer { model ->
            //只有在已支付状态下才返回
            if(model != null && model.pay_status.equals(Constant.payStatus.TYPE_PAYED)){
                isToWxPay = false
                // Other screens learn of the successful payment before this one finishes itself
                // through AppManager.
                EventBus.getDefault().post(PayOrderEvent(true, orderId))
                AppManager.finishActivity(OrderPayActivity::class.java)
            }
        })
        //有无设置支付密码
        userInfoViewModel.userInfoModel.observe(this, Observer {model ->
            if(model != null)
                showInputPayPswDialog()
        })
    }

    override fun onStart() {
        super.onStart()
        // When the flag is set, the screen shows the view model's state and then queries the order
        // 1500 ms later; the observer above decides whether to close.
        if(isToWxPay){
            viewModel.show(false)
            Handler().postDelayed({
                orderViewModel.getOrderDetails(orderId)
            },1500)
        }

    }

    override fun onInitListener() {
        super.onInitListener()
        findViewById<Button>(R.id.btn_pay).setOnClickListener {
            val rgChange = findViewById<RadioGroup>(R.id.rg_pay_way)
            val checkedRb = rgChange.checkedRadioButtonId
            // If neither radio button is checked, no branch matches and the click does nothing.
            when(checkedRb){
                findViewById<RadioButton>(R.id.rb_wallet_pay).id-> {
                    if(PayPswManager.isHavePayPsw()){
                        showInputPayPswDialog()
                    }else{
                        userInfoViewModel.getUserInfo(true)
                    }
                }
                findViewById<RadioButton>(R.id.rb_wx_pay).id-> {
                    viewModel.payOrderForWx(orderId)
                }
            }
        }
    }

    fun showInputPayPswDialog(){
        val payPswInputDialog = PayPswInputDialog.newInstance(this, orderId)
        // The dialog is attached to AppManager's current activity rather than to this one; if none
        // is returned, nothing is shown.
        AppManager.currentActivity()?.let {
            if(payPswInputDialog != null)
                payPswInputDialog.show(it.supportFragmentManager, "PayPswInputDialog")
        }
    }

    //支付成功->拉取最新订单信息
    @Subscribe
    fun onPaySccussEventBus(event: PaySccussEventBus) {
        // Refreshing the details lets the orderDetails observer see the paid status and close the
        // screen.
        orderViewModel.getOrderDetails(orderId)
    }

}
