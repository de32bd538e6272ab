/*
 * Shows the user's own memberships, backed by the fragment's VipViewModel through the myVip data.
 * The shared empty-state view is restyled with black text, its own message and the member_bg
 * image. Refresh and load-more both send the same getMyVip request. A BuyOrRenewalVipEvent from
 * the event bus triggers autoRefresh so the list reloads after a purchase or renewal.
 */
package com.melrivex.lpconsignor.function.vip

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.function.vip.adapter.MyVipListAdapter
import com.melrivex.lpconsignor.function.vip.event.BuyOrRenewalVipEvent
import com.melrivex.lpconsignor.function.vip.mvvm.MyVipModel
import com.melrivex.lpconsignor.function.vip.mvvm.VipViewModel
import org.greenrobot.eventbus.Subscribe

class MyVipListFragment : BaseListFragment<MyVipModel>(){

    val viewModel: VipViewModel by lazy {
        ViewModelProviders.of(this).get(VipViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // This restyles the base class's empty-state view. The drawable set below goes in the top
        // slot, so the image sits above the message.
        view!!.findViewById<TextView>(R.id.tv_no_data).setTextColor(resources.getColor(R.color.colorTextBlack))
        noData = "还没有开通会员"
        view!!.findViewById<TextView>(R.id.tv_no_data).setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.member_bg, 0, 0)
    }

    override fun onInitRvAdapter(): MyQuickAdapter<MyVipModel>?
            = MyVipListAdapter()

    override fun onInitComponent() {
        super.onInitComponent()
        viewModel.myVip.observe(this, Observer{
            // A null value switches to the empty state, which shows the message and image set in
            // onInitData.
            if(it != null) setListData(it) else setDataIsNull()
        })
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    override fun onRefresh() {
        super.onRefresh()
        // getMyVip takes no page argument, so this reset only matters to code that reads page
        // elsewhere.
        page = 1
        viewModel.getMyVip(true, isToast = true, isOperaErrorCode = true)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Load-more sends the same request as refresh, with the same flags and no page value.
        viewModel.getMyVip(true, isToast = true, isOperaErrorCode = true)
    }

    /**
     * Returning true lets the base class register this fragment with the event bus, so the
     * subscriber below can receive events.
     */
    override fun onSetEventBus(): Boolean =true

    /** Reloads the list after a membership was bought or renewed. */
    @Subscribe
    fun onBuyOrRenewalVipEvent(event: BuyOrRenewalVipEvent){
        // This reload goes through autoRefresh, so it follows the same refresh path as opening the
        // screen.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }
}
