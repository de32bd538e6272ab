/*
 * Shows the completed orders as a paged, pull-to-refresh list and reloads it when an
 * order-lifecycle event arrives on EventBus. Every request goes through getHttpData. It
 * re-attaches an observer to the view model's list LiveData, loads the service categories first if
 * they are not cached, and then requests the current page with the fixed completed status.
 * onRefresh and onLoadMore share the isOperaRefreshLayouting flag with that observer, so the value
 * the LiveData already holds is not applied a second time when the observer is re-attached.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valbeto.frame.base.widget.recyclerview.LinearItemDecoration
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.function.main.mvvm.FHListModelBean
import com.melrivex.lpconsignor.function.main.mvvm.MainFHViewModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.adapter.OrderHistoryListAdapter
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

class OrderHistoryListFragment : BaseListFragment<FHListModelBean>() {

    companion object {

        fun newInstance(): OrderHistoryListFragment {
            val args = Bundle()
            val fragment = OrderHistoryListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set to true by refresh and load-more before their request; the list observer clears it when
     * the value held before attaching is delivered again.
     */
    var isOperaRefreshLayouting = false

    /**
     * Scoped to this fragment through ViewModelProviders and created on first access, so every
     * getHttpData call works with the same LiveData.
     */
    val viewModel: MainFHViewModel by lazy {
        ViewModelProviders.of(this)[MainFHViewModel::class.java]
    }

    val serviceViewModel: ServiceCategoryViewModel by lazy {
        ViewModelProviders.of(this)[ServiceCategoryViewModel::class.java]
    }

    /**
     * Fixed to the completed status and passed both to the adapter and to every list request, so
     * rows and data use the same status.
     */
    val listType: String = Constant.orderStatus.ORDER_LIST_STATUS_COMPLETE

    /**
     * 初始化rv_recyclerview的适配器（需要继承[MyQuickAdapter]）
     * @return MyQuickAdapter<FHListModelBean>
     */
    override fun onInitRvAdapter(): MyQuickAdapter<FHListModelBean>? {
        return OrderHistoryListAdapter(listType)
    }

    /**
     * 初始化数据
     */
    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
    }

    /**
     * 初始化组件
     */
    override fun onInitComponent() {
        super.onInitComponent()

        // The first load passes true as isLoading; refresh and load-more pass false. The flag is
        // only forwarded to getMyListForFH.
        getHttpData(true)
    }

    override fun onRefresh() {
        super.onRefresh()
        isOperaRefreshLayouting = true
        // Refresh restarts from the first page. Load-more sends the inherited page value as it is.
        page = 1
        getHttpData(false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        isOperaRefreshLayouting = true
        getHttpData(false)
    }

    override fun onRvItemClick(view: View, position: Int, item: FHListModelBean) {
        super.onRvItemClick(view, position, item)
        // Opens the details screen using only the tapped row's order_id.
        OrderHistoryDetailsActivity.start(context, item.order_id)
    }

    /**
     * 设置列表的分隔器
     */
    override fun onAddItemDecoration(): RecyclerView.ItemDecoration? {
        // The widget_margin_10 dimension is cut to whole pixels by toInt before it is passed as
        // the spacing argument.
        return LinearItemDecoration(0, resources.getDimension(R.dimen.widget_margin_10).toInt(), 0)
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onSetIsCanClick(): Boolean {
        return true
    }

    /**
     * 付定金
     */
    @Subscribe
    fun onInputRealPriceEvent(event: InputRealPriceEvent) {
        // Each lifecycle handler below ignores the event's contents. It finds the refresh layout
        // in the fragment's view and starts an automatic refresh, so the whole list is reloaded.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 前往装货地（司机开始向目的地移动）
     */
    @Subscribe
    fun onGoToStartAddressEvent(event: GoToStartAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 到达装货地（司机已经到达目的地）
     */
    @Subscribe
    fun onArriveStartAddressEvent(event: ArriveStartAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 完成装货（司机点击完成装货）
     */
    @Subscribe
    fun onCompleteLoadingEvent(event: CompleteLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 已经到达卸货地（司机到达了卸货地）
     */
    @Subscribe
    fun onArriveEndAddressEvent(event: ArriveEndAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 添加装货品（修改装货货物后）
     */
    @Subscribe
    fun onAddGoodsForLoadingEvent(event: AddGoodsForLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 添加卸货品（修改卸货货物后）
     */
    @Subscribe
    fun onAddGoodsForUnLoadingEvent(event: AddGoodsForUnLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 完成卸货（司机完成了卸货货物）
     */
    @Subscribe
    fun onCompleteUnloadingEvent(event: CompleteUnloadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 删除订单
     */
    @Subscribe
    fun onDelOrderEvent(event: DelOrderEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    fun getHttpData(isLoading: Boolean) {
        // The previous observer is dropped first, so one observer reacts to each emission. While
        // isOperaRefreshLayouting is set, the value held before the observer was attached only
        // clears the flag; any other emission sets the list data.
        viewModel.mainFHList.removeObservers(this)
        // Example: after a pull-to-refresh the LiveData still holds the earlier result A.
        // Attaching the observer delivers A again, which is identical to staleList, so the flag is
        // cleared and A is skipped. The new response B then reaches setListData.
        val staleList = viewModel.mainFHList.value
        viewModel.mainFHList.observe(this, Observer {
            if (isOperaRefreshLayouting && it === staleList) {
                isOperaRefreshLayouting = false
                return@Observer
            }

            // A null value goes to setDataIsNull; otherwise the response's lists and page go to
            // setListData.
            if (it != null) {
                setListData(it.lists, it.page)
            } else {
                setDataIsNull()
            }
        })
        // 服务分类未缓存时先加载分类，再请求列表
        if (ServiceCategoryViewModel.isServiceCategoryAllMapEmpty()) {
            // Dropping the earlier observer first means one category result starts only one list
            // request, even after getHttpData has run several times.
            serviceViewModel.serviceCategoryAllModel.removeObservers(this)
            serviceViewModel.serviceCategoryAllModel.observe(this, Observer {
                // The list request waits for non-null category data; a null result starts no list
                // request.
                if (it != null) {
                    viewModel.getMyListForFH(isLoading, page, listType)
                }
            })
            serviceViewModel.getServiceCategoryAll()
        } else {
            // The categories are already cached, so the list is requested at once.
            viewModel.getMyListForFH(isLoading, page, listType)
        }
    }
}
