/*
 * A mutable holder of three string values, min, max and fee, each defaulting to "0".
 */
package com.melrivex.lpconsignor.function.order.mvvm

class SubsectionFeeBean(var min: String = "0", var max: String = "0", var fee: String = "0")
