/*
 * Shows on a map where the driver of one order is. The order id comes in through the start bundle,
 * and the activity asks for the order details. The orderDetails observer then uses the order
 * status to decide whether to fetch the driver location. Location results from
 * driverLocationDataModel go to DriverMapFragment.addDriverMarker. The top-right button, a network
 * reconnect and onStart each rerun part of this chain.
 */
package com.melrivex.lpconsignor.function.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.widget.TextView

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.databinding.ActDriverLocationMapBinding
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent

import org.greenrobot.eventbus.Subscribe

class DriverLocationActivity : BaseActivity<ActDriverLocationMapBinding>() {
    /**
     * Defaults to "0", which is also the fallback read from the bundle when ORDER_ID is absent.
     */
    var orderId: String = "0"
    val viewModel: OrderViewModel by lazy { ViewModelProviders.of(this).get(OrderViewModel::class.java) }
    val mapFragment: DriverMapFragment by lazy { DriverMapFragment() }
    /**
     * Stays empty until an order with a status in the tracked range arrives, and getDriverLocation
     * sends whatever value it holds at that moment.
     */
    var driverUserId = ""

    override fun onLayoutId(): Int {
        return R.layout.act_driver_location_map
    }

    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
        orderId = bundle.getString(Constant.keys.ORDER_ID, "0")
    }

    override fun onInitViewDataBinding(binding: ActDriverLocationMapBinding) {
        super.onInitViewDataBinding(binding)

        binding.viewModel = viewModel
    }

    override fun onInitComponent() {
        super.onInitComponent()

        viewModel.topBarTitle.set("司机位置")
        findViewById<TextView>(R.id.btn_right).setTextColor(resources.getColor(R.color.colorTextBlack))

        viewModel.setOnTopRightTvBtnClickListener(object : BaseViewModel.OnTopRightBtnClickListener {
            override fun onClick() {
                getDriverLocation()
            }
        })

        // The single lazily created mapFragment replaces whatever occupies R.id.fl.
        supportFragmentManager.beginTransaction().replace(R.id.fl, mapFragment).commit()


        // Null emissions are ignored, and each non-null result goes straight to the map fragment,
        // which clears the previous marker when the result has entries.
        viewModel.driverLocationDataModel.observe(this, Observer { data ->
            data?.apply {
                mapFragment.addDriverMarker(this)
            }
        })

        viewModel.orderDetails.observe(this, Observer { order ->
            order?.apply {

                // Address parts are joined with no separator, so province, city, area and street
                // read as one continuous string.
                viewModel.startAddress.set(this.start_province + this.start_city + this.start_area + this.start_address)
                viewModel.endAddress.set(this.end_province + this.end_city + this.end_area + this.end_address)
                // Statuses strictly above STATUS_DRIVER_TAKE_ORDER up to and including
                // STATUS_COMPLETE_ORDER show the right button text and load the driver position;
                // any other status blanks the button text and removes the marker.
                when (this.status) {
                    in (Constant.orderStatus.STATUS_DRIVER_TAKE_ORDER + 1)..Constant.orderStatus.STATUS_COMPLETE_ORDER -> {
                        viewModel.topBarRightBtnText.set("刷新")
                        // This must come before getDriverLocation, since that call reads the
                        // field.
                        driverUserId = this.driver_user_id
                        getDriverLocation()
                    }
                    else ->        {
                        viewModel.topBarRightBtnText.set("")
                        mapFragment.clearMarker()
                    }
                }
            }
        })

        viewModel.getOrderDetails(orderId)
    }

    override fun onStart() {
        super.onStart()
        // Reloading on every start refreshes the status and, through the orderDetails observer,
        // the driver position when the screen comes back.
        viewModel.getOrderDetails(orderId)

    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    @Subscribe
    fun onNetWorkEvent(event: NetWorkConnectEvent) {
        // Only a connected event triggers a reload, and disconnect events are ignored.
        if (event.isConnected) {
            viewModel.getOrderDetails(orderId)
        }
    }

    override fun onInitListener() {
        super.onInitListener()
    }

    private fun getDriverLocation(){
            viewModel.getDriverLocation(driverUserId)
    }


    companion object {
        /**
         * Puts orderId under ORDER_ID in the intent extras, where onReceiveBundleFromPre reads it
         * back.
         */
        fun start(context: Context, orderId:String) {
            val bundle = Bundle()
            bundle.putString(Constant.keys.ORDER_ID, orderId)
            val intent = Intent(context, DriverLocationActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
