/*
 * Carries one rate as a string, defaulting to "0" when not given.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class ReceiptDepositRateModel(val rate: String = "0")
