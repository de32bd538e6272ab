/*
 * Shows one past order read-only. The order details are fetched only after the
 * loading/unloading-way list is present. httpRq either requests that list or requests the details
 * directly. When the list arrives, its observer requests the details. Each details emission then
 * redraws every field and sets startPoi/targetPoi, which the route button later reads. EventBus
 * events re-run the same request chain to refresh the screen, or close it when the order is
 * deleted. The empty INaviInfoCallback methods exist so the activity can be handed to truck
 * navigation as its callback.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviTheme
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation
import com.valbeto.frame.base.utils.AppIntentUtils
import com.valbeto.gd_alimap.NaviUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActOrderHistoryDetailsBinding
import com.melrivex.lpconsignor.function.complaint.event.ComplainSuccessEvent
import com.melrivex.lpconsignor.function.insurance.BuyInsuranceActivity
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.event.AddGoodsForLoadingEvent
import com.melrivex.lpconsignor.function.order.event.AddGoodsForUnLoadingEvent
import com.melrivex.lpconsignor.function.order.event.ArriveEndAddressEvent
import com.melrivex.lpconsignor.function.order.event.ArriveStartAddressEvent
import com.melrivex.lpconsignor.function.order.event.CompleteLoadingEvent
import com.melrivex.lpconsignor.function.order.event.CompleteUnloadingEvent
import com.melrivex.lpconsignor.function.order.event.ConfirmReceiptEvent
import com.melrivex.lpconsignor.function.order.event.ConfirmReceivingGoodsEvent
import com.melrivex.lpconsignor.function.order.event.DelOrderEvent
import com.melrivex.lpconsignor.function.order.event.GoToStartAddressEvent
import com.melrivex.lpconsignor.function.order.event.InputRealPriceEvent
import com.melrivex.lpconsignor.function.order.event.PayOrderEvent
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel
import com.melrivex.lpconsignor.function.picture.AddGoodsPictureActivity
import com.melrivex.lpconsignor.jpush.event.OrderStatusChangeForJPushEventBus
import com.melrivex.lpconsignor.jpush.event.PublishOrderForJPushEvent
import com.melrivex.lpconsignor.manager.CarModelTextManager
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.DialogManager
import com.melrivex.lpconsignor.manager.DistanceValueManage
import com.melrivex.lpconsignor.manager.FeeManage
import com.melrivex.lpconsignor.manager.PhoneManager
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.Subscribe

/**
 * 历史订单详情
 */
