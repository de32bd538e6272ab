/*
 * Wraps a list of freight model options, empty by default.
 */
package com.melrivex.lpconsignor.function.auth.mvvm

class FreightModelListModel(val lists: ArrayList<FreightModelListModelBean> = arrayListOf())
