/*
 * Holds an order's form and display state as observable fields for data binding, and sends the
 * order's network requests. These fields cover the start and end addresses, goods, vehicle,
 * payment, route, price and deposit. Each request method shows a loading indicator, enqueues a
 * call on ApiManager.projectApi and adds that call to apiCallLists. When a call succeeds, its
 * result goes into a LiveData for observers, or an EventBus event is posted so other screens can
 * react. Most failures show a toast and pass the code to processErrorCode1007, which closes the
 * order screens on code 10007; delOrder only shows the toast.
 */
package com.melrivex.lpconsignor.function.order.mvvm

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.TextUtils
import android.view.View

import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.order.OrderAgreementActivity
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity
import com.melrivex.lpconsignor.function.order.event.CancelOrderSuccessEvent
import com.melrivex.lpconsignor.function.order.event.ConfirmReceiptEvent
import com.melrivex.lpconsignor.function.order.event.ConfirmReceivingGoodsEvent
import com.melrivex.lpconsignor.function.order.event.DelOrderEvent
import com.melrivex.lpconsignor.function.order.event.InputRealPriceEvent
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.FeeCalculateManage

import java.math.BigDecimal
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

open class OrderViewModel : BaseViewModel() {

    val KEY_SAVE_PUBLISH_ORDER_RQ_MODEL = "PublishOrderRQModel"

    /**
     * Start-address coordinates are kept as strings and default to "0", while the text and ID
     * parts default to empty.
     */
    val startAddressLat = ObservableField<String>("0")//纬度
    val startAddressLng = ObservableField<String>("0")//经度
    val startAddressProvinceText = ObservableField<String>("")//省份text
    val startAddressCityText = ObservableField<String>("")//城市text
    val startAddressAreaText = ObservableField<String>("")//地区text
    val startAddressText = ObservableField<String>("")//地址（详）
    val startAddressProvinceId = ObservableField<String>("")//省份ID
    val startAddressCityId = ObservableField<String>("")//城市ID
    val startAddressAreaId = ObservableField<String>("")//地区ID


    /**
     * End-address fields mirror the start-address set field for field, with the same defaults.
     */
    val endAddressLat = ObservableField<String>("0")//纬度
    val endAddressLng = ObservableField<String>("0")//经度
    val endAddressProvinceText = ObservableField<String>("")//省份text
    val endAddressCityText = ObservableField<String>("")//城市text
    val endAddressAreaText = ObservableField<String>("")//地区text
    val endAddressText = ObservableField<String>("")//地址（详）
    val endAddressProvinceId = ObservableField<String>("")//省份ID
    val endAddressCityId = ObservableField<String>("")//城市ID
    val endAddressAreaId = ObservableField<String>("")//地区ID
    /**
     * Returns "" when the stamp is null, empty or not above zero, so "0" gives ""; otherwise it
     * formats the stamp with DateManger.getUnLoadingTimeText. A non-numeric string makes toLong
     * throw NumberFormatException.
     */
    open fun setloadingTimeText(loadingTimeStamp: String?): String {
        if (TextUtils.isEmpty(loadingTimeStamp)) {
            return ""
        }
        return if ((loadingTimeStamp?.toLong() ?: 0) > 0) {
            DateManger.getUnLoadingTimeText(loadingTimeStamp?.toLong() ?: 0)
        } else {
            ""
        }
    }
    /**
     * Same rule and the same DateManger formatter as setloadingTimeText, applied to the unloading
     * stamp.
     */
    open fun setUnloadingTimeText(unloadingTimeStamp: String?): String {
        if (TextUtils.isEmpty(unloadingTimeStamp)) {
            return ""
        }
        return if ((unloadingTimeStamp?.toLong() ?: 0) > 0) {
            DateManger.getUnLoadingTimeText(unloadingTimeStamp?.toLong() ?: 0)
        } else {
            ""
        }
    }

    //装货/卸货时间戳
    val loadingTimeStamp = ObservableField<String>("")
    /**
     * Both stamps are held as strings, in the form that the two text methods above parse.
     */
    val unLoadingTimeStamp = ObservableField<String>("")

