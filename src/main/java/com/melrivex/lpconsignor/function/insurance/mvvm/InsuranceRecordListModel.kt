/*
 * Pairs a PageBean with a list of record entries, which defaults to empty.
 */
package com.melrivex.lpconsignor.function.insurance.mvvm

import com.melrivex.lpconsignor.api.model.PageBean

import java.util.ArrayList

class InsuranceRecordListModel (
        var page: PageBean = PageBean(),
        var lists: List<InsuranceRecordListModelBean> = ArrayList()
)
