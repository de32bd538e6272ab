/*
 * Backs the login, registration, forgotten-password and change-password screens through one shared
 * view model, where bound observable fields hold the phone, password and code inputs. The
 * is*BtnEnable functions check those inputs for button state, and the action methods then read the
 * same fields, send a request through ApiManager, and report back by toast, LiveData or a
 * navigation step. Each request calls show(false) first, hides it again in both callbacks, and is
 * added to apiCallLists. The verification code flow needs getVerifyCode to run before login or
 * register, and the countdown only starts once the code request succeeds. A successful login or
 * register stores the returned session in the HTTP headers before MainActivity is opened.
 */
package com.melrivex.lpconsignor.function.login.mvvm

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import com.valbeto.frame.base.utils.AppManager
import com.valbeto.frame.base.utils.CountDownUtils
import com.valbeto.frame.base.utils.RegexUtil
import com.valbeto.frame.base.utils.SoftKeyBoardUtils
import com.valbeto.frame.base.utils.StringUtils
import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.api.model.ServiceAgreementModel
import com.melrivex.lpconsignor.base.BaseModel
import com.melrivex.lpconsignor.base.BaseViewModel
import com.melrivex.lpconsignor.function.login.ForgetPswActivity
import com.melrivex.lpconsignor.function.login.LoginActivity
import com.melrivex.lpconsignor.function.login.RegisterActivity
import com.melrivex.lpconsignor.function.main.MainActivity
import com.melrivex.lpconsignor.jpush.JPushUtils
import com.melrivex.lpconsignor.jpush.manager.AliasManager
import com.melrivex.lpconsignor.manager.HawkManeger
import com.melrivex.lpconsignor.manager.HttpHeaderManager
import com.melrivex.lpconsignor.manager.LoginStatusManager

import java.lang.ref.WeakReference

import retrofit2.Call

/**
 * 功能：登录模块 viewModel
 */

class LoginViewModel : BaseViewModel() {

    /**
     * Starts false, so isLoginBtnEnable and isRegisterBtnEnable both return false until the
     * agreement is accepted.
     */
    val isAgreeUseAgreement = ObservableBoolean(false)//是否同意服务协议
    /**
     * The three handlers differ only in which EditText reference they pass, so the screen must
     * assign etPsw, etOldPsw or etNewPsw before its toggle is used.
     */
    fun onShowPswBtnChanged(buttonView: CompoundButton, isChecked: Boolean) {//是否显示密码case1
        processShowPswBtn(etPsw, buttonView, isChecked)}
    fun onShowOldPswBtnChanged(buttonView: CompoundButton, isChecked: Boolean) {//是否显示密码case2
        processShowPswBtn(etOldPsw, buttonView, isChecked)}
    fun onShowNewPswBtnChanged(buttonView: CompoundButton, isChecked: Boolean) {//是否显示密码case3
        processShowPswBtn(etNewPsw, buttonView, isChecked)}

