/*
 * Holds app-wide constants: the server base URL, paging and timing values, licence-plate prefix
 * lists, key strings and code tables grouped into nested objects by domain. Several groups pair
 * their codes with a helper that turns a code into display text through a `when`, with a fallback
 * label for unmatched codes. Every value is a read-only property set when its object is first
 * initialized, so nothing here changes at run time.
 */
package com.melrivex.lpconsignor

import com.valbeto.frame.base.utils.StringUtils

object Constant {
    // The system property lpconsignor.base_url points the app at another server (the backend stand-in).
    val BASE_URL: String = System.getProperty("lpconsignor.base_url", "https://api.logistics.example/")

    val PAGE_SIZE_VALUE = 20 //分页一页的数量
    /**
     * 60 * 1000L is 60000, one minute if taken as milliseconds; the L suffix makes the result a
     * Long.
     */
    val VERIFY_CODE_COUNT_DOWM = 60 * 1000L //验证码重新获取时间
    val PICTURE_CORNER_RADIUS_FOR_DP = 6 //图片圆角dp值

    val PAY_SUCCESS_LOADING_TIME = 1500L  //支付成功后,"支付成功中"页面的时间

    //字符串集合
    val provinceList = listOf(
        "京", "津", "沪", "渝",
        "蒙", "新", "藏",
        "宁", "桂", "港", "澳", "黑", "吉", "辽", "晋", "冀", "青", "鲁", "豫", "苏",
        "皖", "浙", "闽", "赣", "湘",
        "鄂", "粤", "琼", "甘", "陕", "贵", "云", "川"
    )

    /**
     * Holds the 26 letters A to Z in order, so index 0 is "A" and index 25 is "Z".
     */
    val alPhabetList = listOf(
        "A", "B", "C", "D", "E", "F", "G",
        "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T",
        "U", "V", "W", "X", "Y", "Z"
    )

    //key定义
    object keys {
        val OPEN_TYPE = "open_type"
        val USER_BEAN = "user_bean"
        val TIME_STAMP = "time_stamp"  //时间戳
        val ARTICLE_TYPE = "articleType"
        val ARTICLE_ID = "article_id"
        val CUR_SCHEDULING_ID = "scheduling_id"
        val VIP_ID = "vip_id"
        val TOKEN = "token"
        val PAY_STATUS = "payStatus"
        val CAR_MODEL_SERVICE_ID = "car_model_service_id"
        val CAR_MODEL_SERVICE_PICTURE_URL = "car_model_service_picture_url"
        // The exact string is used as given, with a hyphen, unlike most keys here, which use
        // underscores.
        val EXPIRE_TIME = "expire-time"
        val ABOUT_US_VALUE = "about_us_value"
        val PHONE = "phone"
        val PRE_LATLNG = "pre_latlng"
        val TYPE = "type"
        val MAIN_WAY_BILL_LIST_TYPE = "main_way_bill_list_type"
        val ORDER_ID = "order_id"

        //服务器接口上传参数
        val FILE = "file"
        val PAGE = "page"
        val PAGE_SIZE = "page_size"
        // Hyphenated like EXPIRE_TIME, so the string differs from the USER_ID spelling with an
        // underscore.
        val USER_ID = "user-id"
        val platform = "platform"    //系统
        val app_platform = "app-platform"    //是否app
    }

    //车牌类型
    object licensePlateType {
        val COMMON_CAR = "1"
        val NEW_ENERGY_CAR = "2"


    }

    //投诉类型
    object complaintStatus {
        val TYPE_COMPLAINTED = "1"
        val TYPE_NO_COMPLAINT = "2"
    }

    //VIP状态类型
    object vipStatus {
        val STATUS_OPEN = 1
        val STATUS_NO_OPEN = 2

        /**
         * A status that is neither 1 nor 2, for example 0, gets the same "未开通" label as
         * STATUS_NO_OPEN.
         */
        fun getVipStatusString(status: Int): String = when (status) {
            STATUS_OPEN -> "已开通"
            STATUS_NO_OPEN -> "未开通"
            else -> "未开通"

        }
    }

    //支付状态类型
    object payStatus {
        val TYPE_PAYED = "1"//已支付
        val TYPE_NO_PAY = "2" //未支付
    }

    //排序类型
    object sortType {
        val SORT_TIME_TYPE = "price_desc"
        val SORT_DISTANCE_TYPE = "distance_desc"

        /**
         * Matches by exact string, so "price_desc" gives 时间排序 and any other value, including an
         * empty one, gives 未知排序.
         */
        fun getSortTypeString(sortType: String): String = when (sortType) {
            SORT_TIME_TYPE -> "时间排序"
            SORT_DISTANCE_TYPE -> "距离排序"
            else -> "未知排序"
        }
    }

