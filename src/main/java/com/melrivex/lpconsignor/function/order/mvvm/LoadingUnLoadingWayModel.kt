/*
 * Wraps a list of loading and unloading way entries, empty by default.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class LoadingUnLoadingWayModel(val lists: ArrayList<LoadingUnLoadingWayModelBean> = ArrayList())
