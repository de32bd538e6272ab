/*
 * Holds the identity and company verification form as bindable fields and sends it to the server.
 * submitInfo checks the ID number first. submitAuth then uploads four local images through the
 * shared UploadViewModel and stores the returned addresses in the matching Url fields. Finally,
 * submit sends all eight text and URL values with authUser. Observers learn the outcome through
 * isSubmitAuthSuccess, an AuthSubmitSuccessEvent on the default EventBus, and toasts, while each
 * request is wrapped by show and hidden and each enqueued call is added to the inherited
 * apiCallLists.
 */
package com.melrivex.lpconsignor.function.auth.mvvm

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModelProviders
import android.databinding.ObservableField
import android.support.v4.app.FragmentActivity

import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.IdCarNumUtils
import com.valbeto.frame.base.utils.RegexUtil
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.api.viewModel.upload.OnUploadResultListener
import com.melrivex.lpconsignor.api.viewModel.upload.UploadViewModel
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.auth.event.AuthSubmitSuccessEvent

import org.greenrobot.eventbus.EventBus

class AuthViewModel : BaseViewModel() {
    /**
     * Every field starts as an empty string, so the get()!! calls in submitAuth and submit throw
     * only if something later sets a field to null.
     */
    val realName: ObservableField<String> = ObservableField("")
    val idCardNumber: ObservableField<String> = ObservableField("")
    val companyName: ObservableField<String> = ObservableField("")
    val companyAddress: ObservableField<String> = ObservableField("")
    val avatarPath: ObservableField<String> = ObservableField("")                           //头像本地路径
    val avatarUrl: ObservableField<String> = ObservableField("")                            //头像服务器路径
    val idCardFrontPath: ObservableField<String> = ObservableField("")                      //身份证正面本地路径
    val idCardBackPath: ObservableField<String> = ObservableField("")                       //身份证反面本地路径
    val companyBusinessPath: ObservableField<String> = ObservableField("")                  //营业执照本地路径
    val idCardFrontUrl: ObservableField<String> = ObservableField("")                       //身份证正面服务器路径
    val idCardBackUrl: ObservableField<String> = ObservableField("")                        //身份证反面服务器路径
    val companyBusinessUrl: ObservableField<String> = ObservableField("")                   //营业执照服务器路径
    /**
     * Filled with the agreement content when getUseProtocol succeeds and left unchanged when it
     * fails.
     */
    val userProtocalContent: MutableLiveData<String> = MutableLiveData()
    /**
     * Resolved on first use from the activity AppManager reports as current; that activity must
     * exist and be a FragmentActivity, or the !! or the cast throws. ViewModelProviders.of returns
     * the activity-scoped instance, so it is shared with other users of that activity.
     */
    val uploadViewModel: UploadViewModel by lazy { ViewModelProviders.of(AppManager.currentActivity()!! as FragmentActivity).get(UploadViewModel::class.java) }

    /**
     * Only ever set to true, after authUser succeeds; failures are reported by toast instead.
     */
    val isSubmitAuthSuccess: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 认证的信息都填写完成了
     */
    fun isAuthSubmitBtnEnable(realName: String, idCardNumber: String, licensePlateNumber: String,
                              freight_type_id: String, freight_length_type_id: String,
                              avatarPath: String, idCardFrontPath: String, idCardBackPath: String,
                              driverLicenseBackPath: String, driverLicenseFrontPath: String,
                              drivingLicenseFrontPath: String, drivingLicenseBackPath: String)
            : Boolean {
        // Returns false at once when the inherited isBtnEnable rejects the twelve values passed in
        // this order.
        if (!isBtnEnable(
                        realName, idCardNumber, licensePlateNumber,
                        freight_type_id, freight_length_type_id, avatarPath,
                        idCardFrontPath, idCardBackPath,
                        driverLicenseBackPath, driverLicenseFrontPath, drivingLicenseFrontPath, drivingLicenseBackPath)) return false
        // Returns true only when the ID number is 18 characters long, after every field passed
        // isBtnEnable.
        return idCardNumber.length == 18
    }

    /**
     * 获取用户协议
     */
    fun getUseProtocol() {
        // Shows the loading state before the request; both callback branches call hidden() to
        // clear it.
        show(false)
        val call = ApiManager.projectApi.getUseAgreement()
        call.enqueue(object : CallBack<UseAgreementModel>(true) {
            override fun success(msg: String, data: UseAgreementModel) {
                hidden()
                userProtocalContent.value = data.content
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        // Recorded in the inherited apiCallLists together with this view model's other calls.
        apiCallLists.add(call)
    }

    /**
     * 提交信息
     */
    fun submitInfo() {
        // Format check comes first and shows a toast when the number does not match.
        if (!RegexUtil.isIDCard(idCardNumber.get())) {
            ToastUtil.show(StringUtils.getString(R.string.check_id_card_number))
            return
        }
        // A second check through IdCarNumUtils; when it fails this method returns without a toast
        // of its own.
        if (!IdCarNumUtils.isEffective(idCardNumber.get())) return      //身份证号验证

        submitAuth()
    }

    private fun submitAuth() {
        // Does nothing, not even the loading state, when no user is logged in.
        if (!MyApplication.isLoggedIn()) return
        show(false)
        // The four paths go in a fixed order: avatar, ID front, ID back, business licence; the
        // callback reads the URL list by those same indices.
        uploadViewModel.uploadPicture(arrayListOf(avatarPath.get()!!, idCardFrontPath.get()!!, idCardBackPath.get()!!, companyBusinessPath.get()!!),
                object : OnUploadResultListener {
                    override fun uploadResult(isSuccess: Boolean, urlLists: ArrayList<String>) {
                        if (isSuccess) {
                            // Indices 0 to 3 must line up with the upload order above, so
                            // urlLists[2] is the ID back URL.
                            avatarUrl.set(urlLists[0])
                            idCardFrontUrl.set(urlLists[1])
                            idCardBackUrl.set(urlLists[2])
                            companyBusinessUrl.set(urlLists[3])

                            // hidden() is left to submit's callbacks, so the loading state stays
                            // on across both requests.
                            submit()
                        } else {
                            hidden()
                            ToastUtil.show(StringUtils.getString(R.string.picture_upload_fail))
                        }
                    }

                })
    }

    private fun submit() {
        // Sends the text fields plus the four server URLs stored just before, and throws through
        // !! if any of them is null.
        val call = ApiManager.projectApi.authUser(
                realName.get()!!, idCardNumber.get()!!, companyName.get()!!, companyAddress.get()!!,
                avatarUrl.get()!!, idCardFrontUrl.get()!!, idCardBackUrl.get()!!, companyBusinessUrl.get()!!)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                // Updates the LiveData first, then broadcasts the event, then shows the server
                // message.
                isSubmitAuthSuccess.value = true
                EventBus.getDefault().post(AuthSubmitSuccessEvent())
                ToastUtil.show(msg)
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })

        apiCallLists.add(call)
    }

}
