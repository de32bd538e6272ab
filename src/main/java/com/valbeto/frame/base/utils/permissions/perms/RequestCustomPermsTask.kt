/*
 * Requests whatever permission array the caller passes, under request code 1000. A null or empty
 * array makes the base init call setRequestPerms() instead. That override returns an empty array,
 * so such a task neither checks nor requests anything.
 */
package com.valbeto.frame.base.utils.permissions.perms

import android.app.Activity
import android.app.Dialog
import android.support.annotation.NonNull
import com.valbeto.frame.base.utils.permissions.PermsCallBack

/*
    申请自定义权限 AsyncTask
 */
class RequestCustomPermsTask constructor(@NonNull activity: Activity,             //当前Activity
                                         perms: Array<String>?,
                                         deniedTipText: String,         //拒绝权限时需要显示的内容
                                         isCanCancelDialog: Boolean = true,   //是否可取消对话框
                                         deniedTipDialog: Dialog? = null,      //拒绝权限时，设置自定义权限弹窗
                                         permanentlyDeniedTipDialog: Dialog? = null,//拒绝权限时，永久拒绝自定义权限弹窗
                                         @NonNull permsCallBack: PermsCallBack   //权限申请回调
) : RequestPermsTask(activity, perms, deniedTipText, isCanCancelDialog, deniedTipDialog, permanentlyDeniedTipDialog, permsCallBack) {

    /**
     * Same as the primary constructor with both dialogs set to null. Any denial tip then uses the
     * base class's built-in AlertDialog.
     */
    constructor(activity: Activity,
                perms: Array<String>?,    // requestPermsTask 中，如果requestPerms 为null 或者length==0 则会调用setRequestPerms() 获取这个值；
                // 因此如果不清楚要申请的权限数组，可以 new 出RequestPermsTask 后，在 , 子类重写setRequestPerms方法添加要申请的权限，
                // 设置requestPerms 为null，调用requestPermTasks.execute(); 就会启动申请；
                deniedTipText: String,  //拒绝权限时需要显示的内容
                isCanCancelDialog: Boolean,//是否可取消对话框
                permsCallBack: PermsCallBack //权限申请回调
    ) : this(activity, perms, deniedTipText, isCanCancelDialog, null, null, permsCallBack)

    // 未传入权限时返回空数组
    override fun setRequestPerms(): Array<String> {
        // An empty array makes doInBackground skip its whole branch and return false without
        // calling permsCallBack. For example, RequestCustomPermsTask(activity, null, "", true, cb)
        // does nothing when executed.
        return emptyArray()
    }

    // 设置requestCode
    override fun setRequestCode(): Int {
        // 1000 is the request code the activity's permission result will carry for this task.
        return 1000
    }
}
