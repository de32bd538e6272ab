/*
 * Shows a paged list of membership cards, and tapping one opens its detail screen in buy-new mode.
 * The fragment's own VipViewModel publishes results through moreVipList. This fragment observes
 * that data and fills the list, or shows the empty state when the data is null. A refresh starts
 * again at page 1, and a load-more asks for the current page.
 */
package com.melrivex.lpconsignor.function.vip

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valbeto.frame.base.widget.recyclerview.LinearItemDecoration
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.function.vip.adapter.MoreVipListAdapter
import com.melrivex.lpconsignor.function.vip.mvvm.VipListModelBean
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel

class MoreVipListFragment : BaseListFragment<VipListModelBean>(){

    /**
     * ViewModelProviders.of(this) scopes this instance to the fragment, so it is not the
     * VipViewModel held by the hosting activity.
     */
    val viewModel: VipViewModel by lazy {
        ViewModelProviders.of(this).get(VipViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
    }

    override fun onInitRvAdapter(): MyQuickAdapter<VipListModelBean>?
            = MoreVipListAdapter()

    override fun onInitComponent() {
        super.onInitComponent()
        // The observer is attached before autoRefresh below, so the first response already has a
        // listener.
        viewModel.moreVipList.observe(this, Observer{
            if(it != null) setListData(it) else setDataIsNull()
        })
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Only refresh resets page to 1. Load-more sends page as it stands and does not change it
        // here.
        page = 1
        viewModel.getMoreVipList(false, page)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        viewModel.getMoreVipList(false, page)
    }

    /**
     * Both spacing values come from widget_margin_10, and toInt() truncates the pixel size, so
     * 27.5 becomes 27.
     */
    override fun onAddItemDecoration(): RecyclerView.ItemDecoration? = LinearItemDecoration(0, resources.getDimension(R.dimen.widget_margin_10).toInt(), resources.getDimension(R.dimen.widget_margin_10).toInt())

    override fun onSetIsCanClick(): Boolean =true

    override fun onRvItemClick(view: View, position: Int, item: VipListModelBean) {
        super.onRvItemClick(view, position, item)
        // The card id is turned into a string by concatenation, so 42 becomes "42".
        VipDetailsActivity.start(context, VipDetailsActivity.TYPE_BUY_NEW_VIP, "" + item.member_card_id)
    }
}
