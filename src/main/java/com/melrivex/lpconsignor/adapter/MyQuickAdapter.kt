/*
 * Generic BaseQuickAdapter using the plain BaseViewHolder, passing its three constructor forms
 * straight to the library.
 */
package com.melrivex.lpconsignor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class MyQuickAdapter<T> : BaseQuickAdapter<T, BaseViewHolder> {

    constructor(layoutResId: Int, data: List<T>?) : super(layoutResId, data)
    constructor(data: List<T>?) : super(data)
    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * Binds nothing; subclasses override this to fill each row.
     */
    override fun convert(helper: BaseViewHolder, item: T) {

    }
}