    //货物名称
    val goodsName = ObservableField<String>("")

    //货物价值
    val goodsPrice = ObservableField<String>("")

    //货物重量
    val goodsWeight = ObservableField<String>("")

    //货物体积
    val goodsVolume = ObservableField<String>("")

    //收货人
    val receiverName = ObservableField<String>("")
    val receiverPhone = ObservableField<String>("")

    /**
     * The way's id and display text are two separate fields; nothing in this class keeps them in
     * step.
     */
    val loadingAndUnLoadingWayId = ObservableField<String>("")
    val loadingAndUnLoadingWayText = ObservableField<String>("")

    //货物照片张数Text
    val goodsPictureAmountText = ObservableField<String>("")

    //货物照片本地存储地址
    val goodsPicturePathList = ObservableArrayList<String>()

    //车型Id
    val carModelId = ObservableField<String>("")

    //车长Id
    val carLengthId = ObservableField<String>("")

    //车长text
    val carLengthText = ObservableField<String>("")


    //用车要求Id集合
    val useCarTypeIdList = ArrayList<String>()

    //用车要求Id集合Text
    val useCarTypeIdListText = ObservableField<String>("")

    //参考价格
    val reference_amount = ObservableField<String>("")

    //公里数
    val km = ObservableField<String>("")
    /**
     * Resolved from string resources on first access and cached for later reads.
     */
    val text_price_unit by lazy {
        StringUtils.getString(R.string.yuan_unit_chinese)
    }

    //里程费
    val mileageFeeText = ObservableField<String>("里程费(0公里)")
    /**
     * Mileage label and fee default to zero distance and zero amount, and their text already
     * includes the units.
     */
    val mileageFee = ObservableField<String>("0元")

    //货主名称
    val shipper_name = ObservableField<String>("")
    //货物支付方式  默认现付
    val payTypeText = ObservableField<String>(Constant.payType.getPayTypeString(Constant.payType.TYPE_NOW_PAY))
    /**
     * Text and id both start from TYPE_NOW_PAY, so they match at construction; setting one later
     * does not update the other.
     */
    val payTypeId = ObservableField<String>(Constant.payType.TYPE_NOW_PAY)
    //货源备注说明字数上限
    val textLimitCount = ObservableInt(200)

    val payDay = ObservableField<String>("")
    val remark = ObservableField<String>("")

    /**
     * Whole-address strings, kept apart from the province, city and area fields above.
     */
    val startAddress = ObservableField<String>("")

    val endAddress = ObservableField<String>("")
    /**
     * 路线方案  省钱
     */

    val routeTimeForTRUCK_SAVE_MONEY = ObservableField<String>("")

    /**
     * 路线方案  收过路费的高速
     */
    val routeTimeForTRUCK_CHOICE_HIGHWAY = ObservableField<String>("")

    /**
     * 路线方案  不走收费
     */
    val routeTimeForTRUCK_NO_HIGHWAY = ObservableField<String>("")

    /**
     * 路线方案  省钱
     */
    val routeDistanceForTRUCK_SAVE_MONEY = ObservableField<String>("")

    /**
     * 路线方案  收过路费的高速
     */
    val routeDistanceForTRUCK_CHOICE_HIGHWAY = ObservableField<String>("")

    /**
     * 路线方案  不走收费
     */
    val routeDistanceForTRUCK_NO_HIGHWAY = ObservableField<String>("")

    /**
     * order实际价格
     */
    val orderRealPrice = ObservableField<String>("")

    /**
     *订单定金比率
     */
    val receiptDepositRate = ObservableField<String>("0")
    /**
     *订单定金额
     */
    val orderReceiptDeposit = ObservableField<String>("元")

    /**
     *获取订单详情
     */
    val orderDetails = MutableLiveData<OrderDetailsModel>()

    /**
     *获取订单定金比率
     */
    val receiptDepositRateModel = MutableLiveData<ReceiptDepositRateModel>()

    /**
     * 司机位置
     */
    val driverLocationDataModel = MutableLiveData<DriverLocationDataModel>()

