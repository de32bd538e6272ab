/*
 * Requests the permission array from PermsConstant.Perms.CAMERA under request code 1003. It passes
 * null perms to RequestPermsTask, so the base init always takes the array from setRequestPerms()
 * below. The base class does the checking, requesting and dialog handling.
 */
package com.valbeto.frame.base.utils.permissions.perms

import android.app.Activity
import android.app.Dialog
import android.support.annotation.NonNull
import com.valbeto.frame.base.utils.permissions.PermsCallBack
import com.valbeto.frame.base.utils.permissions.PermsConstant

/*
    申请Camera权限 AsyncTask
 */
class RequestCameraPermsTask constructor(@NonNull activity: Activity,             //当前Activity
                                         deniedTipText: String,         //拒绝权限时需要显示的内容
                                         isCanCancelDialog: Boolean = true,   // 是否可取消对话框
                                         deniedTipDialog: Dialog?,      //拒绝权限时，设置自定义权限弹窗
                                         permanentlyDeniedTipDialog: Dialog?,//拒绝权限时，永久拒绝自定义权限弹窗
                                         @NonNull permsCallBack: PermsCallBack   //权限申请回调
) : RequestPermsTask(activity, null, deniedTipText, isCanCancelDialog, deniedTipDialog, permanentlyDeniedTipDialog, permsCallBack) {

    /**
     * Use this when no custom dialogs are needed: both dialogs are null, so the base class falls
     * back to its shared AlertDialog builder for denial tips.
     */
    constructor(activity: Activity,
                deniedTipText: String,
                isCanCancelDialog: Boolean, //是否可取消对话框
                permsCallBack: PermsCallBack //权限申请回调
    ) : this(activity, deniedTipText, isCanCancelDialog, null, null, permsCallBack)

    // 设定申请的权限
    override fun setRequestPerms(): Array<String> {
        // Called from the base init, because the primary constructor passes null perms.
        return PermsConstant.Perms.CAMERA
    }

    // 设置requestCode
    override fun setRequestCode(): Int {
        // Stored once as requestCode during the base init. It differs from the 1000, 1001 and 1002
        // used by the other tasks in this package.
        return 1003
    }
}
