/*
 * Keeps the editable profile fields as observable fields and sends them to the user API, then
 * spreads the result into the cached user data, the app-wide user LiveData and this model's own
 * userInfoModel. save decides how the avatar is handled. A value starting with "http" is sent as
 * is, any other non-empty value is uploaded through UploadViewModel first and the returned URL is
 * sent, and an empty value is sent unchanged. getUserInfo fetches the profile and pushes it into
 * the same three places. Every request is added to apiCallLists.
 */
package com.melrivex.lpconsignor.function.user_info.mvvm

import android.arch.lifecycle.MediatorLiveData
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ObservableField
import android.text.TextUtils
import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.RegexUtil
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.api.model.UserInfoModel
import com.melrivex.lpconsignor.api.viewModel.upload.OnUploadResultListener
import com.melrivex.lpconsignor.api.viewModel.upload.UploadViewModel
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.manager.UserDataManager

class UserInfoViewModel : BaseViewModel() {

    /** 性别位置 */
    val sexPosition = ObservableField(Constant.sex.man)

    val userName = ObservableField("")
    val userRealName = ObservableField("")
    val licensePlateNumber = ObservableField("")
    val phoneNum = ObservableField("")
    val avatarUrlOrPath = ObservableField<String>("")
    val address = ObservableField("")

    /**
     * Resolved lazily against whatever activity is current at first access, so that activity must
     * exist then or the !! throws; the model is shared at activity scope rather than owned here.
     */
    val uploadViewModel by lazy {
        ViewModelProviders.of(AppManager.currentActivity()!!).get(UploadViewModel::class.java)
    }
    val userInfoModel = MediatorLiveData<UserInfoModel>()


    /**
     * Both the base isBtnEnable check and RegexUtil.isPhoneNumber must pass; false is returned as
     * soon as the first one fails.
     */
    fun isSaveBtnEnable(phoneNum: String?): Boolean {
        if (isBtnEnable(phoneNum)) {
            return RegexUtil.isPhoneNumber(phoneNum)
        }

        return false
    }

    /**
     * 保存
     */
    fun save(phoneNum: String) {

        // The "http" prefix is what marks the avatar as already remote, so only values without it
        // go through the upload branch.
        if (avatarUrlOrPath.get()!!.startsWith("http")) {
            saveUserInfo(avatarUrlOrPath.get()!!, phoneNum)
        } else if (!TextUtils.isEmpty(avatarUrlOrPath.get())) {
            // The loading state shown here covers the upload. On failure it is hidden here, and on
            // success saveUserInfo shows it again.
            show(false)
            val uploadPics = ArrayList<String>()
            uploadPics.add(avatarUrlOrPath.get()!!)
            uploadViewModel.uploadPicture(uploadPics, object : OnUploadResultListener {
                override fun uploadResult(isSuccess: Boolean, urlLists: java.util.ArrayList<String>) {
                    if (isSuccess) {
                        // Only one path was queued for upload, so only the first returned URL is
                        // used.
                        saveUserInfo(urlLists[0], phoneNum)
                    } else {
                        this@UserInfoViewModel.hidden()
                        ToastUtil.show(StringUtils.getString(R.string.picture_upload_fail))
                    }
                }
            })
        } else {
            saveUserInfo(avatarUrlOrPath.get()!!, phoneNum)
        }
    }

    /**
     * 保存个人信息
     */
    private fun saveUserInfo(networkPicUrl: String, phoneNum: String) {

        // A repeat call with the same "saveUserInfo" key is dropped before any request or loading
        // state is created.
        if (isDoubleClick("saveUserInfo")) {
            return
        }

        show(false)
        val call = ApiManager.userApi.changeUserInfo(
            userName.get()!!, userRealName.get()!!, networkPicUrl,
            sexPosition.get()!!, address.get()!!, phoneNum
        )
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                ToastUtil.show(msg)

                // If no user data is cached, every ?. assignment is skipped and null is passed to
                // saveUserData and to both LiveData values.
                val userData = UserDataManager.getUserData()
                userData?.nickname = userName.get()!!
                userData?.realname = userRealName.get()!!
                userData?.avatar = networkPicUrl
                userData?.gender = sexPosition.get()!!
                userData?.mobile = phoneNum
                UserDataManager.saveUserData(userData)
                MyApplication.userBeanLiveData.value = userData
                userInfoModel.value = userData
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }

        })

        apiCallLists.add(call)
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo(isLoading: Boolean) {
        // With isLoading false the refresh runs without showing the loading state, but hidden() is
        // still called in both outcomes.
        if (isLoading) {
            show(false)
        }
        val call = ApiManager.userApi.getUserInfo()
        call.enqueue(object : CallBack<UserInfoModel>(true) {
            override fun success(msg: String, data: UserInfoModel) {
                hidden()
                UserDataManager.saveUserData(data)
                MyApplication.userBeanLiveData.value = data
                userInfoModel.value = data
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })

        apiCallLists.add(call)
    }
}