class OrderHistoryDetailsActivity : BaseActivity<ActOrderHistoryDetailsBinding>()
    , INaviInfoCallback {

    /**
     * Scoped to this activity and bound into the layout in onInitViewDataBinding. getOrderDetails
     * delivers its result to orderDetails, which the main observer consumes.
     */
    val viewModel: OrderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }

    /**
     * Holds the handling-mode list that the details binding looks up by id. Its value must be
     * non-null before details are bound, because the binding dereferences it with !!.
     */
    val publishOrderViewModel: PublishOrderViewModel by lazy {
        ViewModelProviders.of(this).get(PublishOrderViewModel::class.java)
    }

    /**
     * Used only to look up the insurance hotline when btn_call_insurance is pressed.
     */
    val insuranceViewModel: InsuranceViewModel by lazy {
        ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
    }

    /**
     * These read activity resources, so lazy delays each lookup until first use inside the details
     * observer rather than at construction.
     */
    val textLoadingTime by lazy { getString(R.string.loading_time) }
    val textUnLoadingTime by lazy { getString(R.string.unloading_time) }
    val textReceiver by lazy { getString(R.string.receiver) }
    val textWeightUnit by lazy { getString(R.string.weight_unit) }
    val textVolumeUnit by lazy { getString(R.string.volume_unit) }
    val textYuanUnit by lazy { getString(R.string.yuan_unit) }

    /**
     * Falls back to "0" if the launching intent carried no id, matching the default in
     * onReceiveBundleFromPre.
     */
    var orderId: String = "0"
    /**
     * Refreshed from consignee_tel on every details emission. It stays empty until the first one
     * arrives, so a call made earlier would dial an empty number.
     */
    var receiverPhone: String = ""
    /**
     * Compared against the ordered Constant.orderStatus thresholds to choose the fee text and
     * which buttons show. It stays 0 until details arrive.
     */
    var curOrderStatus: Int = 0

    companion object {
        /**
         * Puts the id under ORDER_ID, the key onReceiveBundleFromPre reads back.
         */
        fun start(context: Context, orderId: String) {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            val intent = Intent(context, OrderHistoryDetailsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onInitViewDataBinding(binding: ActOrderHistoryDetailsBinding) {
        super.onInitViewDataBinding(binding)
        // Lets layout expressions such as the top bar title read from the order view model.
        binding.viewModel = viewModel
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        // Returns "0" when the key is absent, so a missing extra never yields null.
        orderId = bundle.getString(Constant.keys.ORDER_ID, "0")
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("运单详情")
    }

    /**
     * Registers all observers first and only then calls httpRq, so the first responses are handled
     * by these observers.
     */
    override fun onInitComponent() {
        super.onInitComponent()
        // Fires after getInsuranceTel, which btn_call_insurance triggers, and dials the returned
        // content.
        insuranceViewModel.insuranceTelModel.observe(this, Observer {
            if (it != null) {
                AppIntentUtils.gotoCallNum(this, it.content, false)
            }
        })
        // Second step of the request chain: once handling modes exist, fetch the order itself.
        publishOrderViewModel.loadingUnLoadingWayModel.observe(this, Observer {
            if (it != null) {
                viewModel.getOrderDetails(orderId)
            }
        })
        // Each emission fully rebinds the screen, so a refresh after any event replaces every
        // field and visibility.
        viewModel.orderDetails.observe(this, Observer {
            if (it != null) {

                findViewById<LinearLayout>(R.id.layout_other_button).visibility = VISIBLE

                startPoi = Poi(it.start_address, LatLng(it.start_lat.toDouble(),
                        it.start_lng.toDouble()), it.start_address)
                targetPoi = Poi(it.end_address, LatLng(it.end_lat.toDouble(),
                        it.end_lng.toDouble()), it.end_address)

                // Stored before the fee and visibility rules below, all of which branch on it.
                curOrderStatus = it.status
                findViewById<View>(R.id.layout_total_distance).visibility = GONE
                findViewById<TextView>(R.id.tv_distance_for_start_to_end).text =
                        DistanceValueManage.getDistanceValueKm(it.km)

                findViewById<TextView>(R.id.tv_province_city_districts).text =
                        "${it.start_province}/${it.start_city}/${it.start_area}"
                findViewById<TextView>(R.id.tv_start_address).text = it.start_address

                findViewById<TextView>(R.id.tv_loading_time).text =
                        "$textLoadingTime${DateManger.getLoadingTimeText(it.loading_time.toLong())}"

                // Every details emission also issues a receipt-deposit request for the same order.
                viewModel.getReceiptDeposit(orderId)

                findViewById<TextView>(R.id.tv_province_city_districts_for_end).text =
                        "${it.end_province}/${it.end_city}/${it.end_area}"
                findViewById<TextView>(R.id.tv_end_address).text = it.end_address

                findViewById<TextView>(R.id.tv_unloading_time).text =
                        "$textUnLoadingTime${DateManger.getUnLoadingTimeText(it.unloading_time.toLong())}"

                receiverPhone = it.consignee_tel

                findViewById<TextView>(R.id.tv_receiver_name_and_phone).text =
                        "$textReceiver${it.consignee} ${PhoneManager.processPhone(receiverPhone)}"

                findViewById<ImageView>(R.id.btn_call_receiver).visibility = GONE

                val carModelText = CarModelTextManager.getCarModelText(it.car_model, it.car_spec
                        , it.car_use_type)

                findViewById<TextView>(R.id.tv_car_model).text = carModelText
                findViewById<TextView>(R.id.tv_goods_name).text = it.goods_desc
                findViewById<TextView>(R.id.tv_goods_weight).text = "${it.goods_weight}$textWeightUnit"
                findViewById<TextView>(R.id.tv_goods_volume).text = "${it.goods_volume}$textVolumeUnit"

                var handlingWayName = ""
                // return@bb only ends the current lambda call, not the loop. Every element is
                // still visited, so with duplicate ids the last match wins, and with no match the
                // name stays empty.
                publishOrderViewModel.loadingUnLoadingWayModel.value!!.lists.forEach bb@{ bean ->
                    if (bean.id == it.handling_mode) {
                        handlingWayName = bean.name
                        return@bb
                    }
                }
                findViewById<TextView>(R.id.tv_unloading_way).text = handlingWayName

                findViewById<TextView>(R.id.tv_pay_method).text = Constant.payWay.getPayWayString(it.pay_method)

                FeeManage.getFee("0")
                var feeTip = ""
                // Statuses below STATUS_CONFIRM_FREIGHT_FEE show reference_amount with the
                // reference-price tip. That status and every later one show pay_amount with the
                // tip saying the receipt deposit is included.
                val feeText: String = if (curOrderStatus < Constant.orderStatus.STATUS_CONFIRM_FREIGHT_FEE) {
                    feeTip = "（参考价格）"
                    FeeManage.getFee(it.reference_amount)
                } else {
                    feeTip = "（包含回单押金）"
                    FeeManage.getFee(it.pay_amount)
                }

                findViewById<TextView>(R.id.tv_freight_fee).text =
                        "$textYuanUnit$feeText"

                findViewById<TextView>(R.id.tv_freight_fee_tip).text = feeTip
                findViewById<TextView>(R.id.tv_goods_picture).text = "已添加${it.goods_attachment.images.size}张照片"
                findViewById<TextView>(R.id.tv_order_number).text = it.order_sn
                findViewById<TextView>(R.id.tv_publish_time).text = DateManger.getPublishOrderTime(it.create_time.toLong())
                // Visible only in the inclusive range from STATUS_CONFIRM_FREIGHT_FEE to
                // STATUS_COMPLETE_ORDER, the same point from which the fee switches to pay_amount.
                findViewById<View>(R.id.layout_order_receipt_deposit).visibility =
                        if(curOrderStatus >= Constant.orderStatus.STATUS_CONFIRM_FREIGHT_FEE
                                && curOrderStatus <= Constant.orderStatus.STATUS_COMPLETE_ORDER) VISIBLE else GONE
                findViewById<TextView>(R.id.tv_order_receipt_deposit).text = "${textYuanUnit}${FeeManage.getFee(it.receipt_amount)}"
                // Each photo button appears once its status threshold is reached and stays for
                // every higher status, including terminal ones.
                findViewById<TextView>(R.id.btn_goods_picture_loading).visibility = if(curOrderStatus >= Constant.orderStatus.STATUS_ADD_GOODS_PICTURE_FOR_LOADING) VISIBLE else GONE
                findViewById<TextView>(R.id.btn_goods_picture_unloading).visibility = if(curOrderStatus >= Constant.orderStatus.STATUS_ADD_GOODS_PICTURE_FOR_UNLOADING) VISIBLE else GONE

                // Half-open range: shown from STATUS_UNLOADING_COMPLETE up to but not including
                // STATUS_CANCEL_ORDER.
                findViewById<TextView>(R.id.btn_see_receipt).visibility =
                        if(curOrderStatus >= Constant.orderStatus.STATUS_UNLOADING_COMPLETE
                                && curOrderStatus < Constant.orderStatus.STATUS_CANCEL_ORDER) VISIBLE else GONE
                // The divider and the driver-location button share one half-open range, so they
                // always appear and disappear together.
                findViewById<View>(R.id.line_btn_driver_location).visibility =
                        if(curOrderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER
                                && curOrderStatus < Constant.orderStatus.STATUS_COMPLETE_ORDER) VISIBLE else GONE
                findViewById<TextView>(R.id.btn_driver_location).visibility =
                        if(curOrderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER
                                && curOrderStatus < Constant.orderStatus.STATUS_COMPLETE_ORDER) VISIBLE else GONE
                findViewById<TextView>(R.id.btn_del_order).visibility = VISIBLE
                findViewById<TextView>(R.id.btn_order_again).visibility = VISIBLE

                // Shown only when the status equals STATUS_ARRIVALS_START_ADDRESS and insurance
                // has not been bought; either condition failing hides it.
                findViewById<TextView>(R.id.btn_buy_insurance).visibility =
                        if(curOrderStatus != Constant.orderStatus.STATUS_ARRIVALS_START_ADDRESS
                                || Constant.insuranceStatus.TYPE_NO_BUY != it.insurance_status) GONE else VISIBLE
            }
        })
        // Starts the chain for the first load; later refreshes come from the event handlers.
        httpRq()
    }

    override fun onInitListener() {
        super.onInitListener()
        findViewById<ImageView>(R.id.btn_call_receiver).setOnClickListener {
            // Dials the number captured by the latest details binding.
            AppIntentUtils.gotoCallNum(this, receiverPhone, false)
        }
        findViewById<View>(R.id.layout_order_goods_picture).setOnClickListener {
            // Each picture screen gets an empty list, and the type constant selects which stored
            // set it shows for this order.
            AddGoodsPictureActivity.start(this@OrderHistoryDetailsActivity, AddGoodsPictureActivity.TYPE_SHOW_GOODS_PICTURE
                , orderId, ArrayList())
        }
        findViewById<TextView>(R.id.btn_goods_picture_loading).setOnClickListener {
            AddGoodsPictureActivity.start(this@OrderHistoryDetailsActivity, AddGoodsPictureActivity.TYPE_SHOW_LOADING
                , orderId, ArrayList())
        }
        findViewById<TextView>(R.id.btn_goods_picture_unloading).setOnClickListener {
            AddGoodsPictureActivity.start(this@OrderHistoryDetailsActivity, AddGoodsPictureActivity.TYPE_SHOW_UNLOADING
                , orderId, ArrayList())
        }
        findViewById<TextView>(R.id.btn_order_agreement).setOnClickListener {
            OrderAgreementActivity.start(this@OrderHistoryDetailsActivity, orderId)
        }
        findViewById<TextView>(R.id.btn_call_insurance).setOnClickListener {
            insuranceViewModel.getInsuranceTel()
        }
        findViewById<TextView>(R.id.btn_see_receipt).setOnClickListener {
            AddGoodsPictureActivity.start(this@OrderHistoryDetailsActivity, AddGoodsPictureActivity.TYPE_SHOW_RECEIPT
                , orderId, ArrayList())
        }
        findViewById<TextView>(R.id.btn_del_order).setOnClickListener {
            // The order id doubles as the dialog tag. A resulting DelOrderEvent makes
            // onDelOrderEvent close this screen.
            DialogManager.show(DelOrderDialog.newInstance(-1, orderId), ""+orderId)
        }
        findViewById<TextView>(R.id.btn_order_again).setOnClickListener {
            PublishOrderActivity.start(this, orderId)
        }
        findViewById<TextView>(R.id.btn_order_route).setOnClickListener {
            OrderRouteActivity.start(this, orderId)
        }
        findViewById<TextView>(R.id.btn_route).setOnClickListener {
            // The button does nothing until details have been bound and both Poi objects exist.
            val orderBean = viewModel.orderDetails.value
            if(startPoi != null && targetPoi != null && orderBean != null){
                val serviceCategoryName = ServiceCategoryViewModel.getServiceCategoryNameById(orderBean.car_spec)
                // Falls back to an empty plate when there is no driver info or its plate is empty.
                val carPlateNumStr = if(orderBean.driver_info != null && !TextUtils.isEmpty(orderBean.driver_info!!.license_plate))
                    orderBean.driver_info!!.license_plate else ""
                var c: String = ""
                var l: String = ""
                var h: String = ""
                // The category name is used only when splitting on "*" yields exactly three parts.
                // For example, "a*b*c" gives c="a", l="b", h="c", while "a*b" or a name without
                // "*" leaves all three empty.
                val serviceCategoryDetail = if(serviceCategoryName.contains("*")) serviceCategoryName.split("*") else listOf()
                if(serviceCategoryDetail.size == 3){
                    c = serviceCategoryDetail[0]
                    l = serviceCategoryDetail[1]
                    h = serviceCategoryDetail[2]
                }

                // The activity is passed both as context and as the INaviInfoCallback whose
                // methods follow below.
                NaviUtils.startNaviForTruck(this@OrderHistoryDetailsActivity, this@OrderHistoryDetailsActivity,
                        AmapNaviType.DRIVER, AmapNaviTheme.WHITE, startPoi!!, null, targetPoi!!,
                        carPlateNumStr, "2", "", "", c, l, h, "")
            }
        }
        findViewById<TextView>(R.id.btn_buy_insurance).setOnClickListener {
            BuyInsuranceActivity.start(this@OrderHistoryDetailsActivity, orderId)
        }
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onLayoutId(): Int {
        return R.layout.act_order_history_details
    }

    /**
     * Null until the first details emission; the route button checks both before navigating.
     */
    var startPoi: Poi? = null
    var targetPoi: Poi? = null

    /**
     * Navigation callbacks required by INaviInfoCallback. Each is left empty, and the two view
     * getters return null.
     */
    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation) {
    }

    override fun getCustomNaviBottomView(): View? {
        return null
    }

    override fun onArriveDestination(p0: Boolean) {
    }

    override fun onStopSpeaking() {
    }

    override fun onStartNavi(p0: Int) {
    }

    override fun onCalculateRouteFailure(p0: Int) {
    }

    override fun onStrategyChanged(p0: Int) {
    }

    override fun getCustomNaviView(): View? {
        return null
    }

    override fun onGetNavigationText(s: String) {
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onInitNaviFailure() {
    }

    override fun onExitPage(p0: Int) {
    }

    override fun onReCalculateRoute(p0: Int) {
    }

    override fun onCalculateRouteSuccess(ints: IntArray) {
    }

    /**
     * Retries the request chain when connectivity returns, covering a load that failed offline.
     */
    @Subscribe
    public fun onNetWorker(event: NetWorkConnectEvent) {
        if (event.isConnected) {
            httpRq()
        }
    }

    @Subscribe
    public fun onInputRealPriceEvent(event: InputRealPriceEvent) {
        // This and the similar handlers below refresh through httpRq, so each order-state event
        // re-fetches and rebinds the whole screen.
        httpRq()
    }

    @Subscribe
    public fun onCompleteLoadingEvent(event: CompleteLoadingEvent) {
        httpRq()
    }

    @Subscribe
    public fun onGoToStartAddressEvent(event: GoToStartAddressEvent) {
        httpRq()
    }

    @Subscribe
    public fun onArriveStartAddressEvent(event: ArriveStartAddressEvent) {
        httpRq()
    }

    @Subscribe
    public fun onArriveEndAddressEvent(event: ArriveEndAddressEvent) {
        httpRq()
    }

    @Subscribe
    public fun onAddGoodsForLoadingEvent(event: AddGoodsForLoadingEvent) {
        httpRq()
    }

    @Subscribe
    public fun onDelOrderEvent(event: DelOrderEvent) {
        // The order no longer exists, so the screen closes instead of refreshing.
        finish()
    }

    @Subscribe
    public fun onAddGoodsForUnLoadingEvent(event: AddGoodsForUnLoadingEvent) {
        httpRq()
    }

    @Subscribe
    public fun onCompleteUnloadingEvent(event: CompleteUnloadingEvent) {
        httpRq()
    }

    @Subscribe
    public fun onOrderStatusChangeForJPushEventBus(event: OrderStatusChangeForJPushEventBus) {
        httpRq()
    }

    @Subscribe
    public fun onPublishOrderForJPushEvent(event: PublishOrderForJPushEvent) {
        httpRq()
    }

    @Subscribe
    public fun onPayOrderEvent(event: PayOrderEvent) {
        // Only a successful payment refreshes; a failed one leaves the screen as it is.
        if (event.isPaySuccess) {
            httpRq()
        }
    }

    @Subscribe
    public fun onConfirmReceiptEvent(event: ConfirmReceiptEvent) {
        httpRq()
    }

    @Subscribe
    public fun onConfirmReceivingGoodsEvent(event: ConfirmReceivingGoodsEvent) {
        httpRq()
    }

    @Subscribe
    public fun onComplainSuccessEvent(event: ComplainSuccessEvent) {
        httpRq()
    }

    /**
     * Two-step loader. Without a handling-mode list it fetches that list first, and the observer
     * then requests the details. With the list present it requests the details directly. Either
     * way the list is set before details bind, which the !! lookup in the binding needs.
     */
    fun httpRq() {
        if (publishOrderViewModel.loadingUnLoadingWayModel.value == null) {
            publishOrderViewModel.getLoadingUnloadingWay()
        } else {
            viewModel.getOrderDetails(orderId)
        }
    }

}
