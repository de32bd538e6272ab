/*
 * Shows one order's details and picks which actions are offered from the order's numeric status,
 * pay type, pay status, complaint status and insurance status. All loading goes through httpRq.
 * When the loading/unloading-way list is already cached, it requests the order details directly.
 * Otherwise it requests the list first, and the list's observer then requests the details. The
 * details observer fills every section and caches phone numbers, pay data and start/end Pois in
 * fields that the click listeners read. EventBus subscribers rerun the load after actions
 * elsewhere, and the route button starts truck navigation with this activity as its callback.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviTheme
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valbeto.frame.base.utils.AppIntentUtils
import com.valbeto.gd_alimap.NaviUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.databinding.ActOrderDetailsBinding
import com.melrivex.lpconsignor.function.complaint.ComplaintActivity
import com.melrivex.lpconsignor.function.complaint.event.ComplainSuccessEvent
import com.melrivex.lpconsignor.function.insurance.BuyInsuranceActivity
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceViewModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel
import com.melrivex.lpconsignor.function.order.event.AddGoodsForLoadingEvent
import com.melrivex.lpconsignor.function.order.event.AddGoodsForUnLoadingEvent
import com.melrivex.lpconsignor.function.order.event.ArriveEndAddressEvent
import com.melrivex.lpconsignor.function.order.event.ArriveStartAddressEvent
import com.melrivex.lpconsignor.function.order.event.CancelOrderSuccessEvent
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
import com.melrivex.lpconsignor.function.pay.event.PaySccussEventBus
import com.melrivex.lpconsignor.function.picture.AddGoodsPictureActivity
import com.melrivex.lpconsignor.jpush.event.OrderStatusChangeForJPushEventBus
import com.melrivex.lpconsignor.jpush.event.PublishOrderForJPushEvent
import com.melrivex.lpconsignor.manager.CarModelTextManager
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.DialogManager
import com.melrivex.lpconsignor.manager.DistanceValueManage
import com.melrivex.lpconsignor.manager.FeeManage
import com.melrivex.lpconsignor.manager.GlideManager
import com.melrivex.lpconsignor.manager.NameManager
import com.melrivex.lpconsignor.manager.PhoneManager
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import com.melrivex.lpconsignor.widget.MyImagViewByHeight

import org.greenrobot.eventbus.Subscribe

/**
 * 功能：运单详情
 */
class OrderDetailsActivity : BaseActivity<ActOrderDetailsBinding>(), INaviInfoCallback {
    /**
     * The start and target Pois are rebuilt on every details render from the order's coordinates.
     * They stay null until the first details arrive, and the route button does nothing while
     * either one is null.
     */
    var startPoi: Poi? = null
    var targetPoi: Poi? = null

    /**
     * Reruns the whole load chain each time connectivity comes back, so a screen opened offline
     * fills in later. Disconnect events are ignored.
     */
    @Subscribe
    fun onNetWorker(event: NetWorkConnectEvent) {
        if (event.isConnected) {
            httpRq()
        }
    }

    override fun onInitViewDataBinding(binding: ActOrderDetailsBinding) {
        super.onInitViewDataBinding(binding)
        // Binding the OrderViewModel lets the layout show the topBarTitle and topBarRightBtnText
        // values set in onInitData.
        binding.viewModel = viewModel
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        // Uses "0", the same value the field starts with, when the launching bundle has no order
        // id under this key.
        orderId = bundle.getString(Constant.keys.ORDER_ID, "0")
    }

