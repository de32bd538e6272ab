/*
 * Holds profile fields for data binding and fetches the service phone number into serviceTelModel,
 * with a guard against repeated taps.
 */
package com.melrivex.lpconsignor.function.main.mvvm

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField

import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager

class MainMeViewModel : MainViewModel(){

    val userName = ObservableField("")
    val licensePlate = ObservableField("")
    val vipStatus = ObservableField("")
    val serviceTelModel = MutableLiveData<ServiceTelModel?>()

    fun getServiceTel(isLoading: Boolean){
        // When isDoubleClick reports a repeat for this key, the method returns before any loading
        // state or request starts.
        if (isDoubleClick("getServiceTel")) {
            return
        }
        if (isLoading) {
            show(false)
        }
        ApiManager.projectApi.getServiceTel().enqueue(object : CallBack<ServiceTelModel>(true) {
            override fun success(msg: String, data: ServiceTelModel) {
                hidden()
                serviceTelModel.value = data
            }

            // A failure shows the message as a toast and posts null, so observers must handle a
            // missing ServiceTelModel.
            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
                serviceTelModel.value = null
            }
        })
    }
}
