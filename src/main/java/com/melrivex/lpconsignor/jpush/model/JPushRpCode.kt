/*
 * Maps each push event to a fixed five-digit string code. The codes run in sequence from 20001 to
 * 20017 and cover order progress, payment, cancellation and driver audit results. They are
 * strings, like the code fields of the push models.
 */
package com.melrivex.lpconsignor.jpush.model

/**
 * 极光推送编码
 */
object JPushRpCode {

    // 发布订单
    val CODE_PUBLISH_ORDER = "20001"

    // 司机抢单
    val CODE_DRIVER_TAKE_ORDER = "20002"

    // 前往起点
    val CODE_GO_TO_START_ADDRESS = "20003"

    // 到达起点
    val CODE_ARRIVALS_START_ADDRESS = "20004"

    // 上传装货图片
    val CODE_ADD_GOODS_PICTURE_FOR_LOADING = "20005"

    // 前往终点
    val CODE_GO_TO_END_ADDRESS = "20006"

    // 到达终点
    val CODE_ARRIVALS_END_ADDRESS = "20007"

    // 上传卸货图片
    val CODE_ADD_GOODS_PICTURE_FOR_UNLOADING = "20008"

    // 卸货完成
    val CODE_UNLOADING_COMPLETE = "20009"

    // 确认运费
    val CODE_CONFIRM_FREIGHT_FEE = "20010"

    // 取消订单
    val CODE_CANCLE_ORDER = "20011"

    // 订单待支付
    val CODE_NEED_PAY_ORDER = "20012"

    // 审核司机成功
    val CODE_AUDIT_DRIVER_SUCCESS = "20013"

    // 审核司机失败
    val CODE_AUDIT_DRIVER_FAIL = "20014"

    // 订单已支付
    val CODE_ORDER_PAYED = "20015"

    // 确认收货
    val CODE_CONFIRM_GET_GOODS = "20016"

    /**
     * This is the only code here without a label; it follows 20016 in the sequence.
     */
    val CODE_CONFIRM_RE = "20017"

}
