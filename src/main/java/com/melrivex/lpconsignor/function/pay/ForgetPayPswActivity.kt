/*
 * Screen for recovering the pay password, driven by its own PayViewModel bound into the layout. On
 * setup it presets the title and fills phoneNum from the stored user's username. Submit calls
 * forgetPassword on the view model, and the screen closes itself only when a
 * ForgetPayPswSuccessEvent arrives.
 */
package com.melrivex.lpconsignor.function.pay

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActForgetPayPswBinding
import com.melrivex.lpconsignor.function.pay.event.ForgetPayPswSuccessEvent
import com.melrivex.lpconsignor.function.pay.mvvm.PayViewModel
import com.melrivex.lpconsignor.manager.UserDataManager
import kotlinx.android.synthetic.main.act_forget_pay_psw.*
import org.greenrobot.eventbus.Subscribe

class ForgetPayPswActivity : BaseActivity<ActForgetPayPswBinding>() {
    companion object {

        /**
         * The bundle is empty, so the screen needs no extras from the caller.
         */
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, ForgetPayPswActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    /**
     * ViewModelProviders scopes the instance to this activity, so it is created on first access
     * and outlives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(PayViewModel::class.java)
    }

    override fun onLayoutId(): Int = R.layout.act_forget_pay_psw

    override fun onSetEventBus(): Boolean = true

    override fun onInitViewDataBinding(binding: ActForgetPayPswBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitComponent() {
        super.onInitComponent()
        viewModel.topBarTitle.set("忘记密码")
        // The !! throws if no user data is stored, so this screen must only be opened for a
        // logged-in user.
        viewModel.phoneNum.set(UserDataManager.getUserData()!!.username)
    }

    override fun onInitListener() {
        super.onInitListener()
        btn_submit.setOnClickListener {
            viewModel.forgetPassword()
        }
    }

    @Subscribe
    fun onForgetPayPswSuccessEvent(event: ForgetPayPswSuccessEvent) {
        finish()
    }
}
