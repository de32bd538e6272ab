/*
 * Holds one wallet balance record as the server returns it. Amounts are strings in fen, and the
 * time is a timestamp string.
 */
package com.melrivex.lpconsignor.function.wallet.mvvm

data class WalletRecordListModelBean(
        var balance_id: Int = 0, //记录id
        var type: Int = 0, //类型：1:订单收入;2:提现到微信;3:提现到银行卡（PC）;4:注册奖励;5:未领取取消后退款;6:提现失败返回;7:奖励过期回收（似乎未使用）
        var money: String = "0", //收支金额（分）
        var before: String = "0", //前收支金额（分）
        var after: String = "0", //后收支金额（分）
        var create_time: String = "0", //记录生成时间（时间戳格式）
        var memo: String = "" //备注
)
