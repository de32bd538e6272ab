/*
 * Declares the permission API: one request method per task type, an entry point for the system's
 * permission result, and a check for already granted permissions. Each request takes the Activity
 * that will receive the result, and the task type fixes which permissions and request code are
 * used.
 */
package com.valbeto.frame.base.utils.permissions

import android.app.Activity
import android.content.Context
import android.support.annotation.Size

import com.valbeto.frame.base.utils.permissions.perms.RequestCameraPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestCustomPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestJPushSdkPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestMapSdkPermsTask

interface IPermsUtilsMethod {
    /** 请求自定义权限 */
    fun requestCustomPerms(activity: Activity, requestCustomPermsTask: RequestCustomPermsTask)

    /** 请求高德地图SDK所需权限 */
    fun requestMapSdkPerms(activity: Activity, requestMapSdkPermsTask: RequestMapSdkPermsTask)

    /** 请求极光推送SDK所需权限  */
    fun requestJPushSdkPerms(
        activity: Activity,
        requestJPushSdkPermsTask: RequestJPushSdkPermsTask
    )

    /** 请求Camera所需权限  */
    fun requestCameraPerms(
        activity: Activity,
        requestCameraPermsTask: RequestCameraPermsTask
    )

    /**
     * The Activity forwards its permission result here; perms and grantResults are read index by
     * index as pairs.
     */
    fun onRequestPermsResult(requestCode: Int, perms: Array<String>, grantResults: IntArray)

    /** 检测权限  */
    fun hasPerms(context: Context, @Size(min = 1) vararg perms: String): Boolean
}
