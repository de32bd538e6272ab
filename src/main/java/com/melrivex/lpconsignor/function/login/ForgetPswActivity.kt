/*
 * Forgot-password screen. It attaches a LoginViewModel scoped to this activity. It then fills that
 * model's title, a weak handle on the new-password field and the forget-password code type, and
 * wires the confirm button to forgetPwd(). These fields must be set in onInitData before any
 * click, because forgetPwd() works on this same model instance.
 */
package com.melrivex.lpconsignor.function.login

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.Gravity
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActForgetPswBinding
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel
import kotlinx.android.synthetic.main.act_forget_psw.*
import java.lang.ref.WeakReference

/**
 * @Description: 忘记密码页面
 */

class ForgetPswActivity : BaseActivity<ActForgetPswBinding>() {

    override fun onInitViewDataBinding(binding: ActForgetPswBinding) {
        super.onInitViewDataBinding(binding)

        // ViewModelProviders keeps one LoginViewModel per activity across rotation, so this model
        // is separate from the one on the login page.
        binding.viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        binding.viewModel!!.topBarTitle.set(getString(R.string.forget_psw))
        // The handle is weak so the model, which can outlive a rotation, does not keep this
        // activity's EditText alive.
        binding.viewModel!!.etNewPsw = WeakReference(binding.incNewPsw!!.etNewPsw)
        binding.viewModel!!.verifyCodeType.set(Constant.verifyCode.VERIFY_CODE_FORGET_PSW)
        et_phone.gravity = Gravity.LEFT //输入框输入内容居左
    }

    override fun onInitComponent() {
        super.onInitComponent()
    }

    override fun onInitListener() {
        super.onInitListener()

        btn_confirm.setOnClickListener {
            binding.viewModel!!.forgetPwd()
        }
    }

    override fun onLayoutId() = R.layout.act_forget_psw


}