    /**
     * Returns the deposit row's visibility and also writes orderReceiptDeposit as a side effect.
     * It returns GONE when either input is empty, leaving the old deposit text unchanged. Example:
     * price "1000" and rate "12.5" give 12.5/100 = 0.125 and 1000 × 0.125 = 125.000, which goes
     * through FeeCalculateManage.getFee with "元" appended. Non-numeric input makes the BigDecimal
     * constructor throw.
     */
    fun showReceiptDepositLayout(orderRealPrice: String?, receiptDepositRate: String?): Int {

        if (TextUtils.isEmpty(orderRealPrice) ||
                TextUtils.isEmpty(receiptDepositRate)) {
            return View.GONE
        }
        // The rate percentage is divided to three decimals with ROUND_UP before the multiply. So a
        // rate of "33.33" becomes 0.334, not 0.3333, and a price of 100 then gives 33.400.
        val decimal = BigDecimal(orderRealPrice).multiply(BigDecimal(receiptDepositRate).divide(BigDecimal(100), 3, BigDecimal.ROUND_UP))
        orderReceiptDeposit.set(FeeCalculateManage.getFee(decimal.toString()) + "元")

        return View.VISIBLE
    }

    /**
     * Has no double-click guard, so every call starts a new request.
     */
    fun getOrderDetails(orderId: String) {

        show(false)
        val orderDetailsInfo = ApiManager.projectApi.getOrderDetailsInfo(orderId)
        orderDetailsInfo.enqueue(object : CallBack<OrderDetailsModel>(true) {

            override fun success(msg: String, data: OrderDetailsModel) {
                // Observers of orderDetails receive the parsed model here.
                orderDetails.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                hidden(0)
                ToastUtil.show(msg)
                // On failure the LiveData is set to null, so observers must handle null as the
                // failed case.
                orderDetails.value = null
                processErrorCode1007(code)

            }
        }
        )
        apiCallLists.add(orderDetailsInfo)
    }

    //删除订单
    fun delOrder(listPosition: Int, orderId: String) {

        // Repeated taps within the double-click window, keyed by "delOrder", are ignored.
        if (isDoubleClick("delOrder")) return


        show(false)
        val delOrder = ApiManager.projectApi.delOrder(orderId)
        delOrder.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                ToastUtil.show(msg)
                hidden()

                EventBus.getDefault().post(DelOrderEvent(listPosition, orderId))
            }

