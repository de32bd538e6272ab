/*
 * Shows one of three insurance agreement texts in a web page. The type string given to start picks
 * both the top bar title and which view model request httpRq sends. When the view model's
 * agreementContentModel delivers content, a WebViewFragment built from that content replaces
 * whatever is in the frame. A network-connected event sends the same request again, so the page
 * can load after connectivity returns.
 */
package com.melrivex.lpconsignor.function.insurance

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valbeto.frame.base.webview.WebViewFragment
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCommonFramelayoutBinding
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.Subscribe

class InsuranceAgreementActivity : BaseActivity<ActCommonFramelayoutBinding>() {

    companion object {
        /**
         * These strings are the extra's values, and TYPE_AGREEMENT3 is also used as the title
         * text.
         */
        val KEY_AGREEMENET_TYPE = "key_agreemenet_type"
        val TYPE_AGREEMENT1 = "公路货物运输保险条款"
        val TYPE_AGREEMENT2 = "公路货物运输保险附加盗窃、抢劫保险条款"
        val TYPE_AGREEMENT3 = "投保人声明"

        fun start(context: Context, type: String) {
            var bundle = Bundle()
            bundle.putString(KEY_AGREEMENET_TYPE, type)
            val intent = Intent(context, InsuranceAgreementActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    val viewModel: InsuranceViewModel by lazy {
        ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
    }

    var webViewFragment: WebViewFragment? = null
    /**
     * Falls back to TYPE_AGREEMENT1 when the extras carry no value under KEY_AGREEMENET_TYPE.
     */
    val agreementType by lazy {
        intent.extras.getString(KEY_AGREEMENET_TYPE, TYPE_AGREEMENT1)
    }

    override fun onInitViewDataBinding(binding: ActCommonFramelayoutBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        // Types one and two share the same title, and type three shows its own string. Any other
        // type leaves the title unset, and httpRq then sends no request.
        if (agreementType == TYPE_AGREEMENT1) {
            viewModel.topBarTitle.set("保险条款")
        } else if (agreementType == TYPE_AGREEMENT2) {
            viewModel.topBarTitle.set("保险条款")
        } else if (agreementType == TYPE_AGREEMENT3) {
            viewModel.topBarTitle.set(agreementType)
        }

        // Each non-null emission builds a new fragment and replaces the frame's content, so a
        // reload after reconnecting swaps in a fresh page.
        viewModel.agreementContentModel.observe(this, Observer {
            if (null != it) {
                webViewFragment = WebViewFragment.newInstanceByContent(it.content)
                if (null != webViewFragment) {
                    val beginTransaction = supportFragmentManager.beginTransaction()
                    beginTransaction.replace(R.id.fl, webViewFragment!!).commit()
                }
            }
        })
        httpRq()
    }

    /**
     * Receives events because onSetEventBus returns true. Only a connected event reloads, and a
     * disconnect is ignored.
     */
    @Subscribe
    fun onNetWorkEvent(event: NetWorkConnectEvent) {
        if (event.isConnected) {
            httpRq()
        }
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

    /**
     * Maps the agreement type to its request. The checks use the same three types as onInitData,
     * so an unknown type sends nothing.
     */
    fun httpRq() {
        if (agreementType == TYPE_AGREEMENT1) {
            viewModel.getInsuranceClauses1()
        } else if (agreementType == TYPE_AGREEMENT2) {
            viewModel.getInsuranceClauses2()
        } else if (agreementType == TYPE_AGREEMENT3) {
            viewModel.getInsuranceDeclaration()
        }
    }
}
