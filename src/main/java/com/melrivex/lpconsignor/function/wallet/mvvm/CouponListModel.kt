/*
 * One page of coupons together with the paging info that came with it.
 */
package com.melrivex.lpconsignor.function.wallet.mvvm

import com.melrivex.lpconsignor.api.model.PageBean

data class CouponListModel(
    var page: PageBean = PageBean(),
    var lists: ArrayList<CouponListModelBean> = ArrayList()
)