            // Unlike the other requests here, a failure does not go through processErrorCode1007.
            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        }
        )
        apiCallLists.add(delOrder)
    }

    //取消订单
    fun cancelOrder(orderId: String) {

        if (isDoubleClick("delOrder")) return

        // Uses the app's last known position, falling back to 0.0 when none is set. The numbers
        // are sent as template strings such as "0.0".
        val lat = MyApplication.curLatLng.value?.latitude ?: 0.0
        val lng = MyApplication.curLatLng.value?.longitude ?: 0.0

        show(false)
        val cancelOrder = ApiManager.projectApi.cancelOrder(orderId, "$lat","$lng")
        cancelOrder.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                ToastUtil.show(msg)
                hidden()
                // Carries the order id so that receivers can tell which order was cancelled.
                EventBus.getDefault().post(CancelOrderSuccessEvent(orderId))
            }

            override fun fail(code: Int, msg: String) {
                hidden(0)
                ToastUtil.show(msg)
                processErrorCode1007(code)
            }
        }
        )
        apiCallLists.add(cancelOrder)
    }

    /**
     * Fetches the deposit rate and publishes it to receiptDepositRateModel; a failure publishes
     * nothing.
     */
    fun getReceiptDeposit(orderId: String) {

        if (isDoubleClick("getReceiptDeposit")) return


        show(false)
        val getReceiptDeposit = ApiManager.projectApi.getReceiptDeposit(orderId)
        getReceiptDeposit.enqueue(object : CallBack<ReceiptDepositRateModel>(true) {
            override fun success(msg: String, data: ReceiptDepositRateModel) {
                hidden()
                receiptDepositRateModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden(0)
                ToastUtil.show(msg)
                processErrorCode1007(code)
            }
        }
        )
        apiCallLists.add(getReceiptDeposit)
    }

    /**
     * Has no double-click guard and shows no success toast. It sends the current orderRealPrice,
     * and the `!!` throws only if that field was explicitly set to null, since it starts as "".
     */
    fun setOrderRealPrice(orderId: String) {

        val lat = MyApplication.curLatLng.value?.latitude ?: 0.0
        val lng = MyApplication.curLatLng.value?.longitude ?: 0.0

        show(false)
        val setOrderRealPrice = ApiManager.projectApi.setOrderRealPrice(orderId, "$lat", "$lng", orderRealPrice.get()!!)
        setOrderRealPrice.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                // Other screens learn of the saved price only through this event; nothing in this
                // class changes on success.
                EventBus.getDefault().post(InputRealPriceEvent())
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                hidden(0)
                ToastUtil.show(msg)
                processErrorCode1007(code)
            }
        }
        )
        apiCallLists.add(setOrderRealPrice)
    }

    // 运单 确认收货
    fun confirmReceivingGoods(orderId: String) {

        // Confirms receipt of the goods with the current position; on success it posts the event
        // before hiding the indicator and showing the toast.
        if (isDoubleClick("confirmReceivingGoods")) return

        val lat = MyApplication.curLatLng.value?.latitude ?: 0.0
        val lng = MyApplication.curLatLng.value?.longitude ?: 0.0

        show(false)
        val confirmReceivingGoods = ApiManager.projectApi.confirmReceivingGoods(orderId, "$lat", "$lng")
        confirmReceivingGoods.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                EventBus.getDefault().post(ConfirmReceivingGoodsEvent())
                hidden()
                ToastUtil.show(msg)
            }

            override fun fail(code: Int, msg: String) {
                hidden(0)
                ToastUtil.show(msg)
                processErrorCode1007(code)
            }
        }
        )
        apiCallLists.add(confirmReceivingGoods)
    }

    //确认收款
    fun confirmReceipt(orderId: String) {

        // Confirms receipt of payment. It follows the same flow as confirmReceivingGoods but calls
        // confirmReceipt and posts ConfirmReceiptEvent.
        if (isDoubleClick("confirmReceipt")) return

        val lat = MyApplication.curLatLng.value?.latitude ?: 0.0
        val lng = MyApplication.curLatLng.value?.longitude ?: 0.0

        show(false)
        val confirmReceivingGoods = ApiManager.projectApi.confirmReceipt(orderId, "$lat", "$lng")
        confirmReceivingGoods.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                EventBus.getDefault().post(ConfirmReceiptEvent())
                hidden()
                ToastUtil.show(msg)
            }

            override fun fail(code: Int, msg: String) {
                hidden(0)
                ToastUtil.show(msg)
                processErrorCode1007(code)
            }
        }
        )
        apiCallLists.add(confirmReceivingGoods)
    }

    /**
    获取司机位置
     */
    fun getDriverLocation(userId: String) {
        // The double-click check runs before the empty-id check, so a call with an empty id still
        // starts the guard window.
        if (isDoubleClick("getDriverLocation")) return

        if (TextUtils.isEmpty(userId)) {
            return
        }

        show(false)
        val getDriverLocationDataModel = ApiManager.projectApi.getDriverLocationDataModel(userId)
        getDriverLocationDataModel.enqueue(object : CallBack<DriverLocationDataModel>(true) {
            override fun success(msg: String, data: DriverLocationDataModel) {
                hidden()
                // The location is published only on success; a failure leaves the previous value
                // in place.
                driverLocationDataModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden(0)
                ToastUtil.show(msg)
                processErrorCode1007(code)
            }
        }
        )
        apiCallLists.add(getDriverLocationDataModel)
    }
    //错误码10007时关闭订单详情页和订单协议页
    private fun processErrorCode1007(code:Int){
        // Only code 10007 acts; it finishes any open OrderDetailsActivity and
        // OrderAgreementActivity through AppManager, and every other code is ignored.
        if(code==10007){
            AppManager.finishActivity(OrderDetailsActivity::class.java)
            AppManager.finishActivity(OrderAgreementActivity::class.java)
        }

    }
}