    /**
     * Code mode needs a valid phone and a code of exactly four characters, so "123" or "12345"
     * keeps the button off. Password mode only needs a non-empty password, and its 8 to 16 length
     * rule is checked later, in the action method.
     */
    fun isLoginBtnEnable(isAgree: Boolean?, phoneNum:String?, verifyCode:String?, psw:CharSequence?, isVerifyCodeLogin:Boolean?):Boolean{//模块：登录按钮
        if (isAgree == null || !isAgree) return false//未同意服务协议
        if(isVerifyCodeLogin!=null && isVerifyCodeLogin){//验证码登录
            if(TextUtils.isEmpty(phoneNum) || !RegexUtil.isPhoneNumber(phoneNum))return false//手机号
            return !(TextUtils.isEmpty(verifyCode) || verifyCode!!.length!=4)//验证码为4位
        }else{//密码登录
            return !(TextUtils.isEmpty(phoneNum) || !RegexUtil.isPhoneNumber(phoneNum) || TextUtils.isEmpty(psw))
        }
    }
    /**
     * Like login in code mode, but the password must also be non-empty; its length is only checked
     * when register() runs.
     */
    fun isRegisterBtnEnable(isAgree: Boolean?, phoneNum:String?, verifyCode:String?, passWord:CharSequence?):Boolean{//模块：注册按钮
        return !(isAgree==null || !isAgree ||
                TextUtils.isEmpty(phoneNum) || !RegexUtil.isPhoneNumber(phoneNum) ||
                TextUtils.isEmpty(passWord) ||
                TextUtils.isEmpty(verifyCode) || verifyCode!!.length!=4)
    }
    fun isForgetPswBtnEnable(phone:String?, verifyCode:String?, psw:String?):Boolean{//模块：忘记密码按钮
        // Null fields disable the button before TextUtils runs, which also lets verifyCode.length
        // be read without a null assertion.
        if(phone==null||verifyCode==null||psw==null)return false
        return !(TextUtils.isEmpty(phone) || !RegexUtil.isPhoneNumber(phone)
                || TextUtils.isEmpty(verifyCode) || verifyCode.length!=4
                || TextUtils.isEmpty(psw))
    }
    /**
     * Only checks that both passwords are present; resetPwd enforces the new password's length.
     */
    fun isSetPswBtnEnable(phone:String?, oldPsw:String?,newPsw:String?):Boolean{//模块：修改密码按钮
        if(phone==null||oldPsw==null||newPsw==null)return false
        return !(TextUtils.isEmpty(phone) || !RegexUtil.isPhoneNumber(phone)
                || TextUtils.isEmpty(oldPsw) || TextUtils.isEmpty(newPsw))
    }
    fun isGetVerifyCodeBtnEnable(phoneNum:String?):Boolean{//模块：获取验证码按钮
        // Returns false while the countdown runs, so a new code cannot be requested until the
        // timer ends.
        if(phoneNum==null || countDownUtils.isCountDowning)return false
        return !(TextUtils.isEmpty(phoneNum) || !RegexUtil.isPhoneNumber(phoneNum))
    }
    /**
     * Besides picking visibility, this sets topBarTitle as a side effect whenever the visible
     * branch is taken, so each re-evaluation can change the title to match the mode.
     */
    fun isShowVerifyCodeLayout(isShow:Boolean?):Int{//是否显示验证码模块
        return if(isShow!=null && isShow){
            topBarTitle.set(StringUtils.getString(R.string.verifyCode_login))
            View.VISIBLE
        }else View.GONE
    }
    fun isShowPswLayout(isShow:Boolean?):Int{//是否显示密码模块
        return if(isShow!=null && isShow){
            topBarTitle.set(StringUtils.getString(R.string.psw_login))
            View.VISIBLE
        }else View.GONE
    }
    //LoginActivity
    val pswMin = 8
    val pswMax = 16
    /**
     * Lazy, so it reads pswMin and pswMax after they exist, which gives "输入8~16位密码".
     */
    val pswTipText: String by lazy { "输入$pswMin~$pswMax" + "位密码" }

    val phoneNum = ObservableField<String>("")//手机号码
    val passWord = ObservableField<String>()//密码
    val oldPassWord = ObservableField<String>()//旧密码
    val newPassWord = ObservableField<String>()//新密码
    val verifyCode = ObservableField<String>("")//验证码
    val loginModelText = ObservableField<String>(StringUtils.getString(R.string.verifyCode_login))//登录模式
    val isPswLogin = ObservableBoolean(true)//登录模式：密码登录（V）or验证码登录（X）
    val isShowVerifyCode = ObservableBoolean(false)//是否显示验证码
    /**
     * Runs after the property initializers above, so the screen starts in code login mode even
     * though isShowVerifyCode is declared false.
     */
    init {
        isShowVerifyCode.set(true)//默认为验证码登录模式
    }
    /**
     * Created on first use, with a 1000L step and two color resources. The TextView it drives is
     * attached in getVerifyCode.
     */
    val countDownUtils by lazy {
        CountDownUtils(Constant.VERIFY_CODE_COUNT_DOWM, 1000L,
                R.color.colorTextGray, R.color.colorTextPrimary)
    }//验证码计时器
    /**
     * getVerifyCode sends whatever type this holds, and login() sets it back to the login type
     * after a 10205 failure.
     */
    val verifyCodeType= ObservableField<String>(Constant.verifyCode.VERIFY_CODE_LOGIN)//验证码发送：注册或登录-此处=登录
    val isFindPswSuccess = MutableLiveData<Boolean>()//找回密码 是否 成功
    val isReSetPswSuccess = MutableLiveData<Boolean>()//修改密码 是否 成功
    val serviceAgreementModel = MutableLiveData<ServiceAgreementModel>()//服务协议内容

