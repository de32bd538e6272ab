/*
 * Holds ten read-only driver detail strings, each defaulting to empty, so a caller may supply any
 * subset by name.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class DriverInfoModelBean (

    val nickname: String = "",
    val realname: String = "",
    val avatar: String = "",
    val mobile: String = "",
    val license_plate: String = "",
    val gender_text: String = "",
    val prevtime_text: String = "",
    val logintime_text: String = "",
    val jointime_text: String = "",
    val status_text: String = ""


)
