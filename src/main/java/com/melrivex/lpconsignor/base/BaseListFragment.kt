/*
 * Default hooks for a FrameListFragment list screen, so subclasses override only what they need.
 * Most hooks do nothing or return null or false. Refresh only ends the pull-to-refresh animation
 * after a fixed delay.
 */
package com.melrivex.lpconsignor.base

import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter

abstract class BaseListFragment<T> : FrameListFragment<T>() {
    /**
     * 设置RecyclerView的LayoutManager
     */
    override fun onInitRvLayoutManager(): RecyclerView.LayoutManager? {
        return null
    }

    /**
     * 初始化RecyclerView的适配器
     */
    override fun onInitRvAdapter(): MyQuickAdapter<T>? {
        return null
    }

    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // After 1500 ms, ends both the refresh and load-more animations on refresh_layout. The
        // isAdded and view check skips this if the fragment was detached or its view destroyed
        // during the delay, where view!! would throw.
        Handler().postDelayed({
                    if(isAdded && view != null){
                    view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                    view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore();
                    }
                }
                , 1500)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {

    }

    /**
     * Adapter的Item被点击
     */
    override fun onRvItemClick(view: View, position: Int, item: T) {

    }

    /**
     * Adapter的Item被长按
     */
    override fun onRvItemLongClick(view: View, position: Int) {
    }

    override fun onSetIsCanClick(): Boolean {

        return false
    }

    override fun onAddItemDecoration(): RecyclerView.ItemDecoration? {

        return null
    }
}
