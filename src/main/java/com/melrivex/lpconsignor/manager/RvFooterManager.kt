/*
 * Makes blank spacer views that fill the parent's width and take their height from a dimension
 * resource. The view is either returned or added to a MyQuickAdapter as a footer or header. The
 * height comes from the application instance's resources, not from the given context.
 */
package com.melrivex.lpconsignor.manager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.adapter.MyQuickAdapter

object RvFooterManager {

    //构建一个普通的脚布局 指定 dimenRes 为高度
    fun buildNormalFooter(context: Context, dimenRes: Int): View {
        val view = View(context)
        val viewRawParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This replaces the WRAP_CONTENT height; toInt() truncates, so a dimension of 12.75 px
        // gives a 12 px view.
        viewRawParams.height = MyApplication.instance.resources.getDimension(dimenRes).toInt()
        view.layoutParams = viewRawParams
        return view
    }


    /**
     * 设置一个普通的Footer 指定 dimenResId为 Footer高度
     */
    fun setNormalFooter(context: Context, adaper: MyQuickAdapter<*>, dimenRes: Int) {
        val view = View(context)
        val viewRawParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewRawParams.height = MyApplication.instance.resources.getDimension(dimenRes).toInt()
        view.layoutParams = viewRawParams
        adaper.addFooterView(view)
    }

    /**
     * 设置一个普通的Header 指定 dimenResId为 高度
     */
    fun setNormalHeader(context: Context, adaper: MyQuickAdapter<*>, dimenRes: Int) {
        val view = View(context)
        val viewRawParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        viewRawParams.height = MyApplication.instance.resources.getDimension(dimenRes).toInt()
        view.layoutParams = viewRawParams
        adaper.addHeaderView(view)
    }
}
