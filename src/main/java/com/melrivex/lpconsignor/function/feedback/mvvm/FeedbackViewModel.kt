/*
 * Holds the feedback form state: the text, a 120-character limit and a watcher that keeps the text
 * field in sync. setContentCount formats the counter shown under the input. feedback() wraps a
 * picture URL into a one-element JSON array string and enqueues the API call. It stores the call
 * in apiCallLists and sets isFeedbackSuccess to true on success so the screen can close.
 */
package com.melrivex.lpconsignor.function.feedback.mvvm

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.text.TextUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.base.SimpleTextWatcher

class FeedbackViewModel : BaseViewModel(){

    val textLimitCount = ObservableInt(120) //限制字数
    val feedbackContent = ObservableField<String>() //反馈意见
    val feedbackContentTextWatcher = SimpleTextWatcher(feedbackContent)
    val isFeedbackSuccess = MutableLiveData<Boolean>() //是否反馈成功

    /**
     * 设置输入框内容字数
     */
    fun setContentCount(feedbackContent: String?) : String{
        // Null counts as zero, so null gives "0/120" and "hello" gives "5/120".
        return if(feedbackContent == null){
            "0/${textLimitCount.get()}"
        }else{
            "${feedbackContent.length}/${textLimitCount.get()}"
        }
    }

    /**
     * 反馈意见
     */
    fun feedback(pictureUrl:String) {
        // A repeat call caught by isDoubleClick returns before any request or show().
        if (isDoubleClick("feedback")) {
            return
        }
        var picturesStr = ""
        if(!TextUtils.isEmpty(pictureUrl)){
            // For example, abc.jpg becomes ["abc.jpg"] with literal quotes and brackets.
            picturesStr = "[\"${pictureUrl}\"]"
        }
        show(false)
        // Untouched input is sent as empty text, which the server refuses.
        val call = ApiManager.systemApi.feedback(feedbackContent.get() ?: "",picturesStr)
        call.enqueue(object : CallBack<Any>(true){
            override fun success(msg: String, data: Any) {
                isFeedbackSuccess.value = true
                hidden()
                ToastUtil.show(msg)

            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        // Kept in the base class's apiCallLists alongside other calls made by this model.
        apiCallLists.add(call)
    }

}
