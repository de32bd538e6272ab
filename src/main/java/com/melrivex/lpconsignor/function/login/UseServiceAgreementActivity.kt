/*
 * Shows the user service agreement as web content. Setup binds the view model, sets the title,
 * observes the agreement data and requests it, and a network-connected event repeats the request.
 * Each arrival with non-empty content builds a new WebViewFragment that replaces the one in the
 * frame container.
 */
package com.melrivex.lpconsignor.function.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.valbeto.frame.base.webview.WebViewFragment
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCommonFramelayoutBinding
import com.melrivex.lpconsignor.function.login.mvvm.LoginViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.Subscribe

/**
 *
 * Description:
 * 用户协议
 */
class UseServiceAgreementActivity : BaseActivity <ActCommonFramelayoutBinding>() {

    /**
     * Created on first access, so the binding and the data setup share one instance scoped to this
     * activity.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this).get(LoginViewModel::class.java) }

    /**
     * Holds the most recently shown fragment and is replaced on every non-empty result.
     */
    var webViewFragment: WebViewFragment? = null

    override fun onInitViewDataBinding(binding: ActCommonFramelayoutBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        viewModel.topBarTitle.set("用户协议")
        viewModel.serviceAgreementModel.observe(this,  Observer {
            // Null data or empty content is ignored, which leaves any earlier page showing.
            if (it != null && !TextUtils.isEmpty(it.content)) {
                webViewFragment = WebViewFragment.newInstanceByContent(it.content)
                webViewFragment?.let {
                    supportFragmentManager.beginTransaction().replace(R.id.fl, it).commit()
                }
            }
        })
        viewModel.getUseServiceAgreement()
    }

    @Subscribe
    fun onNetWorkEvent(event: NetWorkConnectEvent) {
        // Disconnect events do nothing; only a reconnect fetches the agreement again.
        if (event.isConnected)
            viewModel.getUseServiceAgreement()
    }

    override fun onInitComponent() {
        super.onInitComponent()
    }

    override fun onLayoutId(): Int {
        return R.layout.act_common_framelayout
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    companion object {

        /**
         * Launches the screen with an empty extras bundle, since the screen reads no arguments.
         */
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, UseServiceAgreementActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
