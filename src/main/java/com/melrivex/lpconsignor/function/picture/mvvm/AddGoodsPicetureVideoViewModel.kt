/*
 * Uploads goods photos and a video, then submits their URLs with the current location to record
 * goods at loading or unloading. addImages must succeed first, because it creates
 * uploadGoodsPicturesBean. addVideo then fills in that bean, and both submit methods send it as
 * JSON. Upload outcomes are exposed through two LiveData flags. Submit results are broadcast as
 * EventBus events.
 */
package com.melrivex.lpconsignor.function.picture.mvvm

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.api.viewModel.upload.OnUploadResultListener
import com.melrivex.lpconsignor.api.viewModel.upload.UploadViewModel
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.order.event.AddGoodsForLoadingEvent
import com.melrivex.lpconsignor.function.order.event.AddGoodsForUnLoadingEvent
import com.melrivex.lpconsignor.function.picture.AddGoodsPictureActivity

import java.io.File

import org.greenrobot.eventbus.EventBus

class AddGoodsPicetureVideoViewModel : BaseViewModel() {
    /**
     * Holds the uploaded image and video URLs. It is null until an image upload succeeds, and each
     * later successful image upload replaces it with a fresh instance.
     */
    var uploadGoodsPicturesBean: AddGoodsPictureActivity.Companion.UploadGoodsPicturesBean? = null

    /**
     * Fetched lazily through ViewModelProviders for the current activity, so it is the
     * activity-scoped instance. The first access throws if AppManager has no current activity.
     */
    val uploadViewModel: UploadViewModel by lazy {
        ViewModelProviders.of(AppManager.currentActivity()!!).get(UploadViewModel::class.java)
    }

    /**
     * False while an image upload is pending or after it fails, and true once the returned URLs
     * are stored in the bean.
     */
    val isAddImagesSuccess = MediatorLiveData<Boolean>()

    val isAddVideoSuccess = MediatorLiveData<Boolean>()

    fun addImages(photoPathLists: ArrayList<String>) {
        if (isDoubleClick("addImages")) return


        // Checks every path before uploading. The first missing file aborts the whole batch, so no
        // image is uploaded.
        for (s in photoPathLists) {
            //图片是否存在
            if (!File(s).exists()) {
                ToastUtil.show("图片已损坏，请重新选择~")
                return
            }
        }

        showTipText("上传中...",false)
        // Reset before the upload, so a change to true comes only from this attempt.
        isAddImagesSuccess.value = false

        uploadViewModel.uploadPicture(photoPathLists, object : OnUploadResultListener {
            override fun uploadResult(isSuccess: Boolean, urlLists: ArrayList<String>) {
                if (isSuccess) {
                    uploadGoodsPicturesBean = AddGoodsPictureActivity.Companion.UploadGoodsPicturesBean()
                    uploadGoodsPicturesBean!!.images = urlLists
                    isAddImagesSuccess.value = true
                } else {
                    // Only the failure branch calls hidden() here. On success this listener leaves
                    // the tip shown.
                    hidden()
                    ToastUtil.show(StringUtils.getString(R.string.picture_upload_fail))
                }
            }

        })
    }

    fun addVideo(videoPath: String) {
        if (isDoubleClick("addVideo")) return

        //视频是否存在
        val file = File(videoPath)
        if (!file.exists()) {
            ToastUtil.show("视频已损坏，请重新选择~")
            return
        }

        isAddVideoSuccess.value = false

        uploadViewModel.uploadVideo(videoPath, object : OnUploadResultListener {
            override fun uploadResult(isSuccess: Boolean, urlLists: ArrayList<String>) {
                if (isSuccess) {
                    // Expects an earlier successful addImages to have created the bean. The
                    // returned URL list is stored as its video field.
                    uploadGoodsPicturesBean!!.video = urlLists
                    isAddVideoSuccess.value = true
                } else {
                    hidden()
                    ToastUtil.show(StringUtils.getString(R.string.picture_upload_fail))
                }
            }

        })
    }

    fun addGoodsForLoading(orderId: String) {
        if (isDoubleClick("addGoodsForLoading")) return

        // Coordinates are sent as strings, with 0.0 when curLatLng has no value, so a missing
        // location gives "0.0" and "0.0". The bean is sent as Gson JSON text.
        val apiCall = ApiManager.projectApi.addGoodsForLoading(
                orderId, "${MyApplication.curLatLng.value?.latitude ?: 0.0}",
                "${MyApplication.curLatLng.value?.longitude ?: 0.0}",
                "${Gson().toJson(uploadGoodsPicturesBean)}")
        apiCall.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                // Success is announced through EventBus rather than LiveData, so subscribers to
                // AddGoodsForLoadingEvent react to it.
                EventBus.getDefault().post(AddGoodsForLoadingEvent())
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }

        })

        apiCallLists.add(apiCall)
    }

    fun addGoodsForUnLoading(orderId: String) {
        if (isDoubleClick("addGoodsForLoading")) return

        // Builds the same request as the loading variant, but posts AddGoodsForUnLoadingEvent on
        // success.
        val apiCall = ApiManager.projectApi.addGoodsForUnLoading(
                orderId, "${MyApplication.curLatLng.value?.latitude ?: 0.0}",
                "${MyApplication.curLatLng.value?.longitude ?: 0.0}",
                "${Gson().toJson(uploadGoodsPicturesBean)}")
        apiCall.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                EventBus.getDefault().post(AddGoodsForUnLoadingEvent())
                hidden()
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }

        })

        apiCallLists.add(apiCall)
    }
}
