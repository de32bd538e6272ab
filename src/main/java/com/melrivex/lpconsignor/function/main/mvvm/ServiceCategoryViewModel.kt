/*
 * Fetches all service categories from the project API, publishes them through LiveData and caches
 * an id-to-name map both in Hawk storage and in a companion field. Name lookups read the in-memory
 * map first and reload it from storage when it is empty, so names resolve after a restart once one
 * fetch has succeeded. getUseCarText joins such lookups for comma-separated id lists.
 */
package com.melrivex.lpconsignor.function.main.mvvm

import android.arch.lifecycle.MediatorLiveData
import android.text.TextUtils
import com.orhanobut.hawk.Hawk
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import java.util.HashMap

class ServiceCategoryViewModel : BaseViewModel() {
    //服务分类全部所有的
    fun getServiceCategoryAll() {
        show(false)

        ApiManager.projectApi.getServiceCategoryAll()
                .enqueue(object : CallBack<ServiceCategoryModel>(true) {
                    override fun success(msg: String, data: ServiceCategoryModel) {
                        hidden()
                        // When ids repeat, the name of the last entry in the list wins.
                        val serviceNameByIdMap = HashMap<String, String>()
                        for (b in data.lists) {
                            serviceNameByIdMap[b.service_category_id] = b.name
                        }
                        serviceCategoryAllModel.value = data
                        saveServiceCategoryAllMap(serviceNameByIdMap)
                        ServiceCategoryViewModel.serviceNameByIdMap = serviceNameByIdMap //保存到内存中
                    }

                    // On failure only the loading state is cleared; the LiveData and both cached
                    // maps keep their previous values.
                    override fun fail(code: Int, msg: String) {
                        hidden()
                    }
                })
    }

    val serviceCategoryAllModel = MediatorLiveData<ServiceCategoryModel>()

    companion object {
        val KEY_SERVICE_CATEGORY_ALL = "key_service_category_all"
        //判断空
        fun isServiceCategoryAllMapEmpty() : Boolean {
            val map = Hawk.get(ServiceCategoryViewModel.KEY_SERVICE_CATEGORY_ALL, HashMap<String, String>())
            return map == null || map.size <= 0
        }
        //保存
        fun saveServiceCategoryAllMap(serviceNameByIdMap : HashMap<String,String>) {
            Hawk.put(ServiceCategoryViewModel.KEY_SERVICE_CATEGORY_ALL, serviceNameByIdMap)
        }
        //获取
        fun getServiceCategoryAllMap() : HashMap<String,String> {
            return Hawk.get(ServiceCategoryViewModel.KEY_SERVICE_CATEGORY_ALL, HashMap<String, String>())
        }
        //只返回已保存的映射，并不删除
        fun clearServiceCategoryAllMap() : HashMap<String,String> {
            return Hawk.get(ServiceCategoryViewModel.KEY_SERVICE_CATEGORY_ALL, HashMap<String, String>())
        }
        var serviceNameByIdMap = HashMap<String, String>()
        fun getServiceCategoryNameById(service_category_id: String): String {
            // An empty in-memory map triggers a reload from storage; if storage is empty too, the
            // reload repeats on every call.
            val map = if (serviceNameByIdMap.size != 0) serviceNameByIdMap else {
                serviceNameByIdMap = getServiceCategoryAllMap()
                serviceNameByIdMap
            }
            // Unknown ids and ids mapped to an empty name both yield an empty string.
            return if (TextUtils.isEmpty(map[service_category_id])) "" else map[service_category_id]!!
        }
        fun getUseCarText(car_use_type: String): String {
            var text = ""
            // Empty pieces are skipped, so "3,,5" gives name3、name5. An unknown id still adds a
            // separator, so "3,9" with 9 unknown gives name3、.
            for (s in car_use_type.split(",")) {
                if (!TextUtils.isEmpty(s)) {
                    val name = getServiceCategoryNameById(s)
                    text = if (TextUtils.isEmpty(text)) name else "$text、$name"
                }
            }
            return text
        }
    }
}
