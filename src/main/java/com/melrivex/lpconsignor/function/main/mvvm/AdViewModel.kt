/*
 * Fetches ad text and publishes it through adTextModel; the loading state that getAd shows is
 * hidden on both success and failure.
 */
package com.melrivex.lpconsignor.function.main.mvvm

import android.arch.lifecycle.MediatorLiveData

import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel

open class AdViewModel : BaseViewModel() {

    val adTextModel = MediatorLiveData<AdTextModel>()

    fun getAd(){
        show(false)
        val adText = ApiManager.projectApi.getAdText()
        adText.enqueue(object : CallBack<AdTextModel>(true) {
            override fun success(msg: String, data: AdTextModel) {
                hidden()
                adTextModel.value = data
            }

            // On failure adTextModel keeps its previous value and nothing new is emitted.
            override fun fail(code: Int, msg: String) {
                hidden()
            }
        })
        apiCallLists.add(adText)
    }
}
