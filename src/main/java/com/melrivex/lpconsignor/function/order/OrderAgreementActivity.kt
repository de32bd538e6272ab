/*
 * Shows a read-only summary of one order on the screen for signing the goods transport agreement.
 * start passes the order id in the Intent extras, onReceiveBundleFromPre reads it back, and
 * onInitComponent subscribes to the view model's orderDetails before asking it to load that id.
 * Each non-null result fills the shipper, route, time, payment, fee and carrier views. An EventBus
 * network event reloads the same order when the connection returns, and the cancel button just
 * closes the screen.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActOrderAgreementBinding
import com.melrivex.lpconsignor.function.order.mvvm.DriverInfoModelBean
import com.melrivex.lpconsignor.function.order.mvvm.OrderDetailsModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.FeeManage
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.Subscribe

class OrderAgreementActivity : BaseActivity<ActOrderAgreementBinding>() {

    companion object {

        /**
         * The id is stored under Constant.keys.ORDER_ID, the same key onReceiveBundleFromPre
         * reads.
         */
        fun start(context: Context, orderId: String) {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            val intent = Intent(context, OrderAgreementActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Created on first access and scoped to this activity, so the data binding and the observer
     * share one instance.
     */
    val viewModel : OrderViewModel by lazy {
        ViewModelProviders.of(this).get(OrderViewModel::class.java)
    }

    /**
     * These are lazy because getString needs the activity's resources, which are not ready while
     * fields are initialized.
     */
    val textLoadingTime: String by lazy { getString(R.string.loading_time) }
    val textUnLoadingTime: String by lazy { getString(R.string.unloading_time) }
    val textReceiver: String by lazy{ getString(R.string.receiver)}
    val textWeightUnit :String by lazy{ getString(R.string.weight_unit)}
    val textVolumeUnit :String by lazy{ getString(R.string.volume_unit)}
    val textYuanUnit :String by lazy{ getString(R.string.yuan_unit)}
    /**
     * Stays "0" when no id was passed, and that value is still sent to getOrderDetails.
     */
    var orderId : String = "0"
    /**
     * Returning true opts this screen in to EventBus, which onNetWorker needs to receive events.
     */
    override fun onSetEventBus() = true
    override fun onLayoutId() = R.layout.act_order_agreement

    override fun onInitViewDataBinding(binding: ActOrderAgreementBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        // A missing key falls back to "0" rather than null.
        orderId = bundle.getString(Constant.keys.ORDER_ID, "0")
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set("签署货物运输协议")
    }

    override fun onInitComponent() {
        super.onInitComponent()

        // 隐藏收货人信息
        findViewById<TextView>(R.id.tv_receiver_name_and_phone).visibility = View.GONE
        findViewById<ImageView>(R.id.btn_call_receiver).visibility = View.GONE

        // Bound to this activity's lifecycle. Every later result, including reloads after a
        // reconnect, rewrites the same views.
        viewModel.orderDetails.observe(this, object :Observer<OrderDetailsModel>{
            override fun onChanged(orderDetail: OrderDetailsModel?) {
                // A null result is skipped, so the views keep whatever they showed before.
                orderDetail?.let {
                    val orderStatus = orderDetail.status
                    val user_info = orderDetail.user_info

                    findViewById<TextView>(R.id.tv_shipper_name).text = orderDetail.shipper
                    findViewById<TextView>(R.id.tv_province_city_districts).text = "${orderDetail.start_province}/${orderDetail.start_city}/${orderDetail.start_area}"
                    findViewById<TextView>(R.id.tv_start_address).text = orderDetail.start_address
                    findViewById<TextView>(R.id.tv_loading_time).text = "$textLoadingTime${DateManger.getLoadingTimeText(orderDetail.loading_time.toLong())}"

                    findViewById<TextView>(R.id.tv_province_city_districts_for_end).text = "${orderDetail.end_province}/${orderDetail.end_city}/${orderDetail.end_area}"
                    findViewById<TextView>(R.id.tv_end_address).text = orderDetail.end_address
                    findViewById<TextView>(R.id.tv_unloading_time).text = "$textUnLoadingTime${DateManger.getUnLoadingTimeText(orderDetail.unloading_time.toLong())}"

                    findViewById<TextView>(R.id.tv_pay_type).text = Constant.payType.getPayTypeString(orderDetail.pay_type)
                    // The days-until-final-payment row appears only for arrival payment. Its text
                    // is set either way.
                    findViewById<View>(R.id.layout_order_last_pay_fee_day).visibility = if (Constant.payType.TYPE_ARRIVE_PAY == orderDetail.pay_type) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.tv_last_pay_fee_day).text = "${orderDetail.days}天"

                    // Both branches below replace these starting values.
                    var fee = FeeManage.getFee("0")
                    var feeTip = "（参考价格）"
                    // A status below STATUS_CONFIRM_FREIGHT_FEE shows reference_amount as a
                    // reference price. At or above it, pay_amount is shown with a tip that it
                    // includes the receipt deposit.
                    if(orderStatus < Constant.orderStatus.STATUS_CONFIRM_FREIGHT_FEE) {
                        feeTip = "（参考价格）"
                        fee = FeeManage.getFee(orderDetail.reference_amount)
                    }else{ // 确认运费后显示支付金额
                        feeTip = "（包含回单押金）"
                        fee = FeeManage.getFee(orderDetail.pay_amount)
                    }

                    findViewById<TextView>(R.id.tv_total_fee).text = "$textYuanUnit$fee"
                    findViewById<TextView>(R.id.tv_total_fee_tip).text = feeTip
                    findViewById<TextView>(R.id.tv_supplementary_remark).text = orderDetail.remark

                    // 承运人信息
                    val layoutCarrier = findViewById<LinearLayout>(R.id.layout_carrier)
                    // The carrier block is visible only for statuses from STATUS_DRIVER_TAKE_ORDER
                    // up to, but not including, STATUS_CANCEL_ORDER.
                    layoutCarrier.visibility =
                        if(orderStatus >= Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER && orderStatus < Constant.orderStatus.STATUS_CANCEL_ORDER) View.VISIBLE else View.GONE
                    // When driver_info is null, the carrier name and plate keep their previous
                    // text.
                    orderDetail.driver_info?.let {
                        val driver: DriverInfoModelBean = it
                        findViewById<TextView>(R.id.tv_carrier_name).text = driver.realname
                        findViewById<TextView>(R.id.tv_carrier_lisence_plate).text = driver.license_plate
                    }
                }
            }
        })
        // This runs after the observer is attached and relies on orderId having been read from the
        // bundle already.
        viewModel.getOrderDetails(orderId)
    }

    override fun onInitListener() {
        super.onInitListener()


        // Cancel only closes the screen and sends nothing to the view model.
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            finish()
        }


    }

    /**
     * Only connect events trigger a reload. Disconnect events are ignored.
     */
    @Subscribe
    fun onNetWorker(event: NetWorkConnectEvent) {
        if(event.isConnected) {
            viewModel.getOrderDetails(orderId)
        }
    }


}
