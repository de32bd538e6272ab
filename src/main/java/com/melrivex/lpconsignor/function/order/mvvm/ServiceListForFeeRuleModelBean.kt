/*
 * Holds one read-only string id, which must be given at construction.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class ServiceListForFeeRuleModelBean(val id: String)
