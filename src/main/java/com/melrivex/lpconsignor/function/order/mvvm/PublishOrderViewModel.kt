/*
 * Drives a multi-step order publishing flow by keeping one draft PublishOrderRQModel in Hawk under
 * KEY_SAVE_PUBLISH_ORDER_RQ_MODEL and copying the observable form fields inherited from
 * OrderViewModel into and out of it. Each save* method reads the stored draft, overwrites its own
 * step's fields and writes it back, so earlier steps' values survive. The show* methods refill the
 * form from the draft only when the "publish again" flag is set, which
 * saveOrderDetailsModel2PublishOrderRQModel and saveIsPublishAgainModel prepare beforehand.
 * publishOrder ends the flow: it uploads the draft's picture paths, adds the payment fields, sends
 * the order, then broadcasts an event and closes the order screens.
 */
package com.melrivex.lpconsignor.function.order.mvvm

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModelProviders
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.RegexUtil
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.api.viewModel.upload.OnUploadResultListener
import com.melrivex.lpconsignor.api.viewModel.upload.UploadViewModel
import com.melrivex.lpconsignor.function.order.OrderAgreementForPublishActivity
import com.melrivex.lpconsignor.function.order.OrderHistoryActivity
import com.melrivex.lpconsignor.function.order.OrderHistoryDetailsActivity
import com.melrivex.lpconsignor.function.order.PublishOrderActivity
import com.melrivex.lpconsignor.function.order.event.PublishOrderEvent
import com.melrivex.lpconsignor.function.picture.AddGoodsPictureActivity

import org.greenrobot.eventbus.EventBus

/**
 * Extends OrderViewModel, whose observable fields, isBtnEnable, isDoubleClick, show/hidden and
 * apiCallLists are used throughout.
 */
class PublishOrderViewModel : OrderViewModel() {

    /**
     * Holds the handling-mode list delivered by getLoadingUnloadingWay; it is set to null on
     * failure, so observers must accept null.
     */
    val loadingUnLoadingWayModel = MutableLiveData<LoadingUnLoadingWayModel>()

    /**
     * Resolved once, on first access, against whichever activity AppManager reports as current at
     * that moment, and kept after that; the current activity must be non-null then.
     */
    val uploadViewModel by lazy {
        ViewModelProviders.of(AppManager.currentActivity()!!)[UploadViewModel::class.java]
    }

    /**
     * Persisted in Hawk so the flag is shared across the screens of the flow; every show* method
     * checks it before restoring anything.
     */
    fun saveIsPublishAgainModel(isPublishAgainModel: Boolean) {
        Hawk.put("IsPublishAgainModel", isPublishAgainModel)
    }

    /**
     * Returns false when the flag was never saved.
     */
    fun isPublishAgainModel() = Hawk.get("IsPublishAgainModel", false)

    /**
     * Shows typed length against the limit, e.g. remark "abc" with a limit of 200 gives "3/200"; a
     * null remark gives "0/200".
     */
    fun setContentCount(remark: String?) = if (remark == null) "0/${textLimitCount.get()}" else "${remark.length}/${textLimitCount.get()}"

    /**
     * Joins the parts on separate lines, e.g. "A", "B", "C" gives "A\nB\nC"; only the province is
     * tested, and an empty or null province gives "".
     */
    fun setProvinceCityArea(province: String?, city: String?, area: String?) =
            if (TextUtils.isEmpty(province)) "" else "$province\n$city\n$area"

    /**
     * The pay-days row is shown only for the arrive-pay type.
     */
    fun showLastPayDays(payTypeId: String?) = if (payTypeId == Constant.payType.TYPE_ARRIVE_PAY) View.VISIBLE else View.GONE

    /**
     * All seven fields must pass isBtnEnable first; only then is the receiver phone checked with
     * RegexUtil.isPhoneNumber, otherwise the result is false.
     */
    fun setBtnEnableForPublishInfo(goodsName: String?, goodsPrice: String?, goodsWeight: String?,
                                   goodsVolume: String?, receiverName: String?, receiverPhone: String?,
                                   loadingAndUnLoadingWayText: String?): Boolean =
            isBtnEnable(goodsName, goodsPrice, goodsWeight, goodsVolume, receiverName, receiverPhone,
                    loadingAndUnLoadingWayText).let { isEnable ->
                if (isEnable) RegexUtil.isPhoneNumber(receiverPhone) else isEnable
            }


