/*
 * Binds each order-history row from an FHListModelBean: it fills the route, vehicle and cargo
 * text, hides the contact, phone, time, train and storage-type views, and sets up the delete and
 * edit buttons. The listType given at construction is fixed for the adapter's life and picks a
 * status colour and label through the two lazy fields. Delete opens a dialog with the row position
 * and order id. Edit opens the publish screen for that order.
 */
package com.melrivex.lpconsignor.function.order.adapter

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.valbeto.frame.base.utils.StringUtils
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.main.MainFHListFragment
import com.melrivex.lpconsignor.function.main.mvvm.FHListModelBean
import com.melrivex.lpconsignor.function.order.DelOrderDialog
import com.melrivex.lpconsignor.function.order.PublishOrderActivity
import com.melrivex.lpconsignor.manager.CarModelTextManager
import com.melrivex.lpconsignor.manager.DialogManager

class OrderHistoryListAdapter(val listType: String) : MyQuickAdapter<FHListModelBean>(
    R.layout.item_order_list_for_history, mutableListOf()
) {

    /**
     * Each label is read from string resources once, on first access, and then reused for every
     * row.
     */
    val textLoadingTime by lazy { StringUtils.getString(R.string.loading_time) }
    val textUnLoadingTime by lazy { StringUtils.getString(R.string.unloading_time) }
    val textReceiver by lazy { StringUtils.getString(R.string.receiver) }
    val textWeightUnit by lazy { StringUtils.getString(R.string.weight_unit) }
    val textVolumeUnit by lazy { StringUtils.getString(R.string.volume_unit) }
    /**
     * Computed once on first access, so it reflects listType at that moment. Since listType is a
     * val, a new adapter is needed to change the status.
     */
    val statusTextColorRes by lazy { getStatusColorRes() }
    val statusText by lazy { getStatusTextText() }
    val textYuanUnit by lazy { StringUtils.getString(R.string.yuan_unit) }

    /**
     * Listeners are set again on every bind, which replaces the ones from a recycled view so
     * clicks act on the item now shown.
     */
    override fun convert(helper: BaseViewHolder, item: FHListModelBean) {
        super.convert(helper, item)
        helper.setText(R.id.tv_car_model_title, "用车类型")
        // Province, city and area are joined with "/", e.g. "A/B/C".
        helper.setText(R.id.tv_start_place, item.start_province+"/"+item.start_city+"/"+item.start_area)
        // In this adapter library, setGone(id, false) sets the view to GONE.
        helper.setGone(R.id.tv_start_contact_name, false)
        helper.setGone(R.id.tv_start_contact_phone, false)
        helper.setText(R.id.tv_end_place,item.end_province+"/"+item.end_city+"/"+item.end_area)
        helper.setGone(R.id.iv_train, false)
        helper.setGone(R.id.tv_godown_type, false)
        helper.setGone(R.id.tv_use_time,false)
        helper.setGone(R.id.tv_phone,false)
        helper.setText(R.id.tv_car_model,CarModelTextManager.getCarModelText(item.car_model,item.car_spec,item.car_use_type))
        // The amount is followed directly by the unit text with no space, e.g. "12" plus the
        // weight unit.
        helper.setText(R.id.tv_weight, "${item.goods_weight}$textWeightUnit")
        helper.setText(R.id.tv_size, "${item.goods_volume}$textVolumeUnit")
        helper.getView<View>(R.id.btn_delete_order).setOnClickListener {
            // layoutPosition is read when the button is clicked, not when the row is bound. The
            // order id also serves as the tag passed to DialogManager.
            DialogManager.show(DelOrderDialog.newInstance(helper.layoutPosition, item.order_id),item.order_id.toString())
        }
        helper.getView<View>(R.id.btn_edit).setOnClickListener {
            PublishOrderActivity.start(mContext, item.order_id) //编辑已发布的订单
        }
    }

    /**
     * Unmatched or cancelled list types both fall back to grey.
     */
    fun getStatusColorRes(): Int {
        return if (listType == MainFHListFragment.TYPE_PUBLISH) {
            R.color.colorTextGreen
        } else if (listType == MainFHListFragment.TYPE_TRANSITING) {
            R.color.colorTextPrimary
        } else if (listType == MainFHListFragment.TYPE_COMPLETE) {
            R.color.colorTextBlue
        } else if (listType == MainFHListFragment.TYPE_CANCEL) {
            R.color.colorTextGray
        } else {
            R.color.colorTextGray
        }
    }

    /**
     * Any list type other than the four known ones gives an empty label.
     */
    fun getStatusTextText(): String {
        return if (listType == MainFHListFragment.TYPE_PUBLISH) {
            mContext.getString(R.string.waite_take_order)
        } else if (listType == MainFHListFragment.TYPE_TRANSITING) {
            mContext.getString(R.string.transiting)
        } else if (listType == MainFHListFragment.TYPE_COMPLETE) {
            mContext.getString(R.string.completed)
        } else if (listType == MainFHListFragment.TYPE_CANCEL) {
            mContext.getString(R.string.canceled)
        } else {
            ""
        }
    }
}
