/*
 * Registration screen that reuses LoginViewModel and a layout shaped like the login page. It shows
 * the verification-code input, hides the forgot-password link, and sets the register code type and
 * a weak handle on the password field. It then sends the register button to register() and the
 * login button back by finishing the page.
 */
package com.melrivex.lpconsignor.function.login

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActRegisterBinding
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel
import kotlinx.android.synthetic.main.act_register.*
import java.lang.ref.WeakReference

/**
 * @Description: 注册页面
 */
class RegisterActivity : BaseActivity<ActRegisterBinding>() {

    override fun onInitViewDataBinding(binding: ActRegisterBinding) {
        super.onInitViewDataBinding(binding)

        binding.viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        binding.viewModel!!.topBarTitle.set(getString(R.string.register))
        // Among these pages, only this one switches the code input on; the login page leaves it at
        // the model's default.
        binding.viewModel!!.isShowVerifyCode.set(true)
        // The handle is weak so the rotation-surviving model does not keep this activity's
        // EditText alive.
        binding.viewModel!!.etPsw = WeakReference(binding.incPsw!!.etPsw)
        binding.viewModel!!.verifyCodeType.set(Constant.verifyCode.VERIFY_CODE_REGISTER)
        et_phone.gravity = Gravity.LEFT //输入框输入内容居左
        // GONE also removes the link's space from the layout.
        btn_forget_psw_tv.visibility = View.GONE
    }

    override fun onInitComponent() {
        super.onInitComponent()
    }

    override fun onInitListener() {
        super.onInitListener()

        //已有账号，点击登录
        btn_login.setOnClickListener {
            // No new login page is started; closing this page returns to whichever page opened it.
            finish()
        }

        //注册
        btn_register.setOnClickListener {
            binding.viewModel!!.register()
        }

        //服务协议
        btn_service_agreement.setOnClickListener {
            UseServiceAgreementActivity.start(this)
        }
    }

    override fun onLayoutId(): Int = R.layout.act_register
}
