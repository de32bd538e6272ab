/*
 * Pairs a service category bean with a checked flag; the constructor takes the flag first, the
 * bean second.
 */
package com.melrivex.lpconsignor.function.order.event

import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryModelBean

class SelectUseCarServiceEvent {

    val useCarService: ServiceCategoryModelBean
    val isChecked: Boolean

    constructor(isChecked: Boolean, useCarService: ServiceCategoryModelBean){
        this.isChecked = isChecked
        this.useCarService = useCarService
    }
}