    /**
     * For arrive-pay, pay days must be non-empty and not "0" before the other checks run, e.g.
     * payDay "0" gives false; other pay types ignore payDay entirely.
     */
    fun submitBtnEnable(shipper_name: String?, payTypeId: String?, payDay: String?) =
            if (Constant.payType.TYPE_ARRIVE_PAY == payTypeId)
                if (TextUtils.isEmpty(payDay) || "0" == payDay) false
                else isBtnEnable(shipper_name, payTypeId, payDay)
            else isBtnEnable(shipper_name, payTypeId)

    //保存再发一单订单详情实体类到发布订单请求实体类
    fun saveOrderDetailsModel2PublishOrderRQModel(orderDetailsModel: OrderDetailsModel) {
        // Starts from the stored draft, or a default model, so fields not copied below, such as
        // car_length_text, keep their earlier values.
        val publishOrderRQModel = getPublishOrderRQModel()

        publishOrderRQModel.run {
            // Location is stored as "lng,lat", longitude first, e.g. 120.1 and 30.2 give
            // "120.1,30.2".
            start_location = "${orderDetailsModel.start_lng},${orderDetailsModel.start_lat}"
            start_lng = orderDetailsModel.start_lng
            start_lat = orderDetailsModel.start_lat
            start_province_id = orderDetailsModel.start_province_id
            start_province = orderDetailsModel.start_province
            start_city_id = orderDetailsModel.start_city_id
            start_city = orderDetailsModel.start_city
            start_area_id = orderDetailsModel.start_area_id
            start_area = orderDetailsModel.start_area
            start_address = orderDetailsModel.start_address

            end_location = "${orderDetailsModel.end_lng},${orderDetailsModel.end_lat}"
            end_lng = orderDetailsModel.end_lng
            end_lat = orderDetailsModel.end_lat
            end_province_id = orderDetailsModel.end_province_id
            end_province = orderDetailsModel.end_province
            end_city_id = orderDetailsModel.end_city_id
            end_city = orderDetailsModel.end_city
            end_area_id = orderDetailsModel.end_area_id
            end_area = orderDetailsModel.end_area
            end_address = orderDetailsModel.end_address

            loading_time = orderDetailsModel.loading_time
            unloading_time = orderDetailsModel.unloading_time
            goods_desc = orderDetailsModel.goods_desc
            goods_valuation = orderDetailsModel.goods_valuation
            goods_weight = orderDetailsModel.goods_weight
            goods_volume = orderDetailsModel.goods_volume
            consignee = orderDetailsModel.consignee
            consignee_tel = orderDetailsModel.consignee_tel
            handling_mode = orderDetailsModel.handling_mode
            // This path list is what publishOrder later passes to uploadPicture.
            goods_attachment_path_list = orderDetailsModel.goods_attachment.images
            car_model = orderDetailsModel.car_model
            car_spec = orderDetailsModel.car_spec
            car_use_type = orderDetailsModel.car_use_type
            reference_amount = orderDetailsModel.reference_amount
            km = orderDetailsModel.km
            // The whole attachment is also kept as JSON; publishOrder replaces it with the
            // uploaded URLs.
            goods_attachment = Gson().toJson(orderDetailsModel.goods_attachment)

            shipper = orderDetailsModel.shipper
            pay_type = orderDetailsModel.pay_type
            days = orderDetailsModel.days
            remark = orderDetailsModel.remark
        }

        // Overwrites any draft already stored.
        Hawk.put(KEY_SAVE_PUBLISH_ORDER_RQ_MODEL, publishOrderRQModel)
    }

    /**
     * Common write path for the step save* methods.
     */
    private fun savePublishOrderRQModel(data: PublishOrderRQModel) {
        Hawk.put(KEY_SAVE_PUBLISH_ORDER_RQ_MODEL, data)
    }

    /**
     * Returns a new default model when no draft is stored, so changes must be written back with
     * savePublishOrderRQModel to persist.
     */
    fun getPublishOrderRQModel() = Hawk.get(KEY_SAVE_PUBLISH_ORDER_RQ_MODEL, PublishOrderRQModel())

    /**
     * After this, getPublishOrderRQModel returns a default model again.
     */
    fun clearPublishOrderRQModel() {
        Hawk.delete(KEY_SAVE_PUBLISH_ORDER_RQ_MODEL)
    }

