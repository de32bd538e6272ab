package com.melrivex.lpconsignor.function.order.mvvm

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.function.main.mvvm.UserInfoBeanForOrder

/**
 * Holds one order's details. Every field has a default, so the class can be built with no
 * arguments and a field left out of the source data keeps its default instead of becoming null.
 * Ids, amounts, coordinates and timestamps are kept as strings, not numbers, so reading them as
 * values needs explicit parsing and must handle the defaults. Numeric defaults are "0", and
 * location pairs default to "0,0", which duplicates the separate lng and lat fields. The status
 * and complaint fields start from the values in Constant. Nested info and attachment fields
 * default to fresh empty objects, so each instance gets its own and none is shared.
 */
class OrderDetailsModel(
    var id: String = "0",//编号ID
    var user_id: String = "0",//用户ID
    var driver_user_id: String = "0",//司机用户ID
    var order_sn: String = "",//订单号
    var pay_status: String = Constant.payStatus.TYPE_NO_PAY,//支付状态
    var pay_method: String = "",//支付方式
    var pay_type: String = "",//支付类型
    var pay_time: String = "0",//支付时间
    var reference_amount: String = "0",//参考运费(元)
    var deposit: String = "0",//收取定金(元)
    var base_amount: String = "0",//基本运费(元)
    var receipt_amount: String = "0",//需收运费(元)
    var pay_amount: String = "0",//实际运费(元)
    var start_location: String = "0,0",//装货的经纬度
    var start_lng: String = "0",//装货地址经度
    var start_lat: String = "0",//装货地址纬度
    var start_address: String = "",//装货地址
    var start_province_id: String = "0",//装货地址省份
    var start_city_id: String = "0",//装货地址城市
    var start_area_id: String = "0",//装货地址县/区
    var start_province: String = "",//装货省份
    var start_city: String = "",//装货城市
    var start_area: String = "",//装货县/区
    var end_location: String = "0,0",//卸货的经纬度
    var end_lng: String = "0",//卸货地址经度
    var end_lat: String = "0",//卸货地址纬度
    var end_address: String = "",//卸货地址
    var end_province_id: String = "0",//卸货地址省份
    var end_city_id: String = "0",//卸货地址城市
    var end_area_id: String = "0",//卸货地址县/区
    var end_province: String = "",//卸货省份
    var end_city: String = "",//卸货城市
    var end_area: String = "",//卸货县/区
    var loading_time: String = "0",//装车时间
    var unloading_time: String = "0",//卸货时间
    var goods_desc: String = "",//货物描述
    var goods_valuation: String = "",//货物估值
    var goods_weight: String = "0",//货物重量
    var goods_volume: String = "0",//货物体积
    var consignee: String = "",//收货人姓名
    var consignee_tel: String = "",//收货人电话
    var handling_mode: String = "",//装卸方式
    var shipper: String = "",//托运人姓名
    var days: String = "",//用车日期
    var remark: String = "",//备注
    var car_model: String = "",//车型
    var car_spec: String = "",//车长
    var car_use_type: String = "",//配货类型
    var status: Int = 0,//订单状态
    var insurance_status: String = Constant.insuranceStatus.TYPE_NO_BUY,//保险状态
    var km: String = "",//总里程数
    var user_complaint: String = Constant.complaintStatus.TYPE_NO_COMPLAINT,//用户是否投诉
    var driver_complaint: String = Constant.complaintStatus.TYPE_NO_COMPLAINT,//司机是否投诉
    var delete_time: String = "0",//删除时间
    var create_time: String = "0",//创建时间
    var user_info: UserInfoBeanForOrder = UserInfoBeanForOrder(),//货主信息
    var driver_info: DriverInfoModelBean = DriverInfoModelBean(),//司机信息
    var goods_attachment: GoodsAttachmentBean = GoodsAttachmentBean(),//货物附件
    var before_loading: BeforeLoadingBean = BeforeLoadingBean(),//装货前的货物附件
    var after_unloading: AfterUnloadingBean = AfterUnloadingBean(),//卸货后的货物附件
    var complete_unloading: CompleteUnloadingBean = CompleteUnloadingBean()//卸货明细
)
