/*
 * Shows the about-us entries as a fixed list, with refresh and load-more turned off. The
 * ViewModel's LiveData is first seeded from the Hawk cache. It is then observed so each change
 * replaces the adapter's rows, and only after that is it asked to fetch fresh info.
 */
package com.melrivex.lpconsignor.function.aboutus

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.permissions.PermsUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.function.aboutus.adapter.AboutUsAdapter
import com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsModel
import com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsModelListBean
import com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsViewModel

//关于我们
class AboutUsFragment : BaseListFragment<AboutUsModelListBean>() {
    val viewModel: AboutUsViewModel by lazy {
        ViewModelProviders.of(this).get(AboutUsViewModel::class.java)
    }

    override fun onInitRvAdapter(): MyQuickAdapter<AboutUsModelListBean> = AboutUsAdapter(this)

    override fun onInitComponent() {
        super.onInitComponent()

        setEnableRefresh(false)
        setEnableLoadMore(false)

        // Falls back to an empty list when nothing is cached under ABOUT_US_VALUE. The value is
        // set before observe, so the cached rows appear once the fragment is active.
        viewModel.aboutUsModelLiveData.value = AboutUsModel(Hawk.get(Constant.keys.ABOUT_US_VALUE, arrayListOf()))
        viewModel.aboutUsModelLiveData.observe(this, Observer {
            // A null value is ignored; otherwise the whole list is replaced, not appended to.
            it?.let { adapter!!.replaceData(it.lists) }
        })

        viewModel.getAboutUsInfo()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the results to PermsUtils, spreading the varargs array into a new
        // Array<String>.
        PermsUtils.onRequestPermsResult(requestCode, arrayOf(*permissions), grantResults)
    }

    var data = mutableListOf<AboutUsModelListBean>()
}
