package com.melrivex.lpconsignor.api

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.base.BaseModel
import com.melrivex.lpconsignor.function.auth.mvvm.UseAgreementModel
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplainInfoModel
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplainLabelsModel
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplainNoticeModel
import com.melrivex.lpconsignor.function.insurance.mvvm.AgreementContentModel
import com.melrivex.lpconsignor.function.insurance.mvvm.BuyInsuranceRQModel
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceExplanationModel
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceModel
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceRecordListModel
import com.melrivex.lpconsignor.function.insurance.mvvm.InsuranceTelModel
import com.melrivex.lpconsignor.function.main.mvvm.AdTextModel
import com.melrivex.lpconsignor.function.main.mvvm.FHListModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryModel
import com.melrivex.lpconsignor.function.main.mvvm.ServiceTelModel
import com.melrivex.lpconsignor.function.order.mvvm.DriverLocationDataModel
import com.melrivex.lpconsignor.function.order.mvvm.FeeRuleModel
import com.melrivex.lpconsignor.function.order.mvvm.LoadingUnLoadingWayModel
import com.melrivex.lpconsignor.function.order.mvvm.OrderDetailsModel
import com.melrivex.lpconsignor.function.order.mvvm.PublishNewOrderEvent
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel
import com.melrivex.lpconsignor.function.order.mvvm.ReceiptDepositRateModel
import com.melrivex.lpconsignor.function.order.mvvm.ServiceListForFeeRuleModel
import com.melrivex.lpconsignor.function.pay.mvvm.AliPaySignModel
import com.melrivex.lpconsignor.function.pay.mvvm.WxPaySignModel
import com.melrivex.lpconsignor.function.pay.mvvm.WxPaySignModelForInsurance
import com.melrivex.lpconsignor.function.vip.mvvm.MyVipModel
import com.melrivex.lpconsignor.function.vip.mvvm.VipListModel
import com.melrivex.lpconsignor.function.vip.mvvm.VipListModelBean
import com.melrivex.lpconsignor.function.wallet.mvvm.BalanceModel
import com.melrivex.lpconsignor.function.wallet.mvvm.WalletRecordListModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 项目相关接口  */
interface ProjectApi {
    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/cancel")
    fun cancelOrder(@Field("order_id") order_id: String,
                    @Field("lat") lat: String,
                    @Field("lng") lng: String): Call<BaseModel<Any>>

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/del_order")
    fun delOrder(@Field("order_id") order_id: String): Call<BaseModel<Any>>

    /**
     * 设置订单实际价格（物流）
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/fee")
    fun setOrderRealPrice(@Field("order_id") order_id: String,
                          @Field("lat") lat: String,
                          @Field("lng") lng: String,
                          @Field("fee") fee: String): Call<BaseModel<Any>>

    /**
     * 获取回单押金费率接口
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/fee_rate")
    fun getReceiptDeposit(@Field("order_id") order_id: String): Call<BaseModel<ReceiptDepositRateModel>>

    /**
     * 确认回单
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/confirmation_receipt")
    fun confirmReceipt(@Field("order_id") order_id: String,
                       @Field("lat") lat: String,
                       @Field("lng") lng: String): Call<BaseModel<Any>>
    /**
     * 接单成功提醒接口
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/receiving")
    fun confirmReceivingGoods(@Field("order_id") order_id: String,
                              @Field("lat") lat: String,
                              @Field("lng") lng: String): Call<BaseModel<Any>>

    /**
     * 获取司机位置信息
     */
    @FormUrlEncoded
    @POST("api/v1.user.user/driver_location")
    fun getDriverLocationDataModel(@Field("user_id") userId: String): Call<BaseModel<DriverLocationDataModel>>

    /**
     * 获取配置的保险的所有服务
     */
    @POST("api/v1.common.common/insurance_attr")
    fun getInsuranceModel(): Call<BaseModel<InsuranceModel>>

    /**
     * 发布订单
     */
    @POST("api/v1.user.orders/create")
    fun publishOrders(@Body publishOrderModel: PublishOrderRQModel): Call<BaseModel<PublishNewOrderEvent>>

    /**
     * 调用支付宝接口获取购买保险支付宝支付所需参数
     */
    @POST("api/v1.user.orders/buy_insurance")
    fun buyInsuranceForAli(@Body data: BuyInsuranceRQModel): Call<BaseModel<AliPaySignModel>>