    /**
     * The label strings are resolved lazily on first use, which happens inside the details
     * observer. Each one is prefixed to a value there, for example textLoadingTime plus the
     * formatted loading time.
     */
    val textLoadingTime: String by lazy {
        getString(R.string.loading_time)
    }
    val textUnLoadingTime: String by lazy {
        getString(R.string.unloading_time)
    }
    val textReceiver: String by lazy {
        getString(R.string.receiver)
    }
    val textWeightUnit: String by lazy {
        getString(R.string.weight_unit)
    }
    val textVolumeUnit: String by lazy {
        getString(R.string.volume_unit)
    }
    val textYuanUnit: String by lazy {
        getString(R.string.yuan_unit)
    }
    /**
     * All three view models come from ViewModelProviders.of(this), so they are scoped to this
     * activity and are shared by every observer and listener below.
     */
    val viewModel: OrderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }
    val publishOrderViewModel: PublishOrderViewModel by lazy {
        ViewModelProviders.of(this).get(PublishOrderViewModel::class.java)
    }
    val insuranceViewModel: InsuranceViewModel by lazy {
        ViewModelProviders.of(this).get(InsuranceViewModel::class.java)
    }


    /**
     * These fields mirror the latest details so that click handlers can act without unwrapping the
     * LiveData. Until the first render they keep these defaults, so, for example, the call-driver
     * buttons dial an empty number and payPrice is empty.
     */
    var orderId = "0"
    var driverPhoneNum = ""
    var receiverPhone = ""
    var curOrderStatus: Int = 0
    var payType = Constant.payType.TYPE_NOW_PAY
    var payStatus = Constant.payStatus.TYPE_NO_PAY
    var payPrice: String = ""

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // Sets the title to "waybill details" and the right button to "share". The share action
        // itself is installed only once order details have been rendered.
        viewModel.topBarTitle.set("运单详情")

        get<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.colorTextBlack))
        viewModel.topBarRightBtnText.set("分享")
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // Only pull-to-refresh is used here, and load-more is turned off.
        get<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(false)
        //保险电话
        insuranceViewModel.insuranceTelModel.observe(this, Observer {
            if (it != null) {
                AppIntentUtils.gotoCallNum(this, it.content, false)
            }
        })

        // This is the second step of the load chain. Once the way list is present, the order
        // details are requested. A null list only stops the refresh spinner, so the details are
        // not fetched in that case.
        publishOrderViewModel.loadingUnLoadingWayModel.observe(this, Observer {
            if (it != null) {
                viewModel.getOrderDetails(orderId)
            } else {
                get<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            }
        })

        // Renders the whole screen from one order. A null model skips all rendering, but the
        // refresh spinner is still finished at the end of the observer.
        viewModel.orderDetails.observe(this, Observer { model ->
            if (model != null) {
                get<LinearLayout>(R.id.layout_other_button).visibility = View.VISIBLE

                //Poi构造
                startPoi = Poi(model.start_address, LatLng(model.start_lat.toDouble(), model.start_lng.toDouble()), model.start_address)
                targetPoi = Poi(model.end_address, LatLng(model.end_lat.toDouble(), model.end_lng.toDouble()), model.end_address)
                //保存当前订单状态
                curOrderStatus = model.status
                //订单状态文字
                get<TextView>(R.id.tv_order_status).text = Constant.orderStatus.getStatusTextForOrderDetails(curOrderStatus)

                /**
                 *   全局保存支付信息
                 */
                payType = model.pay_type
                // Pay type, status and amount are stored because the pay and confirm-goods
                // handlers branch on them rather than on the model.
                payStatus = model.pay_status
                payPrice = model.pay_amount



                //顶部司机信息,订单完成后隐藏
                get<LinearLayout>(R.id.layout_user_info).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // The driver's avatar, display name and mobile number come from driver_info. The
                // mobile number is what both call-driver controls dial.
                val driverInfoModelBean = model.driver_info
                GlideManager.loadAvatarForRadius(driverInfoModelBean.avatar, get<MyImagViewByHeight>(R.id.iv_avatar) as ImageView)
                get<TextView>(R.id.tv_name).text = NameManager.getDriverName(driverInfoModelBean.realname, driverInfoModelBean.nickname)
                driverPhoneNum = driverInfoModelBean.mobile

                //启始 / 结束地点
                get<TextView>(R.id.tv_distance_for_start_to_end).text = DistanceValueManage.getDistanceValueKm(model.km)
                // The three region names are joined with slashes, for example province "A", city
                // "B" and area "C" give "A/B/C".
                get<TextView>(R.id.tv_province_city_districts).text = model.start_province + "/" + model.start_city + "/" + model.start_area
                get<TextView>(R.id.tv_start_address).text = model.start_address
                // loading_time is parsed as a Long before DateManger formats it. unloading_time
                // and create_time are handled the same way below.
                get<TextView>(R.id.tv_loading_time).text = textLoadingTime + DateManger.getLoadingTimeText(model.loading_time.toLong())
                // Each render also requests the receipt deposit rate, so receiptDepositRateModel
                // is usually filled before the input-price button is pressed.
                viewModel.getReceiptDeposit(orderId)
                get<TextView>(R.id.tv_province_city_districts_for_end).text = model.end_province + "/" + model.end_city + "/" + model.end_area
                get<TextView>(R.id.tv_end_address).text = model.end_address
                get<TextView>(R.id.tv_unloading_time).text = textUnLoadingTime + DateManger.getUnLoadingTimeText(model.unloading_time.toLong())
                // The raw number is cached for dialing. Only the displayed text passes through
                // PhoneManager.processPhone.
                receiverPhone = model.consignee_tel
                get<TextView>(R.id.tv_receiver_name_and_phone).text = textReceiver + model.consignee + " " + PhoneManager.processPhone(receiverPhone)
                //货物信息
                val carModelText = CarModelTextManager.getCarModelText(model.car_model, model.car_spec, model.car_use_type)
                // carModelText is also captured by the share listener and reused in the share
                // message.
                get<TextView>(R.id.tv_car_model).text = carModelText
                get<TextView>(R.id.tv_goods_name).text = model.goods_desc
                get<TextView>(R.id.tv_goods_weight).text = model.goods_weight + textWeightUnit
                get<TextView>(R.id.tv_goods_volume).text = model.goods_volume + textVolumeUnit
                var unloadingWay = ""
                // The `!!` depends on the way list being loaded, which httpRq and the list
                // observer arrange before they request details. The handling-mode name is found by
                // matching ids. If no id matches, the text stays empty, and if several ids match,
                // the last one wins.
                publishOrderViewModel.loadingUnLoadingWayModel.value!!.lists.forEach {
                    if (it.id == model.handling_mode) {
                        unloadingWay = it.name
                    }
                }
                get<TextView>(R.id.tv_unloading_way).text = unloadingWay
                //支付方式
                get<TextView>(R.id.tv_pay_method).text = Constant.payWay.getPayWayString(model.pay_method)
                val defaultPayPrice = FeeManage.getFee("0")
                //运费信息
                val s = when (curOrderStatus) {
                    in Constant.orderStatus.STATUS_CONFIRM_FREIGHT_FEE..(Constant.orderStatus.STATUS_CANCEL_ORDER - 1) -> {//待确认运费
                        // For any status from STATUS_CONFIRM_FREIGHT_FEE up to one below
                        // STATUS_CANCEL_ORDER, the fee shows pay_amount with the note "(includes
                        // receipt deposit)".
                        get<TextView>(R.id.tv_freight_fee).text = textYuanUnit + FeeManage.getFee(model.pay_amount)
                        "（包含回单押金）"
                    }
                    else -> {
                        // Every other status, including those below STATUS_CONFIRM_FREIGHT_FEE,
                        // shows reference_amount with the note "(reference price)".
                        get<TextView>(R.id.tv_freight_fee).text = textYuanUnit + FeeManage.getFee(model.reference_amount)
                        "（参考价格）"
                    }
                }
                // s holds the note chosen by the status branch above.
                get<TextView>(R.id.tv_freight_fee_tip).text = s
                //货物照片
                get<TextView>(R.id.tv_goods_picture).text = "已添加${model.goods_attachment.images.size}张照片"
                //订单号与添加时间
                get<TextView>(R.id.tv_order_number).text = model.order_sn
                // The order number and publish time are shown as received. create_time goes
                // through the same Long parse as the other times.
                get<TextView>(R.id.tv_publish_time).text = DateManger.getPublishOrderTime(model.create_time.toLong())
                //司机保证金
                get<View>(R.id.layout_order_driver_deposit).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER && curOrderStatus <= Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The deposit text is filled even while its row is hidden, so it is already
                // correct if the row appears on a later render.
                get<TextView>(R.id.tv_order_driver_deposit).text = textYuanUnit + FeeManage.getFee(model.deposit)
                //回单押金
                get<View>(R.id.layout_order_receipt_deposit).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_CONFIRM_FREIGHT_FEE && curOrderStatus <= Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                get<TextView>(R.id.tv_order_receipt_deposit).text = textYuanUnit + FeeManage.getFee(model.receipt_amount)
                //装货完成状态添加装货照片
                get<TextView>(R.id.btn_goods_picture_loading).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_ADD_GOODS_PICTURE_FOR_LOADING && curOrderStatus <= Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //卸货完成状态添加卸货照片
                get<TextView>(R.id.btn_goods_picture_unloading).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_ADD_GOODS_PICTURE_FOR_UNLOADING && curOrderStatus <= Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //查看回单
                get<TextView>(R.id.btn_see_receipt).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_UNLOADING_COMPLETE && curOrderStatus < Constant.orderStatus.STATUS_CANCEL_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //顶部
                get<View>(R.id.line_btn_driver_location).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER && curOrderStatus < Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                get<TextView>(R.id.btn_driver_location).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER && curOrderStatus < Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Before a driver takes the order, the user-info block turns INVISIBLE, so it
                // keeps its space. In that same window the tip text and the cancel button show.
                // After the driver takes the order, all three flip.
                get<ConstraintLayout>(R.id.layout_user_info_layout).visibility = if (curOrderStatus < Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
                get<TextView>(R.id.text_tip).visibility = if (curOrderStatus < Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                get<TextView>(R.id.btn_cancel_order).visibility = if (curOrderStatus < Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The bottom call-driver button uses the same window as the driver-location
                // button.
                get<TextView>(R.id.btn_call_driver_for_layout_bottom).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER && curOrderStatus < Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //录入价格,只在到达始发地时可用
                get<TextView>(R.id.btn_input_price).visibility = if (curOrderStatus == Constant.orderStatus.STATUS_ARRIVALS_START_ADDRESS) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //运费支付方式：现付 && 已添加装货照片 && 支付状态：未支付
                val isShowPayButton = payType == Constant.payType.TYPE_NOW_PAY && curOrderStatus == Constant.orderStatus.STATUS_ADD_GOODS_PICTURE_FOR_LOADING && payStatus == Constant.payStatus.TYPE_NO_PAY

                //支付运费
                get<TextView>(R.id.btn_pay_price).visibility = if (isShowPayButton) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                //付款方式：到付 && 卸货完成
                val isShowArrivePayButton = payType == Constant.payType.TYPE_ARRIVE_PAY && curOrderStatus == Constant.orderStatus.STATUS_UNLOADING_COMPLETE

                //运费支付方式：现付 && 卸货完成 && 支付状态：已经支付
                val isShowArrivePayButtons = payType == Constant.payType.TYPE_NOW_PAY && curOrderStatus == Constant.orderStatus.STATUS_UNLOADING_COMPLETE &&
                        payStatus == Constant.payStatus.TYPE_PAYED

                //确认收货
                get<TextView>(R.id.btn_confirm_get_goods).visibility = if (isShowArrivePayButton || isShowArrivePayButtons) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The receipt button shows only at STATUS_CONFIRM_GOODS.
                get<TextView>(R.id.btn_receipt).visibility = if (curOrderStatus == Constant.orderStatus.STATUS_CONFIRM_GOODS) {//已确认收货
                    View.VISIBLE
                } else {
                    View.GONE
                }

                //未申诉
                get<TextView>(R.id.btn_complain).visibility = if (payStatus == Constant.payStatus.TYPE_PAYED && curOrderStatus == Constant.orderStatus.STATUS_COMPLETE_ORDER && model.user_complaint == Constant.complaintStatus.TYPE_NO_COMPLAINT) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //已申诉
                get<TextView>(R.id.btn_complained).visibility = if (payStatus == Constant.payStatus.TYPE_PAYED && curOrderStatus == Constant.orderStatus.STATUS_COMPLETE_ORDER && model.user_complaint == Constant.complaintStatus.TYPE_COMPLAINTED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                //重新下单：已付款 && 订单状态为已完成
                get<TextView>(R.id.btn_order_again).visibility = if (payStatus == Constant.payStatus.TYPE_PAYED && curOrderStatus == Constant.orderStatus.STATUS_COMPLETE_ORDER) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // 买保险：司机接单 <= 订单状态 <= 已添加装货照片
                //&&   该订单未买保险
                get<TextView>(R.id.btn_buy_insurance).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER && curOrderStatus <= Constant.orderStatus.STATUS_ADD_GOODS_PICTURE_FOR_LOADING
                        && Constant.insuranceStatus.TYPE_NO_BUY == model.insurance_status) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                //状态为已取消 不显示操作栏layout
                get<LinearLayout>(R.id.layout_bottom).visibility = if (curOrderStatus >= Constant.orderStatus.STATUS_CANCEL_ORDER) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                //顶部分享按钮
                viewModel.setOnTopRightTvBtnClickListener(object : BaseViewModel.OnTopRightBtnClickListener {
                    override fun onClick() {
                        val shareOrderContent = "我需要一辆" + carModelText + "从" + model.start_address + "到" + model.end_address
                        val loadingTime = "装货时间：${DateManger.getLoadingTimeText(model.loading_time.toLong())}"
                        val shareOrderDialog = ShareOrderDialog.newInstance(orderId, shareOrderContent, loadingTime)
                        DialogManager.show(shareOrderDialog, "shareOrderDialog")
                    }
                })
            }
            // Runs for both null and non-null models, so a pull-to-refresh always ends when the
            // details LiveData emits.
            get<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        })

        // The first load is started only after all observers are registered, so its responses have
        // a receiver.
        httpRq()
    }

    override fun onLayoutId(): Int {
        return R.layout.act_order_details
    }

    override fun onInitListener() {
        super.onInitListener()
        // Pull-to-refresh reruns the same chain, so if the way list is missing it is fetched
        // first.
        get<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener { httpRq() }
        // Both call-driver controls dial the cached driverPhoneNum, which is set by the most
        // recent render.
        get<ImageView>(R.id.btn_call_user).setOnClickListener {
            AppIntentUtils.gotoCallNum(this, driverPhoneNum, false)
        }
        get<TextView>(R.id.btn_call_driver_for_layout_bottom).setOnClickListener {
            AppIntentUtils.gotoCallNum(this, driverPhoneNum, false)
        }
        get<ImageView>(R.id.btn_call_receiver).setOnClickListener {
            AppIntentUtils.gotoCallNum(this, receiverPhone, false)
        }
        // The three photo entries open the same activity and differ only in their mode constant.
        // Each passes an empty list.
        get<View>(R.id.layout_order_goods_picture).setOnClickListener {
            AddGoodsPictureActivity.start(this, AddGoodsPictureActivity.TYPE_SHOW_GOODS_PICTURE, orderId, ArrayList())
        }
        get<TextView>(R.id.btn_goods_picture_loading).setOnClickListener {
            AddGoodsPictureActivity.start(this, AddGoodsPictureActivity.TYPE_SHOW_LOADING, orderId, ArrayList())
        }
        get<TextView>(R.id.btn_goods_picture_unloading).setOnClickListener {
            AddGoodsPictureActivity.start(this, AddGoodsPictureActivity.TYPE_SHOW_UNLOADING, orderId, ArrayList())
        }
        get<TextView>(R.id.btn_order_agreement).setOnClickListener {
            OrderAgreementActivity.start(this, orderId)
        }
        get<TextView>(R.id.btn_driver_location).setOnClickListener {
            DriverLocationActivity.start(this, orderId)
        }
        get<TextView>(R.id.btn_call_insurance).setOnClickListener {
            // This only requests the insurance number. The insuranceTelModel observer does the
            // dialing when the number arrives.
            insuranceViewModel.getInsuranceTel()
        }
        get<TextView>(R.id.btn_cancel_order).setOnClickListener {
            // cancelDialog is created on the first tap with the orderId at that moment, and later
            // taps reuse the same instance.
            DialogManager.show(cancelDialog, "cancelDialog")
        }
        get<TextView>(R.id.btn_order_again).setOnClickListener {
            PublishOrderActivity.start(this, orderId)
        }
        get<TextView>(R.id.btn_input_price).setOnClickListener {
            // If a rate is cached, the price dialog opens at once. An empty or null rate string
            // becomes "0", for example a rate of "" is passed as "0".
            if (viewModel.receiptDepositRateModel.value != null) {
                val defaultReceiptDepositRate = if (TextUtils.isEmpty(viewModel.receiptDepositRateModel.value!!.rate)) {
                    "0"
                } else {
                    viewModel.receiptDepositRateModel.value!!.rate
                }

                val inputPriceDialog = InputOrderRealPriceDialog.newInstance(orderId, defaultReceiptDepositRate)
                DialogManager.show(inputPriceDialog, "inputOrderPriceDialog")
            } else {//未拿到就再拿一次
                // When no rate is cached, a one-shot observer opens the dialog on the first
                // non-null rate, and then the rate is fetched. removeObservers drops every
                // observer this activity has on receiptDepositRateModel, which keeps later rate
                // emissions from reopening the dialog.
                val orderDetails = viewModel.orderDetails.value!!
                viewModel.receiptDepositRateModel.observe(this, Observer {
                    if (it != null) {
                        viewModel.receiptDepositRateModel.removeObservers(this@OrderDetailsActivity)
                        val defaultReceiptDepositRate = if (TextUtils.isEmpty(viewModel.receiptDepositRateModel.value!!.rate)) {
                            "0"
                        } else {
                            viewModel.receiptDepositRateModel.value!!.rate
                        }
                        val inputPriceDialog = InputOrderRealPriceDialog.newInstance(orderId, defaultReceiptDepositRate)
                        DialogManager.show(inputPriceDialog, "inputOrderPriceDialog")
                    }
                })
                viewModel.getReceiptDeposit(orderId)
            }
        }
        get<TextView>(R.id.btn_pay_price).setOnClickListener {
            // The handler repeats the now-pay check and passes the pay_amount cached from the last
            // render as the price.
            if (payType == Constant.payType.TYPE_NOW_PAY) {
                val dialog = PayOrderForNowPayDialog.newInstance(orderId, payPrice)
                DialogManager.show(dialog, "payOrderForNowPayDialog")
            }
        }
        get<TextView>(R.id.btn_see_receipt).setOnClickListener {
            AddGoodsPictureActivity.start(this, AddGoodsPictureActivity.TYPE_SHOW_RECEIPT, orderId, ArrayList())
        }
        // For arrive-pay orders, an unpaid order with a known price opens the payment-and-confirm
        // dialog. An unpaid order with an empty price only refetches details, so a second tap is
        // needed. A paid order confirms at once. A now-pay order confirms only at
        // STATUS_UNLOADING_COMPLETE.
        get<TextView>(R.id.btn_confirm_get_goods).setOnClickListener {
            if (payType == Constant.payType.TYPE_ARRIVE_PAY) {//到付
                if (payStatus == Constant.payStatus.TYPE_NO_PAY) {//未支付
                    if (!TextUtils.isEmpty(payPrice)) {
                        val dialog = ConfirmTakeGoodsForArrivcePayDialog.newInstance(orderId, payStatus, payPrice)
                        DialogManager.show(dialog, "ConfirmTakeGoodsForArrivcePayDialog")
                    } else {
                        viewModel.getOrderDetails(orderId)
                    }
                } else {//已支付
                    viewModel.confirmReceivingGoods(orderId)
                }
            } else if (curOrderStatus == Constant.orderStatus.STATUS_UNLOADING_COMPLETE) {//现付
                viewModel.confirmReceivingGoods(orderId)
            }
        }

        // The receipt button opens the same receipt view as the see-receipt button.
        get<TextView>(R.id.btn_receipt).setOnClickListener {
            AddGoodsPictureActivity.start(this, AddGoodsPictureActivity.TYPE_SHOW_RECEIPT, orderId, ArrayList())
        }

        get<TextView>(R.id.btn_complain).setOnClickListener {
            // The complain and complained buttons both open the complaint screen for this order.
            ComplaintActivity.start(this, orderId)
        }

        get<TextView>(R.id.btn_complained).setOnClickListener {
            ComplaintActivity.start(this, orderId)
        }
        get<TextView>(R.id.btn_order_route).setOnClickListener {
            OrderRouteActivity.start(this, orderId)
        }
        get<TextView>(R.id.btn_route).setOnClickListener {
            // Route guidance reads the current LiveData value and needs both Pois as well, so it
            // does nothing before the first successful render.
            val curOrderDetail = viewModel.orderDetails.value
            if (startPoi != null && targetPoi != null && curOrderDetail != null) {
                //整车类型
                val vechileType = ServiceCategoryViewModel.getServiceCategoryNameById(curOrderDetail.car_spec)

                //车牌号
                val plate = if (curOrderDetail.driver_info != null && !TextUtils.isEmpty(curOrderDetail.driver_info.license_plate)) {
                    // An empty plate is passed when driver_info is null or has no license plate.
                    curOrderDetail.driver_info.license_plate
                } else {
                    ""
                }
                //车长-载重-体积
                var vechieLength = ""
                var vechieWorker = ""
                var vechieVolume = ""
                // The category name is split on "*". Exactly three parts fill vechieLength,
                // vechieWorker and vechieVolume in order, for example "4.2*5*10" gives "4.2", "5"
                // and "10". Any other number of parts leaves all three empty.
                if (vechileType.contains("*")) {
                    val arr = vechileType.split("*")
                    if (arr.size == 3) {
                        vechieLength = "" + arr[0]
                        vechieWorker = "" + arr[1]
                        vechieVolume = "" + arr[2]
                    }
                }
                // This activity is passed both as the context and as the navigation callback. The
                // null argument sits between the start and target Pois, and the other literal
                // arguments are passed unchanged.
                NaviUtils.startNaviForTruck(this, this, AmapNaviType.DRIVER, AmapNaviTheme.WHITE, startPoi!!, null, targetPoi!!,
                        plate, "2", "", "", vechieLength, vechieWorker, vechieVolume, "")
            }
        }
        get<TextView>(R.id.btn_buy_insurance).setOnClickListener {
            BuyInsuranceActivity.start(this, orderId)
        }
    }

    @Subscribe
    fun onInputRealPriceEvent(event: InputRealPriceEvent) {
        // Most subscribers below react to an action completed elsewhere by rerunning httpRq, so
        // the status-driven layout catches up with the server.
        httpRq()
    }

    /**
     * 装货完成后触发更新视图
     */
    @Subscribe
    fun onCompleteLoadingEvent(event: CompleteLoadingEvent) {
        httpRq()
    }

    /**
     * 装货时 去始发地触发
     */
    @Subscribe
    fun onGoToStartAddressEvent(event: GoToStartAddressEvent) {
        httpRq()
    }

    @Subscribe
    fun onCancelOrderSuccessEvent(event: CancelOrderSuccessEvent) {
        // A successful cancellation closes this screen instead of refreshing it.
        this.finish()
    }

    val cancelDialog: CancelOrderDialog by lazy {
        // The dialog is lazy so that it is built only when needed, using orderId as read from the
        // launching bundle.
        CancelOrderDialog.newInstance(orderId)
    }

    /**
     * 装货时 到达始发地时触发
     */
    @Subscribe
    fun onArriveStartAddressEvent(event: ArriveStartAddressEvent) {
        httpRq()
    }

    /**
     * 卸货时 到达目的地时触发
     */
    @Subscribe
    fun onArriveEndAddressEvent(event: ArriveEndAddressEvent) {
        httpRq()
    }

    /**
     * 装货时 添加货物照片后触发
     */
    @Subscribe
    fun onAddGoodsForLoadingEvent(event: AddGoodsForLoadingEvent) {
        httpRq()
    }

    @Subscribe
    fun onDelOrderEvent(event: DelOrderEvent) {
        // Deleting the order also closes the screen, because there is nothing left to show.
        this.finish()
    }

    /**
     * 卸货时 添加货物照片后触发
     */
    @Subscribe
    fun onAddGoodsForUnLoadingEvent(event: AddGoodsForUnLoadingEvent) {
        httpRq()
    }

    /**
     * 卸货完成后触发
     */
    @Subscribe
    fun onCompleteUnloadingEvent(event: CompleteUnloadingEvent) {
        httpRq()
    }

    @Subscribe
    fun onOrderStatusChangeForJPushEventBus(event: OrderStatusChangeForJPushEventBus) {
        // Push-driven status changes refresh the screen the same way as local actions.
        httpRq()
    }

    @Subscribe
    fun onPublishOrderForJPushEvent(event: PublishOrderForJPushEvent) {
        httpRq()
    }

    /**
     * 支付成功后刷新
     */
    @Subscribe
    fun onPayOrderEvent(event: PayOrderEvent) {
        // Only a successful payment reloads the screen. A failed payment leaves it unchanged.
        if (event.isPaySuccess) {
            httpRq()
        }
    }

    @Subscribe
    fun onPaySccussEventBus(event: PaySccussEventBus) {
        // Unlike PayOrderEvent, this payment event reloads the screen without checking any flag.
        httpRq()
    }

    @Subscribe
    fun onConfirmReceiptEvent(event: ConfirmReceiptEvent) {
        httpRq()
    }

    /**
     * 确认收货
     */
    @Subscribe
    fun onConfirmReceivingGoodsEvent(event: ConfirmReceivingGoodsEvent) {
        httpRq()
    }

    /**
     * 投诉
     */
    @Subscribe
    fun onComplainSuccessEvent(event: ComplainSuccessEvent) {
        httpRq()
    }

    fun httpRq() {
        // The first call with no cached way list only fetches the list, and the list observer then
        // fetches the details. Later calls go straight to the details request.
        if (publishOrderViewModel.loadingUnLoadingWayModel.value != null) {
            viewModel.getOrderDetails(orderId)
        } else {
            publishOrderViewModel.getLoadingUnloadingWay()
        }
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Stores the id under the same key that onReceiveBundleFromPre reads, so the screen loads
         * that order.
         */
        fun start(context: Context, orderId: String) {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    // 导航
    override fun onCalculateRouteSuccess(ints: IntArray) {
    }

    /**
     * This callback and the other navigation callbacks have empty bodies, so route calculation,
     * progress, arrival and exit do not change this screen.
     */
    override fun onReCalculateRoute(i: Int) {
    }

    override fun onArrivedWayPoint(i: Int) {
    }

    override fun onStartNavi(i: Int) {
    }

    override fun onCalculateRouteFailure(i: Int) {
    }

    override fun onGetNavigationText(s: String) {
    }

    override fun onInitNaviFailure() {
    }

    override fun onStopSpeaking() {
    }

    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation) {
    }

    override fun onArriveDestination(b: Boolean) {
    }

    override fun onStrategyChanged(i: Int) {
    }

    /**
     * Neither a custom navigation view nor a custom bottom view is supplied.
     */
    override fun getCustomNaviView(): View? {
        return null;
    }

    override fun getCustomNaviBottomView(): View? {
        return null;
    }

    override fun onExitPage(i: Int) {
    }

}
