/*
 * Binds each shipper order row: its status, publish time, distance, loading and unloading place,
 * address and time, receiver, vehicle and goods figures. The listType passed at construction never
 * changes. It picks the status wording and one status color shared by all rows, and it decides
 * whether the cancel area shows. Tapping cancel posts a CancelOrderEvent with the row's order_id
 * to the default EventBus instead of calling back into the adapter. Label strings load lazily once
 * per adapter and are prefixed to row values.
 */
package com.melrivex.lpconsignor.function.main.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.valbeto.frame.base.utils.StringUtils
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.main.MainFHListFragment
import com.melrivex.lpconsignor.function.main.mvvm.FHListModelBean
import com.melrivex.lpconsignor.function.order.event.CancelOrderEvent
import com.melrivex.lpconsignor.manager.CarModelTextManager
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.DistanceValueManage
import com.melrivex.lpconsignor.manager.PhoneManager
import org.greenrobot.eventbus.EventBus

class OrderListForFHAdapter(val listType: String) :
    MyQuickAdapter<FHListModelBean>(R.layout.item_order_list_for_fh, arrayListOf()) {

    val textLoadingTime: String by lazy { StringUtils.getString(R.string.loading_time) }
    val textUnLoadingTime: String by lazy {
        StringUtils.getString(R.string.unloading_time)
    }
    val textReceiver: String by lazy { StringUtils.getString(R.string.receiver) }
    val textWeightUnit: String by lazy { StringUtils.getString(R.string.weight_unit) }
    val textVolumeUnit: String by lazy { StringUtils.getString(R.string.volume_unit) }
    val textYuanUnit: String by lazy { StringUtils.getString(R.string.yuan_unit) }
    /**
     * Resolved on the first bind from listType, so each row in this adapter gets the same color
     * resource.
     */
    val statusTextColorRes: Int by lazy { getStatusColorRes() }

    override fun convert(helper: BaseViewHolder, item: FHListModelBean) {
        super.convert(helper, item)
        helper.setText(R.id.tv_status_for_yd, getStatusTextText(item.status))
        helper.getView<TextView>(R.id.tv_status_for_yd).setTextColor(mContext.resources.getColor(statusTextColorRes))

        helper.setText(R.id.tv_publish_time, DateManger.getPublishOrderTime(item.create_time.toLong()))
        // setGone takes a visibility flag, so passing false hides the total-distance block and its
        // divider in every row.
        helper.setGone(R.id.layout_order_total_distance_for_publish_time, false)
        helper.setGone(R.id.line_for_publish_time, false)
        helper.setText(R.id.tv_distance, DistanceValueManage.getDistanceValueKm(item.km))

        // Region parts are joined with slashes, for example province, city and area become
        // "A/B/C".
        helper.setText(R.id.tv_loading_place, item.start_province + "/" + item.start_city + "/" + item.start_area)
        helper.setText(R.id.tv_loading_address, item.start_address)
        helper.setText(
            R.id.tv_loading_time,
            textLoadingTime + DateManger.getLoadingTimeText(item.loading_time.toLong())
        )

        helper.setText(R.id.tv_unloading_place, item.end_province + "/" + item.end_city + "/" + item.end_area)
        helper.setText(R.id.tv_unloading_address, item.end_address)
        helper.setText(
            R.id.tv_unloading_time,
            textUnLoadingTime + DateManger.getUnLoadingTimeText(item.unloading_time.toLong())
        )

        // The receiver label, the consignee name, a space and the phone as returned by
        // PhoneManager.processPhone are concatenated.
        helper.setText(
            R.id.tv_receiver_info,
            textReceiver + item.consignee + " " + PhoneManager.processPhone(item.consignee_tel)
        )

        helper.setGone(R.id.line_for_receiver, false)
        helper.setText(
            R.id.tv_car_text, CarModelTextManager.getCarModelText(item.car_model, item.car_spec, item.car_use_type)
        )
        // The unit label is appended with no separator, so a weight of "10" becomes "10" plus the
        // weight unit text.
        helper.setText(R.id.tv_goods_weight, item.goods_weight + textWeightUnit)
        helper.setText(R.id.tv_goods_volume, item.goods_volume + textVolumeUnit)
        // The cancel area is visible only when listType equals TYPE_PUBLISH; in other lists it is
        // gone, though the listener below is still set.
        helper.setGone(R.id.layout_cancel_order_for_fh, listType == MainFHListFragment.TYPE_PUBLISH)
        // The listener is set again on every bind, so a recycled row posts the order_id of the
        // item it currently shows.
        helper.getView<View>(R.id.layout_cancel_order_for_fh).setOnClickListener {
            EventBus.getDefault().post(CancelOrderEvent(item.order_id))
        }
    }

    /**
     * Cancel and any unrecognised list type both map to the gray text color.
     */
    fun getStatusColorRes(): Int {
        return when {
            listType == MainFHListFragment.TYPE_PUBLISH -> {
                R.color.colorTextGreen
            }
            listType == MainFHListFragment.TYPE_TRANSITING -> {
                R.color.colorTextPrimary
            }
            listType == MainFHListFragment.TYPE_COMPLETE -> {
                R.color.colorTextBlue
            }
            listType == MainFHListFragment.TYPE_CANCEL -> {
                R.color.colorTextGray
            }
            else -> {
                R.color.colorTextGray
            }
        }
    }

    /**
     * Only the transiting list uses status, passing it to Constant.orderStatus. The other known
     * types return fixed strings, and an unknown type yields an empty string.
     */
    fun getStatusTextText(status: Int): String {
        return when {
            listType == MainFHListFragment.TYPE_PUBLISH -> {
                mContext.getString(R.string.waite_take_order)
            }
            listType == MainFHListFragment.TYPE_TRANSITING -> {
                Constant.orderStatus.getStatusTextForOrderList(status)
            }
            listType == MainFHListFragment.TYPE_COMPLETE -> {
                mContext.getString(R.string.completed)
            }
            listType == MainFHListFragment.TYPE_CANCEL -> {
                mContext.getString(R.string.canceled)
            }
            else -> {
                ""
            }
        }
    }
}
