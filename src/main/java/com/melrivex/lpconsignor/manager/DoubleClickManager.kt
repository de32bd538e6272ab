/*
 * Reports whether a click comes within 800 ms of the last accepted click.
 */
package com.melrivex.lpconsignor.manager

object DoubleClickManager {
    var preClickTimeStamp = 0L

    /**
     * 双击判断
     */
    fun isDoubleClick(): Boolean {
        val isFastDoubleClick: Boolean
        val currentTimeStamp = System.currentTimeMillis()
        if (currentTimeStamp - preClickTimeStamp > 800) {
            isFastDoubleClick = false
            // Rejected clicks leave the timestamp alone, so the window runs from the last accepted
            // click.
            preClickTimeStamp = currentTimeStamp
        } else {
            isFastDoubleClick = true
        }
        return isFastDoubleClick
    }
}
