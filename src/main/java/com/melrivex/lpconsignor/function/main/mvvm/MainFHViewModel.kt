/*
 * Loads one page of the FH order list and publishes it through mainFHList, which is set to null on
 * failure so observers can tell a failed load from an empty page.
 */
package com.melrivex.lpconsignor.function.main.mvvm

import android.arch.lifecycle.MutableLiveData

import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.api.ApiManager

class MainFHViewModel : MainViewModel() {

    val mainFHList = MutableLiveData<FHListModel?>()

    fun getMyListForFH(isLoading: Boolean, page: Int, listType: String){
        if (isLoading) {
            show(false)
        }
        // page is sent as a string, page_size comes from Constant.PAGE_SIZE_VALUE, and listType is
        // passed through as the status filter.
        ApiManager.projectApi.getMyListForFH(page = page.toString(), page_size = Constant.PAGE_SIZE_VALUE.toString(), status = listType).enqueue(object : CallBack<FHListModel>(true) {
            override fun success(msg: String, data: FHListModel) {
                hidden()
                mainFHList.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
                mainFHList.value = null
            }
        })
    }
}
