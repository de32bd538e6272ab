/*
 * Shows one list of the shipper's orders, chosen by a list type passed in the arguments, as a
 * paged, pull-to-refresh list on top of the base list fragment. getHttpData requests a page
 * through the view model and observes its mainFHList live data, which fills the list or marks it
 * empty. If the static service-category map is empty, the categories are fetched first and the
 * order request waits for them. Refresh and load-more set a shared flag so the value already held
 * by the live data is skipped when it is handed back again. Order lifecycle and push events each
 * start the refresh layout's automatic refresh.
 */
package com.melrivex.lpconsignor.function.main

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
import com.melrivex.lpconsignor.function.main.adapter.OrderListForFHAdapter
import com.melrivex.lpconsignor.function.main.mvvm.FHListModel
import com.melrivex.lpconsignor.function.main.mvvm.FHListModelBean
import com.melrivex.lpconsignor.function.main.mvvm.MainFHViewModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity
import com.melrivex.lpconsignor.function.order.event.AddGoodsForLoadingEvent
import com.melrivex.lpconsignor.function.order.event.AddGoodsForUnLoadingEvent
import com.melrivex.lpconsignor.function.order.event.ArriveEndAddressEvent
import com.melrivex.lpconsignor.function.order.event.ArriveStartAddressEvent
import com.melrivex.lpconsignor.function.order.event.CancelOrderSuccessEvent
import com.melrivex.lpconsignor.function.order.event.CompleteLoadingEvent
import com.melrivex.lpconsignor.function.order.event.CompleteUnloadingEvent
import com.melrivex.lpconsignor.function.order.event.ConfirmReceiptEvent
import com.melrivex.lpconsignor.function.order.event.ConfirmReceivingGoodsEvent
import com.melrivex.lpconsignor.function.order.event.GoToStartAddressEvent
import com.melrivex.lpconsignor.function.order.event.InputRealPriceEvent
import com.melrivex.lpconsignor.function.order.event.PayOrderEvent
import com.melrivex.lpconsignor.function.order.event.PublishOrderEvent
import com.melrivex.lpconsignor.jpush.event.OrderStatusChangeForJPushEventBus
import com.melrivex.lpconsignor.jpush.event.PublishOrderForJPushEvent

import org.greenrobot.eventbus.Subscribe

class MainFHListFragment : BaseListFragment<FHListModelBean>() {
    /**
     * Both view models are scoped to this fragment and created lazily on first access, which in
     * practice happens inside getHttpData.
     */
    val viewModel : MainFHViewModel by lazy { ViewModelProviders.of(this).get(MainFHViewModel::class.java) }
    val serviceViewModel : ServiceCategoryViewModel by lazy { ViewModelProviders.of(this).get(ServiceCategoryViewModel::class.java) }
    // 订单列表类型
    val listType : String by lazy { if (arguments != null) arguments!!.getString(Constant.keys.MAIN_WAY_BILL_LIST_TYPE, "") else "" }
    // 是否背刷新了了（用来区分是用户操作的刷新还是restart)
    var isOperaRefreshLayouting = false

