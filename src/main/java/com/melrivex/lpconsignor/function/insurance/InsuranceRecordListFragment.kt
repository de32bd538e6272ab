/*
 * Shows a paged, pull-to-refresh list of insurance records, filled from the
 * insuranceRecordListModel LiveData on InsuranceViewModel through setListData, or setDataIsNull
 * when the value is null. The first request, refresh and load-more all go through getHttpData,
 * which swaps in a fresh list observer and then requests records, first fetching service
 * categories if their shared map is still empty. Refresh resets page to 1, while load-more sends
 * the current page unchanged. Nine EventBus order events each call autoRefresh on the
 * refresh_layout view.
 */
package com.melrivex.lpconsignor.function.insurance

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
import com.melrivex.lpconsignor.function.insurance.adapter.InsuranceRecordListAdapter
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceRecordListModelBean
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.event.AddGoodsForLoadingEvent
import com.melrivex.lpconsignor.function.order.event.AddGoodsForUnLoadingEvent
import com.melrivex.lpconsignor.function.order.event.ArriveEndAddressEvent
import com.melrivex.lpconsignor.function.order.event.ArriveStartAddressEvent
import com.melrivex.lpconsignor.function.order.event.CompleteLoadingEvent
import com.melrivex.lpconsignor.function.order.event.CompleteUnloadingEvent
import com.melrivex.lpconsignor.function.order.event.DelOrderEvent
import com.melrivex.lpconsignor.function.order.event.GoToStartAddressEvent
import com.melrivex.lpconsignor.function.order.event.InputRealPriceEvent

import org.greenrobot.eventbus.Subscribe

class InsuranceRecordListFragment : BaseListFragment<InsuranceRecordListModelBean>() {
    companion object {
        fun newInstance(): InsuranceRecordListFragment {
            val bundle = Bundle()
            val fragment = InsuranceRecordListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the LiveData keeps its last
     * value across the observer swaps in getHttpData.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
    }


    val serviceViewModel by lazy {
        ViewModelProviders.of(this).get(ServiceCategoryViewModel::class.java)
    }

    override fun onInitRvAdapter(): MyQuickAdapter<InsuranceRecordListModelBean>? {
        return InsuranceRecordListAdapter()
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)


        // A null value is passed on as setDataIsNull rather than ignored, so an empty or failed
        // result still updates the list state.
        viewModel.insuranceRecordListModel.observe(this, Observer {
            if (it != null) {
                setListData(it.lists, it.page)
            } else
                setDataIsNull()
        })
    }

    override fun onInitComponent() {
        super.onInitComponent()
        //第一次请求数据
        getHttpData(true)
    }

    /**
     * Set by onRefresh and onLoadMore, and cleared only by the observer in getHttpData when it
     * skips the value held before the observer was attached.
     */
    var isOperaRefreshLayouting = false


    override fun onRefresh() {
        super.onRefresh()
        isOperaRefreshLayouting = true
        // Refresh always restarts at page 1. Load-more below leaves page unchanged, so moving past
        // the first page must happen in code not shown here.
        page = 1
        getHttpData(false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        isOperaRefreshLayouting = true
        getHttpData(false)
    }

    override fun onRvItemClick(view: View, position: Int, item: InsuranceRecordListModelBean) {
        super.onRvItemClick(view, position, item)
    }


    override fun onAddItemDecoration(): RecyclerView.ItemDecoration? {
        // The middle argument is the dimension widget_margin_10 converted to whole pixels; the
        // outer two arguments are 0.
        return LinearItemDecoration(
            0, resources.getDimension(R.dimen.widget_margin_10).toInt(),
            0
        )
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onSetIsCanClick(): Boolean {
        return false
    }

    @Subscribe
    fun onInputRealPriceEvent(event: InputRealPriceEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onGoToStartAddressEvent(event: GoToStartAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onArriveStartAddressEvent(event: ArriveStartAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onCompleteLoadingEvent(event: CompleteLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onArriveEndAddressEvent(event: ArriveEndAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }


    @Subscribe
    fun onAddGoodsForLoadingEvent(event: AddGoodsForLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onAddGoodsForUnLoadingEvent(event: AddGoodsForUnLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onCompleteUnloadingEvent(event: CompleteUnloadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onDelOrderEvent(event: DelOrderEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }


    fun getHttpData(isLoading: Boolean) {
        // The earlier observers, this one from a previous call and the one from onInitData, are
        // dropped first, so one observer applies each delivery.
        viewModel.insuranceRecordListModel.removeObservers(this)
        // LiveData replays its current value to a newly attached observer. Capturing it here lets
        // the identity check below tell that replay apart from a fresh result. For example, after
        // scrolling to page 3 and refreshing, the old list would otherwise be applied again before
        // the page 1 data arrives.
        val staleList = viewModel.insuranceRecordListModel.value
        viewModel.insuranceRecordListModel.observe(this, Observer {
            // After a refresh or load-more, the value held before the observer was attached only
            // clears the flag and is skipped; any other delivery is applied.
            if (isOperaRefreshLayouting && it === staleList) {
                isOperaRefreshLayouting = false
                return@Observer
            }

            if (it != null) {
                setListData(it.lists, it.page)
            } else
                setDataIsNull()
        })

        // Service categories must be loaded before the record list can be requested
        if (ServiceCategoryViewModel.isServiceCategoryAllMapEmpty()) {
            // Clears the observer from any earlier call, so one category load triggers one record
            // request rather than one per past refresh.
            serviceViewModel.serviceCategoryAllModel.removeObservers(this)
            serviceViewModel.serviceCategoryAllModel.observe(this, Observer {
                // If the category result is null, no record request is made, and the list stays
                // unchanged until the next refresh.
                if (it != null)
                    viewModel.getInsuranceRecordList(isLoading, page)
            })
            // Called after the observer is attached, so the loaded categories reach it and start
            // the record request.
            serviceViewModel.getServiceCategoryAll()
        } else
            viewModel.getInsuranceRecordList(isLoading, page)
    }
}
