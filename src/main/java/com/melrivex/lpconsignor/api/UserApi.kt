/*
 * Declares Retrofit endpoints for the user account: SMS or password login, registration, password
 * change and recovery, SMS verification codes, reading and editing the profile, and logout. Login
 * and registration return a BaseModel carrying a LoginModel, and getUserInfo returns a
 * UserInfoModel. The other methods return BaseModel<Any>, where the caller only needs the wrapper.
 * Every method returns a Call that does nothing until it is executed or enqueued.
 */
package com.melrivex.lpconsignor.api

import com.melrivex.lpconsignor.api.model.UserInfoModel
import com.melrivex.lpconsignor.base.BaseModel
import com.melrivex.lpconsignor.function.login.mvvm.LoginModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserApi {

    /**
     * 登录-短信登录
     */
    @POST("api/v1.user.user/login_by_sms")
    @FormUrlEncoded
    fun loginByCode(
        @Field("username") phone: String,
        @Field("verify_code") password: String,
        @Field("device_id") device_id: String
    ): Call<BaseModel<LoginModel>>

    /**
     * 登录-密码登录
     */
    @POST("api/v1.user.user/login_by_pw")
    @FormUrlEncoded
    fun loginByPsw(
        @Field("username") phone: String,
        @Field("password") password: String,
        @Field("device_id") device_id: String
    ): Call<BaseModel<LoginModel>>

    /**
     * 注册
     */
    @POST("api/v1.user.user/register_by_sms_pw")
    @FormUrlEncoded
    fun register(
        @Field("username") phone: String,
        @Field("password") password: String,
        @Field("verify_code") phone_code: String?,
        @Field("device_id") device_id: String
    ): Call<BaseModel<LoginModel>>


    /**
     * 修改密码
     */
    @POST("api/v1.user/edit_password")
    @FormUrlEncoded
    fun resetPwd(
        @Field("device_id") device_id: String,
        @Field("old_password") old_password: String,
        @Field("password") password: String,
        @Field("repassword") repassword: String
    ): Call<BaseModel<Any>>

    /**
     * 忘记密码
     */
    @POST("api/v1.user.user/forget_pw")
    @FormUrlEncoded
    fun forgetPwd(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("verify_code") verify_code: String
    ): Call<BaseModel<Any>>

    /**
     * 获取短信验证码
     * @param mobile 手机号
     * @param type 验证码类型: 1=会员注册，2=设置密码或重置密码或修改密码（忘记密码），3=设置或修改支付密码，4=绑定手机，5=验证手机，6=修改手机，7=验证身份，8=余额提现，9=余额充值，10=下单支付 11=其他,由业务调用时传入
     */
    @POST("api/v1.common.common/sms")
    @FormUrlEncoded
    fun getSmsCode(
        @Field("mobile") mobile: String,
        @Field("type") type: String
    ): Call<BaseModel<Any>>

    /**
     * 获取用户信息
     */
    @POST("api/v1.user.user/info")
    fun getUserInfo(): Call<BaseModel<UserInfoModel>>

    /**
     * 修改用户资料
     */
    @POST("api/v1/user/user/modify_info")
    @FormUrlEncoded
    fun changeUserInfo(
        @Field("nickname") nickname: String,
        @Field("realname") realname: String,
        @Field("avatar") avatar: String,
        @Field("gender") gender: String,
        @Field("bio") bio: String,
        @Field("mobile") mobile: String
    ): Call<BaseModel<Any>>

    /**
     * 退出登录
     */
    @POST("api/v1.user.user/logout")
    fun logout(): Call<BaseModel<Any>>
}