    companion object {
        /**
         * The list type is stored in the arguments under MAIN_WAY_BILL_LIST_TYPE. listType reads
         * it lazily and falls back to an empty string, so a fragment built without this factory
         * asks for an empty type.
         */
        fun newInstance(listType: String) : MainFHListFragment {
            val args = Bundle()
            args.putString(Constant.keys.MAIN_WAY_BILL_LIST_TYPE,listType)
            val fragment = MainFHListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * These alias the order-status constants; of the four, only TYPE_PUBLISH is compared in
         * this class, in onCancelOrderSuccessEvent.
         */
        val TYPE_PUBLISH : String = Constant.orderStatus.ORDER_LIST_STATUS_PUBLISH;
        val TYPE_TRANSITING : String = Constant.orderStatus.ORDER_LIST_STATUS_DOING;
        val TYPE_COMPLETE : String = Constant.orderStatus.ORDER_LIST_STATUS_COMPLETE;
        val TYPE_CANCEL : String = Constant.orderStatus.ORDER_LIST_STATUS_CANCEL;
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
    }

    override fun onInitRvAdapter(): MyQuickAdapter<FHListModelBean>? {
        // The adapter is given the same list type that this fragment requests.
        return OrderListForFHAdapter(listType)
    }

    override fun onAddItemDecoration(): RecyclerView.ItemDecoration? {
        // getDimension returns pixels as a float, and toInt truncates them, so a spacing of 27.5px
        // becomes 27.
        return LinearItemDecoration(0, resources.getDimension(R.dimen.widget_margin_10).toInt(), 0)
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // The first request passes isLoading true, while refresh and load-more pass false.
        getHttpData(true)
    }

    override fun onRefresh() {
        super.onRefresh()
        isOperaRefreshLayouting = true;
        // Refresh restarts from page 1. onLoadMore leaves page alone and sends whatever value the
        // base class holds.
        page = 1
        getHttpData(false)
    }

    override fun onLoadMore() {
        super.onLoadMore()
        isOperaRefreshLayouting = true;
        getHttpData(false)
    }

    override fun onRvItemClick(view: View, position: Int, item: FHListModelBean) {
        super.onRvItemClick(view, position, item)
        // A tap opens the details screen for the tapped row's order_id.
        OrderDetailsActivity.start(context, item.order_id)
    }

    @Subscribe
    fun onPublishOrderEvent(event : PublishOrderEvent) {
        // Every handler here looks up refresh_layout in the fragment's view at delivery time, so
        // the view must exist when the event arrives or the !! throws.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onPayDepositForDriverEvent(event : InputRealPriceEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onGoToStartAddressEvent(event : GoToStartAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onArriveStartAddressEvent(event : ArriveStartAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * This shares its name with the next handler but takes CompleteLoadingEvent. Kotlin overloads
     * them by parameter type, and EventBus also dispatches by parameter type, so each event
     * reaches its own method.
     */
    @Subscribe
    fun onArriveEndAddressEvent(event : CompleteLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onArriveEndAddressEvent(event : ArriveEndAddressEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onAddGoodsForLoadingEvent(event : AddGoodsForLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onAddGoodsForUnLoadingEvent(event : AddGoodsForUnLoadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onCompleteUnloadingEvent(event : CompleteUnloadingEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onOrderStatusChangeForJPushEventBus(event : OrderStatusChangeForJPushEventBus) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onPublishOrderForJPushEvent(event : PublishOrderForJPushEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onPayOrderEvent(event : PayOrderEvent) {
        // Only a successful payment refreshes the list; a failed one leaves it untouched.
        if (event.isPaySuccess) view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onCancelOrderSuccessEvent(event : CancelOrderSuccessEvent) {
        // A cancellation refreshes only the publish list. A fragment of type TYPE_TRANSITING, for
        // example, ignores it.
        if (listType == TYPE_PUBLISH) view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onConfirmReceiptEvent(event: ConfirmReceiptEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    @Subscribe
    fun onConfirmReceivingGoodsEvent(event: ConfirmReceivingGoodsEvent) {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    override fun onSetIsCanClick(): Boolean {
        return true
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    fun getHttpData(isLoading: Boolean) {
        // The previous observer is dropped first, so one observer reacts to each emission; the
        // new one is handed the current value at once, which the flag below skips.
        viewModel.mainFHList.removeObservers(this)
        // The held value is captured before observe so it can be compared by identity with what
        // the new observer receives. For example, after a refresh the old page-1 model is
        // redelivered at once, equals staleList, and only clears the flag; the new response is a
        // different object, so it is applied.
        val staleList = viewModel.mainFHList.value
        viewModel.mainFHList.observe(this, Observer<FHListModel?> {
            // After a pull-to-refresh or load-more, the value held before the observer was attached
            // is dropped and only clears the flag, so the list is not filled from it; any other
            // emission is applied normally.
            if (isOperaRefreshLayouting && it === staleList) isOperaRefreshLayouting = false
            else if (it != null){ setListData(it.lists, it.page) }
            else { setDataIsNull() }
        })
        // 如果数据为空则重新同步
        if (ServiceCategoryViewModel.isServiceCategoryAllMapEmpty()) {
            // Removing first keeps repeated calls from stacking observers, each of which would
            // send its own list request when the categories arrive.
            serviceViewModel.serviceCategoryAllModel.removeObservers(this)
            serviceViewModel.serviceCategoryAllModel.observe(this, Observer<ServiceCategoryModel> {
                // The order request waits for a non-null category model, so a null emission sends
                // no request and the list stays as it is.
                if (it != null) viewModel.getMyListForFH(isLoading, page, listType)
            })
            serviceViewModel.getServiceCategoryAll()
        }else{
            // When the categories are already cached, the list is requested directly with the
            // current page and type.
            viewModel.getMyListForFH(isLoading, page, listType)
        }
    }
}
