/*
 * Generic response wrapper: a code (default -1), msg and time around a payload of type T.
 */
package com.melrivex.lpconsignor.base

open class BaseModel<T>(val code: Int=-1,
                               val msg: String="",
                               val time: Int=0,
                               val data: T)
