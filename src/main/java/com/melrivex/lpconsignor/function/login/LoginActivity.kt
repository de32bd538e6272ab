/*
 * Login screen. On data setup it marks itself as the current login page, finishes every other
 * activity, and fills its LoginViewModel with titles, a weak handle on the password field and the
 * login code type. The component step then restores the saved phone number. The buttons hand off
 * to login(), to the register and forgot-password pages, to clearing the phone field, or to the
 * service agreement. The LoginStatusManager flag is set in onInitData and again on each start, and
 * it is cleared on destroy.
 */
package com.melrivex.lpconsignor.function.login

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.Gravity
import com.valbeto.frame.base.utils.AppManager
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActLoginBinding
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel
import com.melrivex.lpconsignor.manager.HawkManeger
import com.melrivex.lpconsignor.manager.LoginStatusManager
import kotlinx.android.synthetic.main.act_login.*
import java.lang.ref.WeakReference

/**
 * @Description: 登录页
 */

class LoginActivity : BaseActivity<ActLoginBinding>() {

    override fun onLayoutId() = R.layout.act_login

    override fun onInitViewDataBinding(binding: ActLoginBinding) {
        super.onInitViewDataBinding(binding)

        binding.run {
            // The model is scoped to this activity, so it survives rotation and keeps its fields.
            viewModel = ViewModelProviders.of(this@LoginActivity).get(LoginViewModel::class.java)
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        LoginStatusManager.isCurActivityIsLoginActivity = true
        //关闭除当前登录页面外的所有页面
        AppManager.finishOtherActivity(LoginActivity::class.java)

        binding.viewModel!!.topBarTitle.set(getString(R.string.login))
        binding.viewModel!!.topBarRightBtnText.set(getString(R.string.register))

        // The handle is weak because the model outlives rotations and must not keep this
        // activity's EditText alive.
        binding.viewModel!!.etPsw = WeakReference(binding.incPsw!!.etPsw)
        binding.viewModel!!.verifyCodeType.set(Constant.verifyCode.VERIFY_CODE_LOGIN)
        et_phone.gravity = Gravity.LEFT //输入框输入内容居左
    }

    override fun onInitComponent() {

        // The phone number is written into the model after the base setup, so the echoed account
        // lands in the bound field.
        super.onInitComponent()

        //登录帐号回显
        binding.viewModel!!.phoneNum.set(HawkManeger.getLoginPhone())
    }

    override fun onInitListener() {
        super.onInitListener()

        //登录
        btn_login.setOnClickListener {
            binding.viewModel!!.login()
        }

        //注册
        btn_register.setOnClickListener {
            // This page is not finished here, so RegisterActivity's login button can return by
            // calling finish().
            gotoActivityNotFinish(RegisterActivity::class.java, null)
        }

        //忘记密码
        btn_forget_psw_tv.setOnClickListener {
            gotoActivityNotFinish(ForgetPswActivity::class.java, null)
        }

        //清除当前输入的文本内容
        btn_clear_text_iv.setOnClickListener {
            // Only the phone field is cleared; the password field keeps its text.
            et_phone.text.clear()
        }

        //服务协议
        btn_service_agreement.setOnClickListener {
            UseServiceAgreementActivity.start(this)
        }
    }

    override fun onStart() {
        // The flag is set before super.onStart on every start, so it is true again whenever this
        // page comes back to the foreground after another page was shown.
        LoginStatusManager.isCurActivityIsLoginActivity = true
        super.onStart()
    }

    override fun onDestroy() {
        // The flag is cleared before super.onDestroy; a newly created LoginActivity sets it again
        // in onInitData and onStart.
        LoginStatusManager.isCurActivityIsLoginActivity = false
        super.onDestroy()
    }
}
