/*
 * Five required read-only strings; latitude and longitude are kept as text, not numbers.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class DriverLocationDataModelBean (

    val lat: String,
    val lng: String,
    val location: String,
    val mobile: String,
    val avatar: String
)