    /**
     * 调用微信接口获取购买保险所需参数
     */
    @POST("api/v1.user.orders/buy_insurance")
    fun buyInsuranceForWx(@Body data: BuyInsuranceRQModel): Call<BaseModel<WxPaySignModelForInsurance>>

    /**
     * 获取服务列表
     */
    @POST("api/v1.common.common/service_category_all")
    fun getServiceCategoryAll(): Call<BaseModel<ServiceCategoryModel>>

    /**
     * 获取配置的装卸货方式
     */
    @POST("api/v1.common.common/handling_mode")
    fun getLoadingUnloadingWay(): Call<BaseModel<LoadingUnLoadingWayModel>>

    /**
     * 订单支付（微信）
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/pay_by_wechat")
    fun payOrderForWx(@Field("order_id") order_id: String): Call<BaseModel<WxPaySignModel>>

    /**
     * 重设支付密码
     */
    @FormUrlEncoded
    @POST("api/v1.user.pay_password/edit")
    fun resetPayPassword(@Field("old_password") old_password: String,
                         @Field("password") password: String,
                         @Field("repassword") repassword: String): Call<BaseModel<Any>>

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("api/v1.user.pay_password/set")
    fun setPayPassword(@Field("password") password: String,
                       @Field("repassword") repassword: String): Call<BaseModel<Any>>

    /**
     * 忘记支付密码
     */
    @FormUrlEncoded
    @POST("api/v1.user.pay_password/forget")
    fun forgetPassword(@Field("password") password: String,
                       @Field("repassword") repassword: String,
                       @Field("username") username: String,
                       @Field("verify_code") verify_code: String): Call<BaseModel<Any>>

    /**
     * 我的订单列表
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/lists")
    fun getMyListForFH(@Field("page") page: String,
                       @Field("page_size") page_size: String,
                       @Field("status") status: String): Call<BaseModel<FHListModel>>

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/info")
    fun getOrderDetailsInfo(@Field("order_id") order_id: String): Call<BaseModel<OrderDetailsModel>>

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("api/v1/driver/orders/after_unloading")
    fun addGoodsForUnLoading(@Field("order_id") order_id: String,
                             @Field("lat") lat: String,
                             @Field("lng") lng: String,
                             @Field("goods_attachment") goods_attachment: String): Call<BaseModel<Any>>

    /**
     * 前往提货
     */
    @FormUrlEncoded
    @POST("api/v1/driver/orders/before_loading")
    fun addGoodsForLoading(@Field("order_id") order_id: String,
                           @Field("lat") lat: String,
                           @Field("lng") lng: String,
                           @Field("goods_attachment") goods_attachment: String): Call<BaseModel<Any>>

    /**
     * 计费规则接口
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/fee_rules")
    fun getFeeRule(@Field("province_id") province_id: String,
                   @Field("city_id") city_id: String,
                   @Field("car_model") car_model: String,
                   @Field("car_spec") car_spec: String): Call<BaseModel<FeeRuleModel>>

    /**
     * 发布订单时，获取全部服务分类和对应分类下的计费规则(按省份故过滤)
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/fee_rules_all")
    fun getServiceListForFeeRulesByProvince(@Field("province_id") province_id: String,
                                            @Field("city_id") city_id: String): Call<BaseModel<ServiceListForFeeRuleModel>>

    /**
     * 进行投诉
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/complaint")
    fun complaintOrder(@Field("order_id") order_id: String,
                       @Field("complaint_label_id") complaint_label_id: String,
                       @Field("content") content: String,
                       @Field("images") images: String): Call<BaseModel<Any>>

    /**
     * 获取投诉标签
     */
    @POST("api/v1.common.common/user_complaint_label")
    fun getComplaintLabel(): Call<BaseModel<ComplainLabelsModel>>

    /**
     * 获取投诉须知
     */
    @POST("api/v1.common.common/complaint_notice")
    fun getComplaintNotice(): Call<BaseModel<ComplainNoticeModel>>

    /**
     * 获取投诉信息
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/complaint_info")
    fun getComplaintInfo(@Field("order_id") order_id: String): Call<BaseModel<ComplainInfoModel>>

    /**
     * 开通会员前，获取会员详情
     */
    @FormUrlEncoded
    @POST("api/v1.user.member_card/info")
    fun getVipDetailsForBuy(@Field("member_card_id") member_card_id: String): Call<BaseModel<VipListModelBean>>

