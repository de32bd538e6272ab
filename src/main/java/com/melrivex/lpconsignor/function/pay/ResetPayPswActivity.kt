/*
 * Screen for changing the pay password, backed by its own PayViewModel bound into the layout.
 * Setup sets the title and turns the top-right button into a link to ForgetPayPswActivity. Submit
 * calls resetPayPassword, and the screen finishes only when a ResetPayPswSuccessEvent arrives on
 * the EventBus.
 */
package com.melrivex.lpconsignor.function.pay

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.databinding.ActResetPayPswBinding
import com.melrivex.lpconsignor.function.pay.event.ResetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel
import kotlinx.android.synthetic.main.act_reset_pay_psw.*
import org.greenrobot.eventbus.Subscribe

class ResetPayPswActivity : BaseActivity<ActResetPayPswBinding>() {
    companion object {

        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, ResetPayPswActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    val viewModel by lazy {
        ViewModelProviders.of(this).get(PayViewModel::class.java)
    }

    override fun onLayoutId(): Int = R.layout.act_reset_pay_psw

    override fun onSetEventBus(): Boolean = true

    override fun onInitViewDataBinding(binding: ActResetPayPswBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitComponent() {
        super.onInitComponent()
        viewModel.topBarTitle.set("修改密码")
        viewModel.topBarRightBtnText.set("忘记密码")
        // The text colour is set on the view directly, while the label comes through the view
        // model binding.
        btn_right.setTextColor(resources.getColor(R.color.colorTextBlack))
        // The listener is kept by the view model, so the top-right tap is routed through it. The
        // tap starts ForgetPayPswActivity on top of this screen and leaves this one open beneath
        // it.
        viewModel.setOnTopRightTvBtnClickListener(object : BaseViewModel.OnTopRightBtnClickListener {
            override fun onClick() {
                ForgetPayPswActivity.start(this@ResetPayPswActivity)
            }
        })
    }

    override fun onInitListener() {
        super.onInitListener()
        btn_submit.setOnClickListener {
            // The result is not handled here. This screen only closes through
            // onResetPayPswSuccessEvent.
            viewModel.resetPayPassword()
        }
    }

    /**
     * EventBus calls this only while the activity is registered, which onSetEventBus returning
     * true asks for.
     */
    @Subscribe
    fun onResetPayPswSuccessEvent(event: ResetPayPswSuccessEvent) {
        finish()
    }
}
