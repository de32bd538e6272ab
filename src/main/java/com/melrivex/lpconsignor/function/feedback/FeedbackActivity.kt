/*
 * Shows a feedback form with an embedded picture picker and sends the user's text plus an optional
 * picture. On submit, any selected pictures are first uploaded through UploadViewModel, and the
 * first returned URL is passed to FeedbackViewModel.feedback. With no pictures, feedback is sent
 * at once with an empty URL. A failed upload stops the submission and shows a toast. The activity
 * closes when the view model reports success through its LiveData.
 */
package com.melrivex.lpconsignor.function.feedback

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.viewModel.upload.OnUploadResultListener
import com.melrivex.lpconsignor.api.viewModel.upload.UploadViewModel
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActFeedbackBinding
import com.melrivex.lpconsignor.function.feedback.mvvm.FeedbackViewModel
import com.melrivex.lpconsignor.function.picture.SelectPictureFragment

class FeedbackActivity : BaseActivity<ActFeedbackBinding>(){

    val uploadViewModel by lazy { ViewModelProviders.of(this).get(UploadViewModel::class.java) }
    /**
     * Lazy, so the instance added to the container in onInitComponent is the same one feedback()
     * later reads the picture list from.
     */
    val selectPictureFragment by lazy { SelectPictureFragment.newInstance(1,true, arrayListOf())}

    override fun onInitViewDataBinding(binding: ActFeedbackBinding) {
        super.onInitViewDataBinding(binding)
            // onInitData and feedback() read this with !!, so it must be assigned before they run.
            binding.viewModel = ViewModelProviders.of(this).get(FeedbackViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        binding.viewModel!!.topBarTitle.set(getString(R.string.feedback))
        // Any emitted value closes the screen; the view model only posts true, after a successful
        // request.
        binding.viewModel!!.isFeedbackSuccess.observe(this, Observer { finish() })
    }

    override fun onInitComponent() {
        super.onInitComponent()
        // The picker is created here on first access and placed into the R.id.fl container.
        supportFragmentManager.beginTransaction().add(R.id.fl,selectPictureFragment).commit()
    }

    override fun onInitListener() {
        super.onInitListener()
        binding.btnSubmit.setOnClickListener { feedback() }
    }

    /**
     * 如果上传图片按钮点击上传图片，成功后反馈建议，失败则提示
     */
    fun feedback(){
        // A non-empty selection routes through the upload first; the list is fetched again for the
        // upload call.
        if(selectPictureFragment.getCurPictureList().size > 0){
            uploadViewModel.show(false)
            uploadViewModel.uploadPicture(selectPictureFragment.getCurPictureList(), object : OnUploadResultListener {
                override fun uploadResult(isSuccess: Boolean, urlLists: ArrayList<String>) {
                    if (isSuccess) {
                        // Only the first uploaded URL is forwarded, even if the upload returned
                        // several.
                        binding.viewModel!!.feedback(urlLists[0])
                    } else {
                        uploadViewModel.hidden()
                        ToastUtil.show(StringUtils.getString(R.string.picture_upload_fail))
                    }
                }
            })
        }else{
            // An empty URL makes the view model leave the pictures field as an empty string.
            binding.viewModel!!.feedback("")
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.act_feedback
    }
}
