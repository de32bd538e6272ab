/*
 * Pairs paging data with a mutable list of FHListModelBean rows.
 */
package com.melrivex.lpconsignor.function.main.mvvm

import com.melrivex.lpconsignor.api.model.PageBean

class FHListModel(
    var page: PageBean = PageBean(),
    var lists: MutableList<FHListModelBean> = ArrayList()
)
