/*
 * Shows the about screen. It binds an AboutUsViewModel to the layout, fills in the top bar title,
 * version and app name, and hosts AboutUsFragment in R.id.fl to show the entry list.
 */
package com.melrivex.lpconsignor.function.aboutus

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.valbeto.frame.base.utils.AppInfoUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActAboutUsBinding
import com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsViewModel
import kotlinx.android.synthetic.main.act_about_us.*

class AboutUsActivity : BaseActivity<ActAboutUsBinding>() {

    override fun onLayoutId(): Int = R.layout.act_about_us


    override fun onInitViewDataBinding(binding: ActAboutUsBinding) {
        super.onInitViewDataBinding(binding)
        // This ViewModel is scoped to the activity, so it is a different instance from the one
        // AboutUsFragment gets with ViewModelProviders.of(fragment).
        binding.viewModel = ViewModelProviders.of(this).get(AboutUsViewModel::class.java)

    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // Needs binding.viewModel to have been set already in onInitViewDataBinding; if it is
        // still null, the !! throws.
        binding.viewModel!!.topBarTitle.set(getString(R.string.about_us))
        //版本名称
        tv_current_version.text = getString(R.string.current_version_value, AppInfoUtils.getVersionName(this))
        //app名称
        tv_appName.text = AppInfoUtils.getAppName(this)
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // The fragment is added only when R.id.fl is empty, so a recreated activity keeps the
        // restored one.
        if (supportFragmentManager.findFragmentById(R.id.fl) == null) {
            // commit() runs asynchronously, so the fragment is attached after this method returns.
            supportFragmentManager.beginTransaction().add(R.id.fl, AboutUsFragment()).commit()
        }
    }

}