    //结算方式
    object payType {
        val TYPE_NOW_PAY = "1"
        val TYPE_ARRIVE_PAY = "2"

        fun getPayTypeString(payWay: String): String = when (payWay) {
            TYPE_NOW_PAY -> "现付"
            TYPE_ARRIVE_PAY -> "到付"
            else -> "未知付款方式"
        }

        /**
         * Builds a new ArrayList on each call with the pay-now entry first and the pay-on-arrival
         * entry second, so a caller can change its copy without affecting other callers.
         */
        fun getPayTypeList() =
            arrayListOf(
                PayType(
                    Constant.payType.TYPE_NOW_PAY,
                    "现付"
                )
                , PayType(
                    Constant.payType.TYPE_ARRIVE_PAY,
                    "到付"
                )
            )

        /**
         * A plain class rather than a data class, so two PayType objects with the same id and name
         * are still not equal under ==.
         */
        class PayType(
            val id: String,
            val name: String
        )
    }


    //支付方式
    object payWay {
        val ALI_PAY = "1"
        val WX_PAY = "2"
        val WALLET_PAY = "3"

        /**
         * Reads the three known labels from string resources through StringUtils, so their text
         * follows the app's resources; only the fallback is a fixed literal.
         */
        fun getPayWayString(payWay: String): String = when (payWay) {
            ALI_PAY -> StringUtils.getString(R.string.ali_pay_pay)
            WX_PAY -> StringUtils.getString(R.string.wx_pay)
            WALLET_PAY -> StringUtils.getString(R.string.balance_pay)
            else -> "未知支付方式"
        }
    }

    /**支付方式开通状态
     * 1是开通,2是关闭
     */
    object payWayOpenStatus {
        val TYPE_OPEN = 1
        val TYPE_CLOSE = 2
    }

    //订单状态
    object orderStatus {
        //订单状态 List
        val ORDER_LIST_STATUS_PUBLISH = "1"
        /**
         * These list-filter codes are the strings "1" to "4" and are a different set from the Int
         * workflow statuses below, although some numbers overlap.
         */
        val ORDER_LIST_STATUS_DOING = "2"
        val ORDER_LIST_STATUS_COMPLETE = "3"
        val ORDER_LIST_STATUS_CANCEL = "4"

        /**
         * The 15 workflow stages are numbered 1 to 15 in the order they are declared; 13, 14 and
         * 15 are the complete, cancelled and closed stages.
         */
        val STATUS_USER_PUBLISH = 1
        val STATUS_DRIVER_TAKE_ORDER = 2
        val STATUS_TO_START_ADDRESS = 3
        val STATUS_ARRIVALS_START_ADDRESS = 4
        val STATUS_CONFIRM_FREIGHT_FEE = 5
        val STATUS_ADD_GOODS_PICTURE_FOR_LOADING = 6
        val STATUS_TO_END_ADDRESS = 7
        val STATUS_ARRIVALS_END_ADDRESS = 8
        val STATUS_ADD_GOODS_PICTURE_FOR_UNLOADING = 9
        val STATUS_UNLOADING_COMPLETE = 10
        val STATUS_CONFIRM_GOODS = 11
        val STATUS_CONFIRM_RECEIPT = 12
        val STATUS_COMPLETE_ORDER = 13
        val STATUS_CANCEL_ORDER = 14
        val STATUS_CLOSE_ORDER = 15

        /**
         * Gives the same labels as getStatusTextForOrderDetails except at stages 6 and 9, where
         * the list shows 装货中 and 卸货中 instead of the upload wording.
         */
        fun getStatusTextForOrderList(status: Int): String = when (status) {
            STATUS_USER_PUBLISH -> "待接单"
            STATUS_DRIVER_TAKE_ORDER -> "已接单"
            STATUS_TO_START_ADDRESS -> "出发装货地"
            STATUS_ARRIVALS_START_ADDRESS -> "待确认运费"
            STATUS_CONFIRM_FREIGHT_FEE -> "已确认运费"
            STATUS_ADD_GOODS_PICTURE_FOR_LOADING -> "装货中"
            STATUS_TO_END_ADDRESS -> "运输中"
            STATUS_ARRIVALS_END_ADDRESS -> "待卸货"
            STATUS_ADD_GOODS_PICTURE_FOR_UNLOADING -> "卸货中"
            STATUS_UNLOADING_COMPLETE -> "已卸货"
            STATUS_CONFIRM_GOODS -> "已确认收货"
            STATUS_CONFIRM_RECEIPT -> "已确认回单"
            STATUS_COMPLETE_ORDER -> "已完成"
            STATUS_CANCEL_ORDER -> "已取消"
            STATUS_CLOSE_ORDER -> "已关闭"
            else -> "未知状态"
        }

