/*
 * Wraps one reassignable FeeRuleModelBean that defaults to a bean built from its own defaults.
 */
package com.melrivex.lpconsignor.function.order.mvvm

class FeeRuleModel (

    var rules: FeeRuleModelBean = FeeRuleModelBean()
)
