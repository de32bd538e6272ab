/*
 * Wraps a list of DriverLocationDataModelBean entries that starts empty by default.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class DriverLocationDataModel (

    val lists: ArrayList<DriverLocationDataModelBean> = ArrayList()

)
