/*
 * Uploads local files through ApiManager.commonApi and reports the resulting URLs to an
 * OnUploadResultListener. For pictures, the public uploadPicture copies the paths into a queue,
 * resets the URL list and stores the listener. The private uploadPicture then takes one path at a
 * time and calls itself again after each success, so the URLs come back in input order. A failure
 * ends the chain and reports false with the URLs gathered so far. uploadVideo sends a single file
 * and reports its one URL.
 */
package com.melrivex.lpconsignor.api.viewModel.upload

import com.valbeto.frame.base.utils.Logger
import com.valbeto.frame.base.utils.ToastUtil
import com.valbeto.frame.base.utils.http.HttpMultiPartsHelp
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import java.io.File
import java.util.LinkedList

class UploadViewModel : BaseViewModel() {
    /**
     * Paths still waiting; the private uploadPicture drains it from the head.
     */
    var photoPathLinkedList = LinkedList<String>()
    /**
     * Both lateinit fields are set only by the public uploadPicture, and the callbacks read them,
     * so that method must run before any upload result arrives.
     */
    lateinit var mUploadResultListener: OnUploadResultListener
    lateinit var photoUrlLists: ArrayList<String>

    companion object {
        val URL_UPLOAD_PHOTO = "api/v1.common.common/upload"
        val URL_UPLOAD_VIDEO = "api/v1.common.common/upload"
    }

    fun uploadPicture(photoPathLists: ArrayList<String>, listener: OnUploadResultListener) {
        photoPathLinkedList = LinkedList(photoPathLists)
        photoUrlLists = java.util.ArrayList<String>()
        mUploadResultListener = listener
        uploadPicture()
    }

    /** Uploads the queued paths one after another; paths that are already URLs are kept as they are. */
    private fun uploadPicture() {
        // An empty queue ends the chain. For example, three paths report true after the third
        // upload, and an empty list reports true at once with no request.
        if (photoPathLinkedList.size <= 0 || photoPathLinkedList.peek() == null) {
            mUploadResultListener.uploadResult(true, photoUrlLists)
        } else {
            val photoPath = photoPathLinkedList.poll()
            if (photoPath.startsWith("http")) {
                photoUrlLists.add(photoPath)
                uploadPicture()
            } else {
                val file = File(photoPath)
                val params = HttpMultiPartsHelp()
                        .addParams(Constant.keys.FILE, file, file.name)
                        .parts
                val call = ApiManager.commonApi.uploadPhoto(URL_UPLOAD_PHOTO, params)
                call.enqueue(object : CallBack<UploadPhotoModel>(true) {
                    override fun success(msg: String, data: UploadPhotoModel) {
                        Logger.w("》》》》", "图片地址：" + data.url)
                        photoUrlLists.add(data.url)
                        uploadPicture()
                    }

                    override fun fail(code: Int, msg: String) {
                        // The chain stops here: paths not yet polled stay queued until the next
                        // public uploadPicture replaces the queue.
                        hidden()
                        mUploadResultListener.uploadResult(false, photoUrlLists)
                    }
                })
                apiCallLists.add(call)
            }
        }
    }

    fun uploadVideo(path: String, listener: OnUploadResultListener) {
        val file = File(path)
        // A fresh list per call, so each video result holds at most its own URL.
        val videosUrlList = java.util.ArrayList<String>()
        val params = HttpMultiPartsHelp()
                .addParams(Constant.keys.FILE, file, file.name)
                .parts
        val call = ApiManager.commonApi.uploadPhoto(URL_UPLOAD_VIDEO, params)
        call.enqueue(object : CallBack<UploadPhotoModel>(true) {
            override fun success(msg: String, data: UploadPhotoModel) {
                Logger.w("》》》》", "视频地址：" + data.url)
                videosUrlList.add(data.url)
                listener.uploadResult(true, videosUrlList)
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                // Only success adds a URL, so this list is always empty here.
                listener.uploadResult(false, videosUrlList)
                hidden()
            }
        })
        apiCallLists.add(call)
    }
}