    /**
     * 已开通会员，获取会员详情
     */
    @FormUrlEncoded
    @POST("api/v1.user.user_member_card/info")
    fun getVipDetailsForBought(@Field("user_member_card_id") user_member_card_id: String): Call<BaseModel<VipListModelBean>>

    /**
     * 获取我的会员卡
     */
    @POST("api/v1.user.user_member_card/my")
    fun getMyVip(): Call<BaseModel<MyVipModel>>

    /**
     * 会员卡列表
     */
    @FormUrlEncoded
    @POST("api/v1.user.member_card/lists")
    fun getVipListForBuy(@Field("page") page: String,
                         @Field("page_size") page_size: String = "" + Constant.PAGE_SIZE_VALUE): Call<BaseModel<VipListModel>>

    /**
     * 购买会员卡
     */
    @FormUrlEncoded
    @POST("api/v1/user/member_card/pay")
    fun buyVip(@Field("member_card_id") member_card_id: String): Call<BaseModel<Any>>

    /**
     * 获取服务电话
     */
    @POST("api/v1.common.common/service_tel")
    fun getServiceTel(): Call<BaseModel<ServiceTelModel>>

    /**
     * 获取含保险业务电话
     */
    @POST("api/v1/common/common/insurance_tel")
    fun getInsuranceTel(): Call<BaseModel<InsuranceTelModel>>

    /**
     * 获取保险说明
     */
    @POST("api/v1.common.common/insurance_desc")
    fun getInsuranceExplanation(): Call<BaseModel<InsuranceExplanationModel>>

    /**
     * 获取广告文本
     */
    @POST("api/v1.common.common/ad")
    fun getAdText(): Call<BaseModel<AdTextModel>>

    /**
     * 获取服务声明
     */
    @POST("api/v1.common.common/insurance_declaration")
    fun getInsuranceDeclaration(): Call<BaseModel<AgreementContentModel>>

    /**
     * 获取价格保障条例
     */
    @POST("api/v1.common.common/insurance_clauses")
    fun getInsuranceClauses1(): Call<BaseModel<AgreementContentModel>>

    /**
     * 获取运输任务防抢机制
     */
    @POST("api/v1.common.common/insurance_robbery")
    fun getInsuranceClauses2(): Call<BaseModel<AgreementContentModel>>

    /**
     * 获取保险记录
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/insurance_lists")
    fun getInsuranceRecordList(@Field("page") page: String,
                               @Field("page_size") page_size: String): Call<BaseModel<InsuranceRecordListModel>>

    /**
     * 钱包余额
     */
    @POST("api/v1/user/money/balance")
    fun getBalance(): Call<BaseModel<BalanceModel>>

    /**
     * 钱包记录
     */
    @FormUrlEncoded
    @POST("api/v1/user/money/log")
    fun getWalletRecord(@Field("page") page: String,
                        @Field("page_size") page_size: String): Call<BaseModel<WalletRecordListModel>>

    /**
     * 使用余额进行支付
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/pay")
    fun payOrderForWallet(@Field("order_id") order_id: String,
                          @Field("pay_password") pay_password: String): Call<BaseModel<Any>>

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("api/v1.user.orders/pay")
    fun payOrder(@Field("order_id") order_id: String,
                 @Field("pay_password") pay_password: String): Call<BaseModel<Any>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("api/v1.user.money/withdraw")
    fun cash(@Field("amount") amount: String,
             @Field("account") account: String,
             @Field("bank") bank: String): Call<BaseModel<Any>>

    /**
     * 获取用户服务协议
     */
    @POST("api/v1.common.common/use_agreement")
    fun getUseAgreement(): Call<BaseModel<UseAgreementModel>>

    /**
     * 用户认证
     */
    @FormUrlEncoded
    @POST("api/v1.user.user/user_role_auth")
    fun authUser(@Field("realname") realname: String,
                 @Field("id_card_number") id_card_number: String,
                 @Field("company_name") company_name: String,
                 @Field("address") address: String,
                 @Field("avatar") avatar: String,
                 @Field("id_card_front") id_card_front: String,
                 @Field("id_card_back") id_card_back: String,
                 @Field("business_license") business_license: String): Call<BaseModel<Any>>
}
