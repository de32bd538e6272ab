/*
 * Backs the complaint screen: observable fields hold the chosen type, its id and the typed
 * content, and LiveData fields publish labels, the existing complaint and the notice text. Each
 * request calls show(false) before starting and hidden() in both its success and fail callbacks.
 * complainOrderId uploads the pictures first. Only after a successful upload does it send the
 * complaint, reading complainTypeId and complainContent at that moment. An accepted complaint, or
 * a reply code of 10220, posts ComplainSuccessEvent so other screens can react.
 */
package com.melrivex.lpconsignor.function.complaint.mvvm

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ObservableField
import android.databinding.ObservableInt

import com.google.gson.Gson
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.api.viewModel.upload.OnUploadResultListener
import com.melrivex.lpconsignor.api.viewModel.upload.UploadViewModel
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.complaint.event.ComplainSuccessEvent

import org.greenrobot.eventbus.EventBus

class ComplaintViewModel : BaseViewModel() {

    val complainType = ObservableField("")
    val complainTypeId = ObservableField("")
    val complainContent = ObservableField("")

    /**
     * Upper bound shown in the content counter; setContentCount reads it on every call.
     */
    val textLimitCount = ObservableInt(200)

    /**
     * The return inside apply leaves the function, so the elvis branch runs only for null input;
     * "abc" gives "3/200" and null gives "0/200".
     */
    fun setContentCount(feedbackContent: String?): String {
        return feedbackContent?.apply {
            return this.length.toString() + "/" + textLimitCount.get()
        } ?: return "0/" + textLimitCount.get()
    }

    val complainTypeList = MutableLiveData<ComplainLabelsModel>()
    val complainInfo = MutableLiveData<ComplainInfoModel>()
    //上传实例
    val uploadViewModel by lazy {
        // Created on first use and scoped to the activity current at that moment; the !! throws if
        // AppManager has no current activity.
        ViewModelProviders.of(AppManager.currentActivity()!!).get(UploadViewModel::class.java)
    }

    //需要一个公告内容的展示
    val complainAnnouncement = MutableLiveData<String>()

    /**
     * Each successful reply replaces the whole label list held in complainTypeList.
     */
    fun getComplainTypeList_2() {
        show(false)
        ApiManager.projectApi
                .getComplaintLabel()
                .enqueue(object : CallBack<ComplainLabelsModel>(true) {
                    override fun success(msg: String, data: ComplainLabelsModel) {
                        hidden()
                        complainTypeList.value = data
                    }

                    override fun fail(code: Int, msg: String) {
                        ToastUtil.show(msg)
                        hidden()
                    }
                })
    }

    //==================================== 查询是否投诉 =========================
    // 10223 表示未投诉
    fun getComplainInfo(orderId: String) {
        show(false)
        ApiManager.projectApi
                .getComplaintInfo(orderId)
                .enqueue(object : CallBack<ComplainInfoModel>(true) {
                    // A complaint that exists is published as returned by the server.
                    override fun success(msg: String, data: ComplainInfoModel) {
                        hidden()
                        complainInfo.value = data
                    }

                    override fun fail(code: Int, msg: String) {
                        if (code != 10223) {
                            //如果是状态码不是判定为未投诉
                            ToastUtil.show(msg)
                        } else {
                            //未投诉，设置为一个空数据
                            complainInfo.value = ComplainInfoModel()
                        }
                        hidden()
                    }
                })
    }

    /*
    complaint_label 投诉标签
    content 投诉内容
    images
     */
    fun complainOrderId(orderId: String, picturePathList: ArrayList<String>) {

        // Returns early when isDoubleClick reports a repeat for this key, so a fast second tap
        // sends no second upload or complaint.
        if (isDoubleClick("complaintOrder")) return

        // Shown before the upload, so the indicator covers both the picture upload and the
        // complaint request.
        show(false)

        uploadViewModel.uploadPicture(picturePathList, object : OnUploadResultListener {
            override fun uploadResult(isSuccess: Boolean, urlLists: ArrayList<String>) {

                if (isSuccess) {
                    //图片路径转json
                    val pictureRqValue = if (urlLists.size > 0) Gson().toJson(urlLists) else ""
                    ApiManager.projectApi
                            .complaintOrder(
                                    orderId,
                                    complainTypeId.get()!!,
                                    complainContent.get()!!,
                                    pictureRqValue
                            ).enqueue(object : CallBack<Any>(true) {
                                override fun success(msg: String, data: Any) {
                                    ToastUtil.show(msg)
                                    hidden()
                                    //投诉成功的通知
                                    EventBus.getDefault().post(ComplainSuccessEvent())
                                }

                                override fun fail(code: Int, msg: String) {
                                    ToastUtil.show(msg)
                                    // Code 10220 still shows the server message, but the success
                                    // event is posted as well.
                                    if (10220 == code) { //已投诉
                                        //投诉成功的通知
                                        EventBus.getDefault().post(ComplainSuccessEvent())
                                    }
                                    hidden()
                                }
                            })

                } else {
                    // A failed upload ends the flow here, and no complaint request is sent.
                    hidden()
                    ToastUtil.show(StringUtils.getString(R.string.picture_upload_fail))
                }
            }
        })
    }

    /**
     * 投诉公告
     */
    fun getComplainAnnouncement_2() {
        show(false)
        ApiManager.projectApi
                .getComplaintNotice()
                .enqueue(object : CallBack<ComplainNoticeModel>(true) {
                    override fun success(msg: String, data: ComplainNoticeModel) {
                        hidden()
                        // Only the notice text is kept, and the rest of the reply is dropped.
                        complainAnnouncement.value = data.content
                    }

                    override fun fail(code: Int, msg: String) {
                        ToastUtil.show(msg)
                        hidden()
                    }
                })
    }
}
