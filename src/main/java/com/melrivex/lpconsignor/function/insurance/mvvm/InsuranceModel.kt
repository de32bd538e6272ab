/*
 * Holds six read-only references to mutable lists of InsuranceModelBean entries; each list
 * defaults to a new empty ArrayList when the constructor omits it.
 */
package com.melrivex.lpconsignor.function.insurance.mvvm

import java.util.ArrayList

class InsuranceModel(
        val type : ArrayList<InsuranceModelBean> = ArrayList(),//	名称
        val packing : ArrayList<InsuranceModelBean> = ArrayList(),//	名称
        val lining : ArrayList<InsuranceModelBean> = ArrayList(),//	名称
        val category : ArrayList<InsuranceModelBean> = ArrayList(),//	名称
        val route : ArrayList<InsuranceModelBean> = ArrayList(),//	名称
        val vehicle_type : ArrayList<InsuranceModelBean> = ArrayList()//	名称
)
