/*
 * Change-password screen. A LoginViewModel scoped to this activity receives weak handles on the
 * old and new password fields plus the reset code type. The confirm button calls resetPwd(), and
 * the page finishes itself once isReSetPswSuccess turns true. Other pages open it through start().
 */
package com.melrivex.lpconsignor.function.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActSetPswBinding
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel
import kotlinx.android.synthetic.main.act_set_psw.*
import java.lang.ref.WeakReference

/**
 *  @Description: 设置登录密码
 */
class SetPswActivity : BaseActivity<ActSetPswBinding>() {

    override fun onInitViewDataBinding(binding: ActSetPswBinding) {

        super.onInitViewDataBinding(binding)

        binding.viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        binding.viewModel!!.topBarTitle.set(getString(R.string.set_psw))
        binding.viewModel!!.etOldPsw = WeakReference(binding.incOldPsw!!.etOldPsw)
        // Both fields are held weakly so the model, which survives rotation, does not keep this
        // activity's views alive.
        binding.viewModel!!.etNewPsw = WeakReference(binding.incNewPsw!!.etNewPsw)
        // This uses the reset-password code type rather than the forgot-password one.
        binding.viewModel!!.verifyCodeType.set(Constant.verifyCode.VERIFY_CODE_RESET_PSW)
        et_phone.gravity = Gravity.LEFT //输入框输入内容居左
    }

    override fun onInitComponent() {
        super.onInitComponent()
    }

    override fun onInitListener() {
        super.onInitListener()

        btn_confirm.setOnClickListener {
            // The old and new passwords change the password; this page has no code to send.
            binding.viewModel!!.resetPwd()
        }
        // This is observed with the activity as owner, so updates stop on destroy. It is
        // registered during listener setup, before any click can produce a result.
        binding.viewModel!!.isReSetPswSuccess.observe(this, Observer {
            // Comparing with true also treats a null value as not succeeded, so the page stays
            // open.
            if (it == true) finish()
        })
    }

    override fun onLayoutId() = R.layout.act_set_psw

    companion object {
        fun start(context: Context) {
            // The bundle is empty, so no extras reach the page.
            val bundle = Bundle()
            val intent = Intent(context, SetPswActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
