/*
 * Wraps the mutable category list that the full-category request returns.
 */
package com.melrivex.lpconsignor.function.main.mvvm

class ServiceCategoryModel(var lists: MutableList<ServiceCategoryModelBean> = ArrayList())
