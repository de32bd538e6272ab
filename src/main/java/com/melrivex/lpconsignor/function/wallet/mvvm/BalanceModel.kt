/*
 * Wallet balance plus withdrawal times and amount, defaulting to zero values.
 */
package com.melrivex.lpconsignor.function.wallet.mvvm

class BalanceModel(
    var balance: String = "0.00",
    var withdraw_time: ArrayList<String> = ArrayList(),
    var withdraw_money: String = "0.00"
)
