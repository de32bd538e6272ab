/*
 * Fetches freight fee rules, and the services listed for fee rules in a province and city, from
 * the project API. Each request shows a loading state, is queued asynchronously and is added to
 * apiCallLists. Its callback hides the loading state and sets the matching LiveData for observers.
 */
package com.melrivex.lpconsignor.function.order.mvvm

import android.arch.lifecycle.MutableLiveData
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel

//获取运费规则
class FeeRulesViewModel : BaseViewModel() {

    /**
     * Holds the last fee rule returned, or null after a failed request.
     */
    val feeRuleModel = MutableLiveData<FeeRuleModel>()
    val serviceListForFeeRuleModel = MutableLiveData<ServiceListForFeeRuleModel>()

    //获取运费规则
    fun getFeeRules(provinceId: String, cityId: String, car_model: String, car_spec: String) {
        show(false)
        val feeRule = ApiManager.projectApi.getFeeRule(provinceId, cityId, car_model, car_spec)
        feeRule.enqueue(object : CallBack<FeeRuleModel>(true) {
            override fun success(msg: String, data: FeeRuleModel) {
                hidden()
                feeRuleModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
                // Setting null on failure still notifies observers, so they must treat a null
                // value as a failed lookup.
                feeRuleModel.value = null
            }
        })
        apiCallLists.add(feeRule)
    }

    /**
     * Unlike getFeeRules, this lookup takes only the province and city.
     */
    fun getServiceListForFeeRulesByProvince(provinceId: String, cityId: String) {
        show(false)
        val queryFeeRules = ApiManager.projectApi.getServiceListForFeeRulesByProvince(provinceId, cityId)
        queryFeeRules.enqueue(object : CallBack<ServiceListForFeeRuleModel>(true) {
            override fun success(msg: String, data: ServiceListForFeeRuleModel) {
                hidden()
                serviceListForFeeRuleModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
                serviceListForFeeRuleModel.value = null
            }
        })
        apiCallLists.add(queryFeeRules)
    }
}