    /**
     * Outside publish-again mode the address fields are left as they are.
     */
    fun showPublishOrderRQModelForAddress() {
        if (isPublishAgainModel()) {
            getPublishOrderRQModel().let {
                startAddressLng.set(it.start_lng)
                startAddressLat.set(it.start_lat)
                startAddressProvinceId.set(it.start_province_id)
                startAddressProvinceText.set(it.start_province)
                startAddressCityId.set(it.start_city_id)
                startAddressCityText.set(it.start_city)
                startAddressAreaId.set(it.start_area_id)
                startAddressAreaText.set(it.start_area)
                startAddressText.set(it.start_address)

                endAddressLng.set(it.end_lng)
                endAddressLat.set(it.end_lat)
                endAddressProvinceId.set(it.end_province_id)
                endAddressProvinceText.set(it.end_province)
                endAddressCityId.set(it.end_city_id)
                endAddressCityText.set(it.end_city)
                endAddressAreaId.set(it.end_area_id)
                endAddressAreaText.set(it.end_area)
                endAddressText.set(it.end_address)
            }
        }
    }

    /**
     * Every address field is unwrapped with !!, so this throws if either address is not fully
     * chosen; call it only after both are set.
     */
    fun savePublishOrderRQModelForAddress() {
        getPublishOrderRQModel().apply {
            start_location = "${startAddressLng.get()},${startAddressLat.get()}"
            start_lng = startAddressLng.get()!!
            start_lat = startAddressLat.get()!!
            start_province_id = startAddressProvinceId.get()!!
            start_province = startAddressProvinceText.get()!!
            start_city_id = startAddressCityId.get()!!
            start_city = startAddressCityText.get()!!
            start_area_id = startAddressAreaId.get()!!
            start_area = startAddressAreaText.get()!!
            start_address = startAddressText.get()!!

            end_location = "${endAddressLng.get()},${endAddressLat.get()}"
            end_lng = endAddressLng.get()!!
            end_lat = endAddressLat.get()!!
            end_province_id = endAddressProvinceId.get()!!
            end_province = endAddressProvinceText.get()!!
            end_city_id = endAddressCityId.get()!!
            end_city = endAddressCityText.get()!!
            end_area_id = endAddressAreaId.get()!!
            end_area = endAddressAreaText.get()!!
            end_address = endAddressText.get()!!

            // Timestamps are stored in their string form.
            loading_time = "${loadingTimeStamp.get()}"
            unloading_time = "${unLoadingTimeStamp.get()}"
        }.let {
            savePublishOrderRQModel(it)
        }
    }

    /**
     * Needs loadingUnLoadingWayModel already loaded by getLoadingUnloadingWay, because its value
     * is unwrapped with !! below.
     */
    fun showPublishOrderRQModelForInfo() {
        if (isPublishAgainModel()) {
            getPublishOrderRQModel().let {
                goodsName.set(it.goods_desc)
                goodsPrice.set(it.goods_valuation)
                goodsWeight.set(it.goods_weight)
                goodsVolume.set(it.goods_volume)
                receiverName.set(it.consignee)
                receiverPhone.set(it.consignee_tel)
                loadingAndUnLoadingWayId.set(it.handling_mode)

                // Picks the display name whose id equals the stored handling_mode; if none match
                // the text is unchanged, and if several match the last one wins.
                loadingUnLoadingWayModel.value!!.let { data ->
                    data.lists.forEach { bean ->
                        if (bean.id == it.handling_mode) {
                            loadingAndUnLoadingWayText.set(bean.name)
                        }
                    }
                }
            }
        }
    }

    /**
     * Unwraps each goods field with !!, so all must be filled; the picture list is the current
     * goodsPicturePathList.
     */
    fun savePublishOrderRQModelForInfo() {
        getPublishOrderRQModel().apply {
            goods_desc = goodsName.get()!!
            goods_valuation = goodsPrice.get()!!
            goods_weight = goodsWeight.get()!!
            goods_volume = goodsVolume.get()!!
            consignee = receiverName.get()!!
            consignee_tel = receiverPhone.get()!!
            handling_mode = loadingAndUnLoadingWayId.get()!!
            goods_attachment_path_list = goodsPicturePathList
        }.let {
            savePublishOrderRQModel(it)
        }
    }

    /**
     * Only car model and length ids are restored; use types and the length text are not.
     */
    fun showPublishOrderRQModelForSelectCar() {
        if (isPublishAgainModel()) {
            getPublishOrderRQModel().let {
                carModelId.set(it.car_model)
                carLengthId.set(it.car_spec)
            }
        }
    }

