/*
 * Binds each insurance record to an item_insurance_record row, showing the status text in a color
 * that depends on the status, plus the creation time, the start and end regions, the goods, the
 * insurance fee, the vehicle model, and the weight and volume. The address, coordinate and
 * receiver views are hidden on every row. Unit strings load lazily once per adapter instance.
 */
package com.melrivex.lpconsignor.function.insurance.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.valbeto.frame.base.utils.StringUtils
import com.melrivex.lpconsignor.Constant.orderStatus
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceRecordListModelBean
import com.melrivex.lpconsignor.manager.CarModelTextManager
import com.melrivex.lpconsignor.manager.DateManger
import com.melrivex.lpconsignor.manager.FeeCalculateManage

class InsuranceRecordListAdapter : MyQuickAdapter<InsuranceRecordListModelBean>(R.layout.item_insurance_record, ArrayList()) {

    val textLoadingTime: String by lazy { StringUtils.getString(R.string.loading_time) }
    val textUnLoadingTime: String by lazy { StringUtils.getString(R.string.unloading_time) }
    val textReceiver: String by lazy { StringUtils.getString(R.string.receiver) }
    val textWeightUnit: String by lazy { StringUtils.getString(R.string.weight_unit) }
    val textVolumeUnit: String by lazy { StringUtils.getString(R.string.volume_unit) }
    val textYuanUnit: String by lazy { StringUtils.getString(R.string.yuan_unit) }


    override fun convert(helper: BaseViewHolder, item: InsuranceRecordListModelBean) {
        super.convert(helper, item)
        helper.setText(R.id.tv_status_for_yd, orderStatus.getStatusTextForOrderList(item.status))

        // The color comes from getStatusColorRes, so the status text and its color always come
        // from the same item.status value.
        helper.getView<TextView>(R.id.tv_status_for_yd).setTextColor(mContext.resources.getColor(getStatusColorRes(item.status)))
        // An empty create_time falls back to 0. Any other value is parsed with toLong, which
        // throws on non-numeric text.
        helper.setText(R.id.tv_create_time, DateManger.getPublishOrderTime(if (TextUtils.isEmpty(item.create_time)) 0 else item.create_time.toLong()))
        // start
        helper.setText(R.id.tv_start_area, "${item.start_province}/${item.start_city}/${item.start_area}")
        // In this adapter library, setGone with false sets the view to GONE, so these rows never
        // show start details.
        helper.setGone(R.id.tv_lon_start, false)
        helper.setGone(R.id.tv_start_address, false)
        //end
        helper.setText(R.id.tv_end_area, "${item.end_province}/${item.end_city}/${item.end_area}")
        // The end address and receiver views, including the call button, are hidden the same way.
        helper.setGone(R.id.tv_end_address, false)
        helper.setGone(R.id.tv_lon_end, false)
        helper.setGone(R.id.tv_receiver, false)
        helper.setGone(R.id.btn_call_receiver, false)

        helper.setText(R.id.tv_merchandise, item.goods_desc)
        // The yuan unit is placed before the formatted fee, while the weight and volume units
        // below are appended after the value.
        helper.setText(R.id.tv_insurance_price, textYuanUnit + FeeCalculateManage.getFee(item.insurance_fee))
        helper.setText(R.id.tv_car_model, CarModelTextManager.getCarModelText(item.car_model, item.car_spec, item.car_use_type))

        helper.setText(R.id.tv_weight, item.goods_weight + textWeightUnit)
        helper.setText(R.id.tv_volume, item.goods_volume + textVolumeUnit)
    }


    /**
     * 不同状态颜色不同
     */
    fun getStatusColorRes(status: Int): Int {
        // The branches are checked in order, so the first threshold that matches wins: a status
        // below STATUS_DRIVER_TAKE_ORDER is green, and any status above STATUS_CLOSE_ORDER also
        // falls through to gray.
        return when {
            status < orderStatus.STATUS_DRIVER_TAKE_ORDER -> R.color.colorTextGreen
            status <= orderStatus.STATUS_CONFIRM_RECEIPT -> R.color.colorTextPrimary
            status <= orderStatus.STATUS_COMPLETE_ORDER -> R.color.colorTextBlue
            status <= orderStatus.STATUS_CLOSE_ORDER -> R.color.colorTextGray
            else -> R.color.colorTextGray
        }
    }
}