    //fun：界面开关
    var etPsw: WeakReference<EditText>?=null
    var etOldPsw: WeakReference<EditText>?=null
    var etNewPsw: WeakReference<EditText>?=null
    /**
     * A null reference only shows the toast when checked; a missing or collected EditText is left
     * as it is.
     */
    private fun processShowPswBtn(ew: WeakReference<EditText>?, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (ew == null) ToastUtil.show("错误：未设置密码输入框")
            ew?.get()?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            ew?.get()?.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }
    /**
     * Flipping this flag also decides which endpoint login() calls next.
     */
    fun getLoginModelText(view:View){//登录模式切换
        isShowVerifyCode.set(!isShowVerifyCode.get())
    }

    //登录/注册
    fun login(){//V:验证码登录 X:密码登录
        if (isDoubleClick("loginByPsw")) return
        show(false)
        // The chosen endpoint follows the current value of isShowVerifyCode, and the fields it
        // reads are asserted non-null.
        val call:Call<BaseModel<LoginModel>> = if(isShowVerifyCode.get()){
            ApiManager.userApi.loginByCode(phoneNum.get()!!, verifyCode.get()!!,MyApplication.imei)
        }else {
            ApiManager.userApi.loginByPsw(phoneNum.get()!!, passWord.get()!!,MyApplication.imei)
        }
        call.enqueue(object : CallBack<LoginModel>(true) {
            override fun success(msg: String, data: LoginModel) {
                hidden()
                ToastUtil.show(msg)
                HawkManeger.saveLoginPhone(phoneNum.get()!!)
                processLoginSuccess(data)
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                // A failure with code 10205 moves the screen to code login with an empty code
                // field, so the user must request and enter a new code.
                if(10205==code){
                    isShowVerifyCode.set(true)
                    verifyCode.set("")
                    verifyCodeType.set(Constant.verifyCode.VERIFY_CODE_LOGIN)
                }
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }
    fun register(){
        if(TextUtils.isEmpty(passWord.get())) return
        // Empty passwords return without a message; any other length outside 8..16, such as 7 or
        // 17 characters, shows pswTipText and stops.
        if(passWord.get()!!.length<pswMin || passWord.get()!!.length>pswMax){
            ToastUtil.show(pswTipText)
            return
        }
        if (isDoubleClick("register")) return
        show(false)
        // Unlike the other inputs, verifyCode is passed here without a non-null assertion.
        val call = ApiManager.userApi.register(phoneNum.get()!!,passWord.get()!!,verifyCode.get(),MyApplication.imei)
        call.enqueue(object : CallBack<LoginModel>(true) {
            override fun success(msg: String, data: LoginModel) {
                hidden()
                ToastUtil.show(msg)
                HawkManeger.saveLoginPhone(phoneNum.get()!!)
                processLoginSuccess(data)
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }

    private fun processLoginSuccess(data:LoginModel){//登录（注册）成功后
        // Headers are set first, so requests made from MainActivity carry the returned user id,
        // expiry time and token. The push alias is derived from the same user id.
        HttpHeaderManager.setHeaders(data.user_id, data.expiry_time, data.token)
        JPushUtils.setAlias(AliasManager.getAlias(data.user_id))
        SoftKeyBoardUtils.hideSoftInput(AppManager.currentActivity()!!)
        MyApplication.isLogin.value = true

        // MainActivity is started from whatever activity AppManager reports as current, and only
        // if one exists.
        if (AppManager.currentActivity() != null)MainActivity.start(AppManager.currentActivity()!!)
    }

    fun getVerifyCode(view:View){//获取验证码，类型由verifyCodeType决定
        // Returns silently on an empty phone number or a view that is not a TextView.
        if (TextUtils.isEmpty(phoneNum.get())) return
        if(view !is TextView)return
        // The timer is bound to the tapped view before the double-click check, so even a
        // suppressed second tap rebinds it.
        countDownUtils.setTextView(view)
        if (isDoubleClick("getVerifyCode")) return
        show(false)
        val call = ApiManager.userApi.getSmsCode(phoneNum.get()!!,verifyCodeType.get()!!)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                ToastUtil.show(msg)
                // The countdown only starts after the server accepts the request, so a failed send
                // leaves the button usable.
                countDownUtils.start()
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }

    fun forgetPwd(){//忘记密码
        if(TextUtils.isEmpty(newPassWord.get())) return
        // Same 8..16 rule as register(), applied to the new password.
        if(newPassWord.get()!!.length<pswMin || newPassWord.get()!!.length>pswMax){
            ToastUtil.show(pswTipText)
            return
        }
        if (isDoubleClick("forgetPwd")) return
        show(false)
        val call = ApiManager.userApi.forgetPwd(phoneNum.get()!!,newPassWord.get()!!,verifyCode.get()!!)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                ToastUtil.show(msg)//返回登录界面
                // Observers of isFindPswSuccess learn of the reset, and the forgotten-password
                // screen is then closed.
                isFindPswSuccess.value = true
                AppManager.finishActivity(ForgetPswActivity::class.java)
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }

    fun resetPwd(){
        if(TextUtils.isEmpty(newPassWord.get())) return
        if(newPassWord.get()!!.length<pswMin || newPassWord.get()!!.length>pswMax){
            ToastUtil.show(pswTipText)
            return
        }
        if (isDoubleClick("resetPwd")) return
        show(false)
        // The new password is sent twice, as both the new value and its confirmation.
        val call = ApiManager.userApi.resetPwd(MyApplication.imei,oldPassWord.get()!!,newPassWord.get()!!,newPassWord.get()!!)
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                ToastUtil.show(msg)
                hidden()
                isReSetPswSuccess.value = true
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }

    fun logout(){
        show(false)
        val call = ApiManager.userApi.logout()
        call.enqueue(object : CallBack<Any>(true) {
            override fun success(msg: String, data: Any) {
                hidden()
                ToastUtil.show(msg)
                // Local session state changes only after the server confirms logout; on failure,
                // isLogin and the push alias stay as they were.
                MyApplication.isLogin.value = false
                JPushUtils.deleteAlias()
                LoginStatusManager.logout(false)
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }

    fun getUseServiceAgreement(){
        if (isDoubleClick("getUseServiceAgreement")) return
        show(false)
        // The result goes only to serviceAgreementModel; a success shows no toast.
        val call = ApiManager.systemApi.getServiceAgreementModel()
        call.enqueue(object : CallBack<ServiceAgreementModel>(true) {
            override fun success(msg: String, data: ServiceAgreementModel) {
                hidden()
                serviceAgreementModel.value=data
            }

            override fun fail(code: Int, msg: String) {
                hidden()
                ToastUtil.show(msg)
            }
        })
        apiCallLists.add(call)
    }

    override fun setRightBtnClick() {
        super.setRightBtnClick()
        // The register screen opens only when the current activity is LoginActivity, and the login
        // screen stays on the back stack.
        if(AppManager.currentActivity() is LoginActivity){
            (AppManager.currentActivity() as LoginActivity).gotoActivityNotFinish(RegisterActivity::class.java,null)
        }
    }

}
