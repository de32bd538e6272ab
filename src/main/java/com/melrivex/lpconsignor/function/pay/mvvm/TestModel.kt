/*
 * Response envelope wrapping a required WxPaySignModel; code defaults to -1.
 */
package com.melrivex.lpconsignor.function.pay.mvvm

data class TestModel(
        val code: Int = -1,
        val msg: String = "",
        val time: Int = 0,
        val data: WxPaySignModel
        )