    fun savePublishOrderRQModelForSelectCar() {
        getPublishOrderRQModel().apply {
            car_model = carModelId.get()!!
            car_spec = carLengthId.get()!!
            // Joins the chosen use-type ids with commas, e.g. ["1", "3"] gives "1,3"; an empty
            // list gives "".
            var useType = ""
            useCarTypeIdList.forEach {
                if (!TextUtils.isEmpty(useType)) useType = "$useType,"
                useType = "$useType$it"
            }
            car_use_type = useType
            car_length_text = carLengthText.get()!!
        }.let {
            savePublishOrderRQModel(it)
        }
    }

    fun savePublishOrderRQModelForReferenceAmount() {
        getPublishOrderRQModel().apply {
            // The this@ qualifier reads the view model's field; the receiver has properties of the
            // same name, so without it each field would be assigned to itself.
            reference_amount = this@PublishOrderViewModel.reference_amount.get()!!
            km = this@PublishOrderViewModel.km.get()!!
        }.let {
            savePublishOrderRQModel(it)
        }
    }

    /**
     * The pay type's display text is derived from the stored id through
     * Constant.payType.getPayTypeString.
     */
    fun showPublishOrderRQModelForOrderAgreement() {
        if (isPublishAgainModel()) {
            getPublishOrderRQModel().let {
                shipper_name.set(it.shipper)
                payTypeId.set(it.pay_type)
                payTypeText.set(Constant.payType.getPayTypeString(it.pay_type))
                payDay.set(it.days)
                remark.set(it.remark)
            }
        }
    }

    /**
     * Shows the loading state, fetches handling modes and publishes the result to
     * loadingUnLoadingWayModel.
     */
    fun getLoadingUnloadingWay() {
        show(false)

        val loadingUnloadingWay = ApiManager.projectApi.getLoadingUnloadingWay()
        loadingUnloadingWay.enqueue(object : CallBack<LoadingUnLoadingWayModel>(true) {
            override fun success(msg: String, data: LoadingUnLoadingWayModel) {
                loadingUnLoadingWayModel.value = data
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
                // Null tells observers the list is unavailable.
                loadingUnLoadingWayModel.value = null
            }
        })

        // Kept in apiCallLists together with the parent's other calls.
        apiCallLists.add(loadingUnloadingWay)
    }

    /**
     * Upload pictures first, then send the order; nothing is sent unless the upload succeeds.
     */
    fun publishOrder() {
        // Ignores repeated taps recognised by isDoubleClick under the "publishOrder" key.
        if (isDoubleClick("publishOrder")) return

        show(false)

        // Payment-step fields are not in the draft yet; they are copied from the current form
        // after the upload.
        val publishOrderRQModel = getPublishOrderRQModel()

        uploadViewModel.uploadPicture(publishOrderRQModel.goods_attachment_path_list as ArrayList<String>, object : OnUploadResultListener {
            override fun uploadResult(isSuccess: Boolean, urlLists: ArrayList<String>) {
                if (isSuccess) {
                    // The attachment is rewritten with the uploaded URLs and an empty second list.
                    publishOrderRQModel.goods_attachment = Gson().toJson(AddGoodsPictureActivity.Companion.UploadGoodsPicturesBean(urlLists, arrayListOf()))
                    publishOrderRQModel.shipper = shipper_name.get()!!
                    publishOrderRQModel.pay_type = payTypeId.get()!!
                    publishOrderRQModel.days = payDay.get()!!
                    publishOrderRQModel.remark = remark.get()!!

                    // Sends the draft read above with the payment fields added; it is not saved
                    // back to Hawk.
                    val call = ApiManager.projectApi.publishOrders(publishOrderRQModel)
                    call.enqueue(object : CallBack<PublishNewOrderEvent>(true) {
                        override fun success(msg: String, data: PublishNewOrderEvent) {
                            ToastUtil.show(msg)
                            hidden()
                            // Listeners of PublishOrderEvent are notified before the four order
                            // screens are finished.
                            EventBus.getDefault().post(PublishOrderEvent())
                            AppManager.finishActivity(PublishOrderActivity::class.java)
                            AppManager.finishActivity(OrderHistoryDetailsActivity::class.java)
                            AppManager.finishActivity(OrderHistoryActivity::class.java)
                            AppManager.finishActivity(OrderAgreementForPublishActivity::class.java)
                        }

                        // The draft stays stored, so the user can try again.
                        override fun fail(code: Int, msg: String) {
                            hidden()
                            ToastUtil.show(msg)
                        }
                    })

                    apiCallLists.add(call)
                } else {
                    hidden()
                    ToastUtil.show(StringUtils.getString(R.string.picture_upload_fail))
                }
            }
        })
    }
}
