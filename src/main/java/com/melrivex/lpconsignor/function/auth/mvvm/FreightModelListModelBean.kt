/*
 * One freight model option, whose mutable isChecked records selection.
 */
package com.melrivex.lpconsignor.function.auth.mvvm

class FreightModelListModelBean(val id: Int = 0,
                                val name: String = "",
                                var isChecked: Boolean = false)
