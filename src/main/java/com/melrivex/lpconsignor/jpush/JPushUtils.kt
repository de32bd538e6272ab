package com.melrivex.lpconsignor.jpush

import cn.jpush.android.api.JPushInterface
import com.melrivex.lpconsignor.MyApplication

/**
 * Binds the push alias (see AliasManager) to the logged in user, so pushes reach only that user's
 * device, and removes it on logout.
 */
object JPushUtils {

    /**
     * Sequence number JPush hands back with the result of an alias operation.
     */
    private const val SEQUENCE_ALIAS = 1

    /**
     * Set and delete share one sequence number, so their results cannot be told apart by it.
     */
    fun setAlias(alias: String) {
        JPushInterface.setAlias(MyApplication.instance, SEQUENCE_ALIAS, alias)
    }

    fun deleteAlias() {
        JPushInterface.deleteAlias(MyApplication.instance, SEQUENCE_ALIAS)
    }
}