        fun getStatusTextForOrderDetails(status: Int): String = when (status) {
            STATUS_USER_PUBLISH -> "待接单"
            STATUS_DRIVER_TAKE_ORDER -> "已接单"
            STATUS_TO_START_ADDRESS -> "出发装货地"
            STATUS_ARRIVALS_START_ADDRESS -> "待确认运费"
            STATUS_CONFIRM_FREIGHT_FEE -> "已确认运费"
            STATUS_ADD_GOODS_PICTURE_FOR_LOADING -> "已上传装货前附件"
            STATUS_TO_END_ADDRESS -> "运输中"
            STATUS_ARRIVALS_END_ADDRESS -> "待卸货"
            STATUS_ADD_GOODS_PICTURE_FOR_UNLOADING -> "已上传卸货后附件"
            STATUS_UNLOADING_COMPLETE -> "已卸货"
            STATUS_CONFIRM_GOODS -> "已确认收货"
            STATUS_CONFIRM_RECEIPT -> "已确认回单"
            STATUS_COMPLETE_ORDER -> "已完成"
            STATUS_CANCEL_ORDER -> "已取消"
            STATUS_CLOSE_ORDER -> "已关闭"
            else -> "未知状态"
        }
    }

    //上传图片的类型
    object uploadType {
        /**
         * Declared const, so these can be used wherever a compile-time constant is required.
         */
        const val UPLOAD_AVATAR = "avatar"
        const val UPLOAD_BANNER = "banner"
    }

    //封装用验证码类型
    object verifyCode {
        val VERIFY_CODE_REGISTER = "register"
        val VERIFY_CODE_RESET_PSW = "reset_password"
        val VERIFY_CODE_LOGIN = "login"
        val VERIFY_CODE_NOTICE = "notice"
        val VERIFY_CODE_FORGET_PSW = "forget_password"
        /**
         * These two codes are digit strings while the other verification types are words, so
         * whatever reads them must compare the exact string.
         */
        val VERIFY_CODE_CHANGE_DEVICE = "4"
        val VERIFY_CODE_CHANGE_PHONE = "5"
    }

    //文章类型
    object articleType {
        val TYPE_LAW = 1
        val TYPE_USE_HELP = 2
    }

    //保险状态
    object insuranceStatus {
        val TYPE_BUY = "1"
        val TYPE_NO_BUY = "2"
    }

    //封装用个人信息类型
    object sex {
        val man = "1"
        val woman = "2"
    }

    //审核状态
    object auditStatus {
        /**
         * Two values, the empty string and "1", are both marked as not submitted, so a
         * not-submitted check has to accept both.
         */
        const val status_no_submit1 = "" //未提交
        const val status_no_submit2 = "1" //未提交
        const val status_reviewing = "2"
        const val status_review_pass = "3"
        const val status_review_fail = "4"
    }

    object walletRecord {

        /**
         * TYPE_ALL has no case in getString or getSign, so both of them return an empty string for
         * it.
         */
        val TYPE_ALL = 0 //全部
        val TYPE_RECHARG = 1 //充值
        val TYPE_CASH = 2 //提现
        val TYPE_INCOME = 3 //收入
        val TYPE_EXPENDITURE = 4 //支出

        /**获取类型中对应的字符串*/
        fun getString(type: Int): String = when {
            // Only the four transaction types have labels; any other value, such as TYPE_ALL,
            // gives an empty string.
            type == TYPE_EXPENDITURE -> "支出"
            type == TYPE_RECHARG -> "充值"
            type == TYPE_CASH -> "提现"
            type == TYPE_INCOME -> "收入"
            else -> ""
        }

        /**
         * Income and recharge give "+", cash-out and expenditure give "-", and any other type
         * gives an empty string, so the sign can be put in front of an amount as it is.
         */
        fun getSign(type: Int): String {
            return if (type == TYPE_INCOME || type == TYPE_RECHARG) return "+"
            else if (type == TYPE_CASH || type == TYPE_EXPENDITURE) {
                return "-"
            } else ""
        }

        /**
         * Returns a colour resource id rather than a colour value; green is returned only for
         * income and recharge, and every other type, including TYPE_ALL, gets the red resource.
         */
        fun getSignColorRes(type: Int): Int {
            return if (type == TYPE_INCOME || type == TYPE_RECHARG) return R.color.colorTextGreen2
            else if (type == TYPE_CASH || type == TYPE_EXPENDITURE) {
                return R.color.colorTextRed2
            } else R.color.colorTextRed2
        }

    }
}
