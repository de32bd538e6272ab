/*
 * Fetches province, city and district lists through ApiManager.systemApi.getAreaList and publishes
 * each result to its own MediatorLiveData. On failure the matching LiveData is set to null rather
 * than to an empty list. Each fetch can show a loading indicator through show(false), and each
 * callback hides it again. The city fetch passes a province id and the district fetch passes a
 * city id, so each level is loaded from the id chosen at the level above it.
 */
package com.melrivex.lpconsignor.function.dialog.area_list.mvvm

import android.arch.lifecycle.MediatorLiveData
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import java.util.ArrayList

class AreaListViewModel : BaseViewModel() {

    val provinceListModel = MediatorLiveData<ArrayList<AreaModel>>()
    val cityListModel = MediatorLiveData<ArrayList<AreaModel>>()
    val districtsListModel = MediatorLiveData<ArrayList<AreaModel>>()

    // 获取省
    fun getProvinceList(isLoading: Boolean) {
        if (isLoading)
            show(false)

        val call = ApiManager.systemApi.getAreaList()
        call.enqueue(object : CallBack<AreaListModel>(true) {
            override fun success(msg: String, data: AreaListModel) {
                provinceListModel.setValue(data.lists)

                hidden()
            }

            override fun fail(code: Int, msg: String) {
                provinceListModel.setValue(null)

                hidden()
            }
        })
        // Only the province call is added to apiCallLists, the list kept by BaseViewModel.
        apiCallLists.add(call)

        hidden()
    }

    // 获取市
    fun getCityList(isLoading: Boolean, provinceId: String) {
        if (isLoading)
            show(false)

        val call = ApiManager.systemApi.getAreaList(provinceId)
        call.enqueue(object : CallBack<AreaListModel>(true) {
            override fun success(msg: String, data: AreaListModel) {
                cityListModel.setValue(data.lists)

                hidden()
            }

            override fun fail(code: Int, msg: String) {
                cityListModel.setValue(null)

                hidden()
            }
        })
    }

    // 获取区县
    fun getDistrictsList(isLoading: Boolean, provinceId: String, cityId: String) {
        // A negative city id skips the request and publishes an empty list, so "-1" gives []. A
        // non-numeric id makes parseInt throw NumberFormatException.
        if (Integer.parseInt(cityId) < 0) {
            districtsListModel.setValue(arrayListOf())
        } else {
            if (isLoading)
                show(false)


            // Districts are requested by the city id alone.
            val call = ApiManager.systemApi.getAreaList(cityId)
            call.enqueue(object : CallBack<AreaListModel>(true) {
                override fun success(msg: String, data: AreaListModel) {
                    districtsListModel.setValue(data.lists)

                    hidden()
                }

                override fun fail(code: Int, msg: String) {
                    districtsListModel.setValue(null)

                    hidden()
                }
            })
        }

    }
}
