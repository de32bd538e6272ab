/*
 * Wraps a mutable list of fee-rule service beans, where entries may be null.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class ServiceListForFeeRuleModel(var lists: MutableList<ServiceListForFeeRuleModelBean?> = mutableListOf())
