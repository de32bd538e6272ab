/*
 * Declares Retrofit endpoints for general app data: feedback, region lists, articles, the service
 * agreement, about-us info and WeChat Pay signing. Each method only builds a Call whose body is a
 * BaseModel wrapping a typed payload, and nothing is sent until the caller executes or enqueues
 * it. Paths are relative and resolve against the base URL of whatever Retrofit instance creates
 * this interface. Some paths use dots and others use slashes, and each is sent exactly as written.
 */
package com.melrivex.lpconsignor.api

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.api.model.ServiceAgreementModel
import com.melrivex.lpconsignor.base.BaseModel
import com.melrivex.lpconsignor.function.aboutus.mvvm.AboutUsModel
import com.melrivex.lpconsignor.function.article.mvvm.ArticleDetailsModel
import com.melrivex.lpconsignor.function.article.mvvm.ArticleListModel
import com.melrivex.lpconsignor.function.dialog.area_list.mvvm.AreaListModel
import com.melrivex.lpconsignor.function.pay.mvvm.WxPaySignModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SystemApi {

    /**
     * 意见反馈
     * @param content 内容
     * @param images  图片路径集合
     */
    @POST("api/v1.common.common/freeback")
    @FormUrlEncoded
    fun feedback(
        @Field("content") content: String,
        @Field("image") images: String
    ): Call<BaseModel<Any>>

    /**
     * 区域列表
     * @param area_id 区域编号 默认 为0
     */
    @POST("api/v1/common/common/area")
    @FormUrlEncoded
    fun getAreaList(@Field("area_id") area_id: String = "0"): Call<BaseModel<AreaListModel>>

    /**
     * 文章列表
     * @param page
     * @param page_size
     * @param category_id 类型
     */
    @POST("api/v1/common/article/lists")
    @FormUrlEncoded
    fun getArticleList(
        @Field("page") page: String,
        @Field("page_size") page_size: String,
        @Field("category_id") category_id:String
    ): Call<BaseModel<ArticleListModel>>

    /**
     * 获取文章详情
     */
    @POST("api/v1/common/article/detail")
    @FormUrlEncoded
    fun getArticleDetails(
        @Field("article_id") article_id: String
    ): Call<BaseModel<ArticleDetailsModel>>


    /**
     * 获取服务协议
     */
    @POST("api/v1.common.common/service_agreement")
    fun getServiceAgreementModel(): Call<BaseModel<ServiceAgreementModel>>

    /**
     * 关于我们
     */
    @GET("api/v1.common.common/about")
    fun getAboutUsInfo(): Call<BaseModel<AboutUsModel>>

    /**
     * 微信支付签名
     */
    @POST("api/v1/user/money/pay")
    @FormUrlEncoded
    fun getPaySignForWxPay(
        @Field("amount") amount: String,
        @Field("pay_method") pay_method: String = "" + Constant.payWay.WX_PAY
    ): Call<BaseModel<WxPaySignModel>>
}
