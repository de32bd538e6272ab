/*
 * Requests PermsConstant.Perms.JPUSH_SDK under request code 1002, passing null perms so the base
 * class uses setRequestPerms(). Unlike the camera and map tasks, it has only the primary
 * constructor. Callers must therefore pass both dialog arguments, using null to get the built-in
 * dialog.
 */
package com.valbeto.frame.base.utils.permissions.perms

import android.app.Activity
import android.app.Dialog
import android.support.annotation.NonNull
import com.valbeto.frame.base.utils.permissions.PermsCallBack
import com.valbeto.frame.base.utils.permissions.PermsConstant

/*
    申请 极光SDK 权限 AsyncTask
 */
class RequestJPushSdkPermsTask(@NonNull activity: Activity,                //当前Activity
                               deniedTipText: String,            //拒绝权限时需要显示的内容
                               isCanCancelDialog: Boolean = true,//是否可取消对话框
                               deniedTipDialog: Dialog?,         //拒绝权限时，设置自定义权限弹窗
                               permanentlyDeniedTipDialog: Dialog?,//拒绝权限时，永久拒绝自定义权限弹窗
                               @NonNull permsCallBack: PermsCallBack       //权限申请回调
) : RequestPermsTask(activity, null, deniedTipText, isCanCancelDialog, deniedTipDialog, permanentlyDeniedTipDialog, permsCallBack) {
    // 设定申请的权限
    override fun setRequestPerms(): Array<String> {
        // Called from the base init, since perms is always null for this task.
        return PermsConstant.Perms.JPUSH_SDK
    }

    // 设置requestCode
    override fun setRequestCode(): Int {
        // Becomes requestCode and is passed to requestPermissions.
        return 1002
    }
}
