/*
 * Fetches the about-us data and publishes it through aboutUsModelLiveData. getAboutUsInfo shows
 * the loading state before it enqueues the request, and both callback branches hide it again.
 */
package com.melrivex.lpconsignor.function.aboutus.mvvm

import android.arch.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel

class AboutUsViewModel : BaseViewModel() {

    /**
     * Holds the latest result. It is set to null when the request fails, so observers must accept
     * null.
     */
    val aboutUsModelLiveData: MutableLiveData<AboutUsModel> = MutableLiveData()

    fun getAboutUsInfo() {
        show(false)
        val aboutUsInfo = ApiManager.systemApi.getAboutUsInfo()
        aboutUsInfo.enqueue(object : CallBack<AboutUsModel>(true) {
            override fun success(msg: String, data: AboutUsModel) {
                // cache the list locally before publishing it
                Hawk.put(Constant.keys.ABOUT_US_VALUE, data.lists)
                aboutUsModelLiveData.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                aboutUsModelLiveData.value = null
                ToastUtil.show(msg)
                hidden()
            }
        })
        // Kept in the base class's apiCallLists with the other enqueued calls.
        apiCallLists.add(aboutUsInfo)
    }


}
