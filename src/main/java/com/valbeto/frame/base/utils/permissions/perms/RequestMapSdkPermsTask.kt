/*
 * Requests PermsConstant.Perms.MAP_SDK under request code 1001. It always gives the base class
 * null perms, so the array comes from setRequestPerms() during the base init. The shorter
 * constructor is for callers that are content with the built-in denial dialogs.
 */
package com.valbeto.frame.base.utils.permissions.perms

import android.app.Activity
import android.app.Dialog
import android.support.annotation.NonNull
import com.valbeto.frame.base.utils.permissions.PermsCallBack
import com.valbeto.frame.base.utils.permissions.PermsConstant

/*
    申请 地图SDK 权限 AsyncTask
 */
class RequestMapSdkPermsTask constructor(@NonNull activity: Activity,             //当前Activity
                                         deniedTipText: String,         //拒绝权限时需要显示的内容
                                         isCanCancelDialog: Boolean = true,   // 是否可取消对话框
                                         deniedTipDialog: Dialog?,      //拒绝权限时，设置自定义权限弹窗
                                         permanentlyDeniedTipDialog: Dialog?,//拒绝权限时，永久拒绝自定义权限弹窗
                                         @NonNull permsCallBack: PermsCallBack        //权限申请回调
) : RequestPermsTask(activity, null, deniedTipText, isCanCancelDialog, deniedTipDialog, permanentlyDeniedTipDialog, permsCallBack) {

    /**
     * Delegates with null for both custom dialogs. showDeniedTipDialog and
     * showPermanentlyDeniedTipDialog then build their dialog from the shared builder.
     */
    constructor(activity: Activity,
                deniedTipText: String,
                isCanCancelDialog: Boolean, //是否可取消对话框
                permsCallBack: PermsCallBack //权限申请回调
    ) : this(activity, deniedTipText, isCanCancelDialog, null, null, permsCallBack)

    // 设定申请的权限
    override fun setRequestPerms(): Array<String> {
        // Read once in the base init and stored in the private perms field.
        return PermsConstant.Perms.MAP_SDK
    }

    // 设置requestCode
    override fun setRequestCode(): Int {
        // Fixed for this task; stored as requestCode in the base init.
        return 1001
    }
}
