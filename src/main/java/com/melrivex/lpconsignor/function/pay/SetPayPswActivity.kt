/*
 * Screen for setting a payment password. The layout is bound to a lazily created PayViewModel,
 * which also carries the title, and the submit button asks that view model to set the password.
 * The screen closes itself when a SetPayPswSuccessEvent is delivered to its EventBus subscriber.
 */
package com.melrivex.lpconsignor.function.pay

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActSetPayPswBinding
import com.melrivex.lpconsignor.function.pay.event.SetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel
import org.greenrobot.eventbus.Subscribe

/**
 * 设置支付密码界面
 */
class SetPayPswActivity : BaseActivity<ActSetPayPswBinding>() {

    //region   ---------------------------------------- 实例化对象 ----------------------------------------
    companion object {
        /**
         * Starts this screen with an empty Bundle as extras, so it takes no arguments from the
         * caller.
         */
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, SetPayPswActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    //endregion

    val viewModel by lazy { ViewModelProviders.of(this).get(PayViewModel::class.java) }

    override fun onInitViewDataBinding(binding: ActSetPayPswBinding) {
        super.onInitViewDataBinding(binding)
        // Binds the lazily created view model into the layout, so the layout and the submit
        // handler share the same instance.
        binding.setViewModel(viewModel)
    }

    override fun onLayoutId() = R.layout.act_set_pay_psw

    override fun onInitComponent() {
        super.onInitComponent()
        // The title is set on an observable field of the shared view model, and the bound layout
        // shows it.
        viewModel.topBarTitle.set("设置密码")
    }

    override fun onInitListener() {
        super.onInitListener()
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            // Nothing is read from the views here; the view model is expected to hold the entered
            // values through data binding.
            viewModel.setPayPassword()
        }
    }

    //region   ---------------------------------------- 设置支付密码成功后:退出 ----------------------------------------
    @Subscribe
    fun onSetPayPswSuccessEvent(event: SetPayPswSuccessEvent) {
        // Closing on the success event returns the user to the previous screen.
        finish()
    }

    override fun onSetEventBus() = true
    //endregion
}
