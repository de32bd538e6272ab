/*
 * Collects the start and end addresses and the loading and unloading times for a new order,
 * holding all values in the fragment-scoped PublishOrderViewModel that the layout binds to.
 * Tapping an address button records which address is being chosen and opens the map screen. The
 * result comes back as an EventBus event and is routed by that choice. A start address is applied
 * only after the fee-rules service list for its province and city comes back non-empty. The
 * unloading picker stays blocked until a loading time exists, and the next-step button saves the
 * model before advancing.
 */
package com.melrivex.lpconsignor.function.order

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.valbeto.frame.base.utils.SoftKeyBoardUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseFragment
import com.melrivex.lpconsignor.databinding.FragPublishOrderForAddressBinding
import com.melrivex.lpconsignor.function.order.event.NextStepEvent
import com.melrivex.lpconsignor.function.order.mvvm.FeeRulesViewModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel
import com.melrivex.lpconsignor.function.search_address.SelectAddressMapActivity
import com.melrivex.lpconsignor.function.search_address.event.SelectAreaListBeanEvent
import com.melrivex.lpconsignor.manager.PickerViewManager

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PublishOrderAddressFragment : BaseFragment<FragPublishOrderForAddressBinding>() {

    /**
     * ViewModelProviders.of(this) scopes both view models to this fragment, so they survive
     * configuration changes but are not shared with the activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(PublishOrderViewModel::class.java)
    }
    val feeRulesViewModel by lazy {
        ViewModelProviders.of(this).get(FeeRulesViewModel::class.java)
    }
    /**
     * Stored in curSelectAddress before the map screen opens, so onSelectAreaListBeanEvent knows
     * which address the returned place fills.
     */
    var SELECT_START_ADDRESS = 1
    var SELECT_END_ADDRESS = 2
    // 0 until the user picks which address to select
    var curSelectAddress = 0
    val pickerManager by lazy {
        PickerViewManager<String>(context)
    }

    /**
     * Created once on first use, so it holds the time the loading picker was first built, not the
     * time of each later opening.
     */
    val startCalendarForLoading by lazy {
        Calendar.getInstance()
    }

    /**
     * Holds a builder rather than a picker, so each click builds a fresh picker from it. The
     * listener reaches binding.viewModel, which is set only in onInitBinding.
     */
    val loadingPickerViewBuild by lazy {
        pickerManager.getTimePickerView(
                booleanArrayOf(true, true, true, true, true, false),
                startCalendarForLoading,
                null,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        // 精确到秒
                        if (date != null) {
                            // Milliseconds are divided down to whole seconds and stored as a
                            // string, e.g. 90061500 ms becomes "90061".
                            binding.viewModel!!.loadingTimeStamp.set("" + date.time / 1000)
                        }
                    }
                }).setTitleText("装货时间")
    }
    val unLoadingPickerViewBuild by lazy {
        pickerManager.getTimePickerView(
                booleanArrayOf(true, true, true, true, true, false),
                null, null,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {
                        if (date != null) {
                            binding.viewModel!!.unLoadingTimeStamp.set("" + date.time / 1000)
                        }
                    }
                }).setTitleText("卸货时间")
    }

    override fun onInitBinding(binding: FragPublishOrderForAddressBinding) {
        super.onInitBinding(binding)
        binding.viewModel = this.viewModel
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // Fills the bound fields from the stored request; the next-step button writes them back
        // with savePublishOrderRQModelForAddress.
        viewModel.showPublishOrderRQModelForAddress()
    }

    override fun onInitListener() {
        super.onInitListener()
        view!!.findViewById<TextView>(R.id.btn_select_start_address).setOnClickListener {
            curSelectAddress = SELECT_START_ADDRESS
            SelectAddressMapActivity.start(context)
        }
        view!!.findViewById<TextView>(R.id.btn_select_end_address).setOnClickListener {
            curSelectAddress = SELECT_END_ADDRESS
            SelectAddressMapActivity.start(context)
        }
        view!!.findViewById<TextView>(R.id.btn_select_loading_time).setOnClickListener {
            SoftKeyBoardUtils.hideSoftInput(activity)
            loadingPickerViewBuild.build().show(view!!.findViewById<TextView>(R.id.btn_select_loading_time))
        }
        view!!.findViewById<TextView>(R.id.btn_select_unloading_time).setOnClickListener {
            // A null or empty loading time counts as 0 and blocks the picker; a non-numeric string
            // would make toLong throw.
            val loadingTimeStampLong =
                    if (TextUtils.isEmpty(viewModel.loadingTimeStamp.get())) 0L else viewModel.loadingTimeStamp.get()!!.toLong()
            if (loadingTimeStampLong > 0) {
                SoftKeyBoardUtils.hideSoftInput(activity)
                val calendar = Calendar.getInstance()
                // Seconds are turned back into milliseconds, e.g. "90061" becomes Date(90061000).
                calendar.time = Date(loadingTimeStampLong * 1000L)
                // Sets the start bound at the loading time and leaves the end open, so unloading
                // cannot be picked before loading. The shared builder is re-ranged on every click,
                // so a changed loading time is picked up.
                unLoadingPickerViewBuild.setRangDate(calendar, null)
                unLoadingPickerViewBuild.build().show()
            } else {
                ToastUtil.show("请先选择选择装货时间")
            }
        }

        view!!.findViewById<Button>(R.id.btn_next_step).setOnClickListener {
            // The model is saved before the step event is posted, so the next step sees the
            // updated addresses and times.
            viewModel.savePublishOrderRQModelForAddress()
            EventBus.getDefault().post(NextStepEvent(PublishOrderActivity.STEP_1))
        }
    }


    @Subscribe
    fun onSelectAreaListBeanEvent(event: SelectAreaListBeanEvent) {
        if (this.curSelectAddress == SELECT_START_ADDRESS) {
            // Earlier observers are removed first, so only the observer for the latest
            // start-address event stays attached; the list held from an earlier request is skipped.
            feeRulesViewModel.serviceListForFeeRuleModel.removeObservers(this)
            // A LiveData sends its current value to a newly attached observer at once, so this
            // captured list would be applied to the new address without the identity check below.
            val previousServiceList = feeRulesViewModel.serviceListForFeeRuleModel.value
            feeRulesViewModel.serviceListForFeeRuleModel.observe(this, Observer {
                if (previousServiceList != null && it === previousServiceList) return@Observer
                // A null or empty list leaves every start field unchanged, so any earlier start
                // address stays in place.
                if (it != null && !it.lists.isEmpty()) {
                    viewModel.startAddressProvinceText.set(event.province.name)
                    viewModel.startAddressCityText.set(event.city.name)
                    viewModel.startAddressAreaText.set(event.districts.name)
                    viewModel.startAddressProvinceId.set("" + event.province.id)
                    viewModel.startAddressCityId.set("" + event.city.id)
                    viewModel.startAddressAreaId.set("" + event.districts.id)
                    val itemLatLng = event.poiItem.latLonPoint
                    viewModel.startAddressLat.set("" + itemLatLng.latitude)
                    viewModel.startAddressLng.set("" + itemLatLng.longitude)
                    view!!.findViewById<EditText>(R.id.et_start_address).setText(event.poiItem.title)
                } else {
                    ToastUtil.show("当前城市的业务很快开通，请耐心等候~")
                }
            })
            // The request is made only after the observer is attached, so its result cannot arrive
            // before anything is listening.
            feeRulesViewModel.getServiceListForFeeRulesByProvince("${event.province.id}", "${event.city.id}")
        } else if (curSelectAddress == SELECT_END_ADDRESS) {
            // The end address has no service-list check and is applied straight from the event.
            viewModel.endAddressProvinceText.set(event.province.name)
            viewModel.endAddressCityText.set(event.city.name)
            viewModel.endAddressAreaText.set(event.districts.name)
            viewModel.endAddressProvinceId.set("" + event.province.id)
            viewModel.endAddressCityId.set("" + event.city.id)
            viewModel.endAddressAreaId.set("" + event.districts.id)
            val itemLatLng = event.poiItem.latLonPoint
            viewModel.endAddressLat.set("" + itemLatLng.latitude)
            viewModel.endAddressLng.set("" + itemLatLng.longitude)
            view!!.findViewById<EditText>(R.id.et_end_address).setText(event.poiItem.title)
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.frag_publish_order_for_address
    }

    override fun onSetEventBus(): Boolean {
        return true
    }


}
