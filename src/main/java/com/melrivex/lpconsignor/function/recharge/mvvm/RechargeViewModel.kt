package com.melrivex.lpconsignor.function.recharge.mvvm

import android.databinding.ObservableField

import com.melrivex.lpconsignor.base.BaseViewModel

/**
 * @描述: 充值
 */
class RechargeViewModel : BaseViewModel() {
    /**
     * 充值金额
     */
    val rechargePrice = ObservableField<String>("")
}
