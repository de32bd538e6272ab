/*
 * Shows a paged list of wallet transaction records inside a card-style background. The fragment
 * observes WalletViewModel's incomeRecordListModel. Refresh and load-more both call
 * getWalletRecordList with the page field. Each emission goes to setListData with its records and
 * page info, or to setDataIsNull when null, and then closes both refresh indicators. Startup sets
 * up the observer first and then calls autoRefresh on the refresh layout.
 */
package com.melrivex.lpconsignor.function.wallet

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.function.wallet.adapter.WalletRecordListAdapter
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletRecordListModel
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletRecordListModelBean
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletViewModel

class WalletRecordListFragment : BaseListFragment<WalletRecordListModelBean>() {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it lives across
     * configuration changes but is not shared with the host activity.
     */
    val viewModel: WalletViewModel by lazy { ViewModelProviders.of(this).get(WalletViewModel::class.java) }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)

        // -2 is LayoutParams.WRAP_CONTENT, so the list takes the height of its rows instead of
        // filling the parent.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutParams.height = -2

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .setBackgroundResource(R.drawable.shape_project_bg)

        // Using this as the lifecycle owner stops updates once the fragment is destroyed.
        viewModel.incomeRecordListModel.observe(this, object : Observer<WalletRecordListModel> {
            override fun onChanged(model: WalletRecordListModel?) {

                if (model != null) {
                    setListData(model.lists, model.page)
                } else {
                    setDataIsNull()
                }

                // One observer serves both refresh and load-more, so both indicators are finished
                // whichever request produced the result.
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()

            }
        })


        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()

    }

    override fun onInitRvAdapter(): MyQuickAdapter<WalletRecordListModelBean> = WalletRecordListAdapter()

    override fun onInitRvLayoutManager(): RecyclerView.LayoutManager? = null

    override fun onAddItemDecoration(): RecyclerView.ItemDecoration? = null

    override fun onSetIsCanClick(): Boolean = false

    override fun onRefresh() {
        // Refresh restarts from the first page.
        page = 1
        viewModel.getWalletRecordList(page)
    }

    override fun onLoadMore() {
        // Requests the page value as it stands, since this fragment never increments it.
        viewModel.getWalletRecordList(page)
    }

    override fun onRvItemClick(view: View, position: Int, item: WalletRecordListModelBean) {
        super.onRvItemClick(view, position, item)
    }

    override fun onRvItemLongClick(view: View, position: Int) {}


}
