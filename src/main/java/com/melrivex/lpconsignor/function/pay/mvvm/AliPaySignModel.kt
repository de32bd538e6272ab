package com.melrivex.lpconsignor.function.pay.mvvm

/**
 * 阿里支付-签名Model
 */
data class AliPaySignModel ( var sign : String = "") {

}
