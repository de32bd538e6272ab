/*
 * Runs permission requests as one pending task at a time: each public request method passes its
 * task to request, which records the Activity weakly, stores the task and calls its
 * doInBackground. When the Activity forwards the system result to onRequestPermsResult, grants and
 * denials are split. A full grant goes to the task's callback, and any denial makes the task show
 * either its permanently-denied dialog or its denied dialog. hasPerms checks on its own without
 * touching the stored state.
 */
package com.valbeto.frame.base.utils.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.annotation.NonNull
import android.support.annotation.RequiresApi
import android.support.annotation.Size
import android.support.v4.content.ContextCompat
import android.util.Log

import com.valbeto.frame.base.utils.permissions.perms.RequestCameraPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestCustomPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestJPushSdkPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestMapSdkPermsTask
import com.valbeto.frame.base.utils.permissions.perms.RequestPermsTask

import java.lang.ref.WeakReference

/**
 *     权限申请工具类
 */
object PermsUtils : IPermsUtilsMethod {
    const val TAG = "PermsUtils"
    /**
     * Held weakly so the singleton does not keep a finished Activity alive;
     * somePermsPermanentlyDenied reads it, so a request must set it before a result arrives.
     */
    var weakReferenceActivity: WeakReference<Activity>? = null
    /**
     * The single pending task; each accepted request replaces it and nothing here clears it, so
     * results are matched against the latest one.
     */
    var curRequestRequestPermsTask: RequestPermsTask? = null
    /** 请求自定义权限  */
    override fun requestCustomPerms(
        activity: Activity,
        requestCustomPermsTask: RequestCustomPermsTask
    ) {
        request(activity, requestCustomPermsTask)
    }

    /** 请求高德地图SDK所需权限  */
    override fun requestMapSdkPerms(
        activity: Activity,
        requestMapSdkPermsTask: RequestMapSdkPermsTask
    ) {
        request(activity, requestMapSdkPermsTask)
    }

    /** 请求极光推送SDK所需权限  */
    override fun requestJPushSdkPerms(
        activity: Activity,
        requestJPushSdkPermsTask: RequestJPushSdkPermsTask
    ) {
        request(activity, requestJPushSdkPermsTask)
    }

    override fun requestCameraPerms(
        activity: Activity,
        requestCameraPermsTask: RequestCameraPermsTask
    ) {
        request(activity, requestCameraPermsTask)
    }

    private fun request(activity: Activity, requestRequestPermsTask: RequestPermsTask) {
        // The Activity is recorded before the check below, so even a dropped request updates the
        // reference.
        setWeakReferenceActivity(activity)
        // A new request is dropped while the current task's tip dialog is showing, so an open
        // dialog is not replaced.
        if (curRequestRequestPermsTask != null && curRequestRequestPermsTask!!.curShowedTipDialog!!.isShowing) return
        curRequestRequestPermsTask = requestRequestPermsTask
        curRequestRequestPermsTask!!.doInBackground()
    }

    /**
     * The result path calls Activity.checkSelfPermission and shouldShowRequestPermissionRationale,
     * which exist from API 23.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onRequestPermsResult(
        requestCode: Int,
        perms: Array<String>,
        grantResults: IntArray
    ) {
        // Results for other request codes, or when no task was ever started, are ignored.
        if (requestCode != curRequestRequestPermsTask?.requestCode) return
        val grantedList: MutableList<String> = ArrayList()
        val deniedList: MutableList<String> = ArrayList()

        //分别添加到授予和拒绝的list中
        for (i in perms.indices) {
            val perm = perms[i]
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedList.add(perm)
            } else {
                deniedList.add(perm)
            }
        }
        // With empty arrays, as when a request is interrupted, both lists stay empty and nothing
        // happens. For example, CAMERA granted but storage denied takes the dialog branch.
        if (!grantedList.isEmpty() || !deniedList.isEmpty()) {
            if (!grantedList.isEmpty() && deniedList.isEmpty()) {
                //所有权限都已授予
                curRequestRequestPermsTask!!.permsCallBack.allPermsGranted(requestCode, perms)
            } else {
                // 若存在被 永久拒绝  的权限
                if (somePermsPermanentlyDenied(perms)) {
                    //显示打开权限的提示弹框
                    curRequestRequestPermsTask!!.showPermanentlyDeniedTipDialog()
                } else {
                    //显示申请权限的提示弹框
                    curRequestRequestPermsTask!!.showDeniedTipDialog()
                }
            }
        }
    }

    override fun hasPerms(@NonNull context: Context, @Size(min = 1) vararg perms: String): Boolean {
        // Below API 23 permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.w("PermsUtils", "hasPermissions: API 版本小于 M,默认为true")
            return true
        }
        // Stops at the first missing permission, so true means all were granted.
        for (perm in perms) {
            val result = ContextCompat.checkSelfPermission(context, perm)
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun somePermsPermanentlyDenied(perms: Array<String>): Boolean {
        // A permission counts as permanently denied when it is not granted and no rationale is
        // requested any more; one such permission is enough to choose the settings dialog.
        for (perm in perms) {
            if (weakReferenceActivity!!.get()!!.checkSelfPermission(perm) != PackageManager.PERMISSION_GRANTED
                && !weakReferenceActivity!!.get()!!.shouldShowRequestPermissionRationale(perm)
            ) {
                Log.e("PermsUtils", "somePermsPermanentlyDenied-被永久拒绝的权限：$perm")
                return true
            }
        }
        return false
    }
    private fun setWeakReferenceActivity(activity: Activity) {
        // Keeps the existing reference unless it is unset, cleared, or holds a different Activity
        // instance.
        if (weakReferenceActivity == null) {
            weakReferenceActivity = WeakReference(activity)
        } else if (weakReferenceActivity != null && weakReferenceActivity!!.get() == null) {
            weakReferenceActivity = WeakReference(activity)
        } else if (weakReferenceActivity != null && weakReferenceActivity!!.get() !== activity
        ) {
            weakReferenceActivity!!.clear()
            weakReferenceActivity = WeakReference(activity)
        }
    }
}
