/*
 * Wraps a list of freight specification options, empty by default.
 */
package com.melrivex.lpconsignor.function.auth.mvvm

class FreightSpecificationListModel(val lists: ArrayList<FreightSpecificationListModelBean> = arrayListOf())
