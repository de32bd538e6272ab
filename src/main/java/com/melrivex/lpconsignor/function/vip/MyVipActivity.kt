/*
 * Hosts MyVipListFragment in the fl container of the shared act_common_frag layout. The top bar
 * shows a title and a right-hand text button. The button is wired through a listener on the
 * activity-scoped VipViewModel and opens MoreVipListsActivity. The hosted list loads its own data
 * through a separate view model instance.
 */
package com.melrivex.lpconsignor.function.vip

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.databinding.ActCommonFragBinding
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel

class MyVipActivity : BaseActivity<ActCommonFragBinding>() {

    val viewModel: VipViewModel by lazy {
        ViewModelProviders.of(this).get(VipViewModel::class.java)
    }

    val fragment: MyVipListFragment by lazy {
        MyVipListFragment()
    }

    override fun onLayoutId(): Int = R.layout.act_common_frag

    override fun onInitViewDataBinding(binding: ActCommonFragBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set(getString(R.string.my_vip))
        // Setting this text is what gives the right-hand top bar button its label.
        viewModel.topBarRightBtnText.set(getString(R.string.more_vip))
        (findViewById<TextView>(R.id.btn_right)).setTextColor(resources.getColor(R.color.colorTextBlack))
        // The click goes to the view model rather than to the view, so whatever the layout binds
        // to the button will reach this listener.
        viewModel.setOnTopRightTvBtnClickListener(object : BaseViewModel.OnTopRightBtnClickListener {
            override fun onClick() {
                MoreVipListsActivity.start(this@MyVipActivity)
            }
        })

        supportFragmentManager.beginTransaction().replace(R.id.fl, fragment).commit()
    }

    companion object {

        fun start(context: Context?) {
            // A null context makes start() return quietly, with no screen opened and no error.
            if(context == null){
                return
            }
            val bundle = Bundle()
            val intent = Intent(context, MyVipActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
