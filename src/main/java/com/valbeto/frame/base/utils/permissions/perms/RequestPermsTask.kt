/*
 * When executed, the task checks whether the activity already holds every permission in its array.
 * If it does, it calls permsCallBack.allPermsGranted; if not, it asks the activity to request them
 * with the subclass's request code. Subclasses supply the fallback array and the request code
 * through two abstract methods, both called from init. The class also shows denial tips, using
 * either caller-supplied dialogs or one shared AlertDialog.Builder that is reconfigured before
 * each create(). Nothing in this class calls the two show methods, so callers decide when to show
 * a tip.
 */
package com.valbeto.frame.base.utils.permissions.perms

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.AsyncTask
import android.os.Build
import android.support.annotation.NonNull
import android.text.TextUtils
import android.util.Log
import com.valbeto.frame.base.utils.AppInfoUtils
import com.valbeto.frame.base.utils.AppIntentUtils
import com.valbeto.frame.base.utils.permissions.PermsCallBack
import com.valbeto.frame.base.utils.permissions.PermsUtils
import java.lang.ref.WeakReference

/*

    申请权限的 AsyncTask 基类
    1. 在 doInBackground 中先判断是否已有这些权限，如果全部已有，就会直接回调结果；
       否则申请权限；
    2. 既可以申请单个权限，也可以申请多个权限；
    3. 支持调用者自己传入tipDialog(自定义权限拒绝弹窗)，不指定则使用内部提供的dialog

 */
abstract class RequestPermsTask constructor(@NonNull activity: Activity,
                                            perms: Array<String>?,    // requestPermsTask 中，如果requestPerms 为null 或者length==0 则会调用setRequestPerms() 获取这个值；
                                            // 因此如果不清楚要申请的权限数组，可以 new 出RequestPermsTask 后，在 , 子类重写setRequestPerms方法添加要申请的权限，
                                            // 设置requestPerms 为null，调用requestPermTasks.execute(); 就会启动申请；
                                            deniedTipText: String,          //拒绝权限时需要显示的内容
                                            isCanCancelDialog: Boolean = true,//是否可取消对话框
                                            deniedTipDialog: Dialog? = null,   //拒绝权限时，设置自定义权限弹窗
                                            permanentlyDeniedTipDialog: Dialog? = null,//拒绝权限时，永久拒绝自定义权限弹窗
                                            @NonNull permsCallBack: PermsCallBack          //权限申请回调
) : AsyncTask<Void, Void, Boolean>() {


    /**
     * When null, the matching show method creates a dialog from commonTipDialogBuilder instead.
     */
    var deniedTipDialog: Dialog?
    var permanentlyDeniedTipDialog: Dialog?
    var permsCallBack: PermsCallBack
    /**
     * Set once in init from setRequestCode() and used both for the request and in allPermsGranted.
     */
    val requestCode: Int
    /**
     * Assigned only in init. It may be empty if a subclass's setRequestPerms() returns an empty
     * array.
     */
    private var perms: Array<String>?
    var weakReferenceActivity: WeakReference<Activity>
    /**
     * Shared across both show methods. setCommonTipDialogBuilder overwrites its message and
     * positive button, so each create() reflects the most recent configuration.
     */
    var commonTipDialogBuilder: AlertDialog.Builder
    /**
     * Starts as an unshown dialog holding the common message. Each show method replaces it with
     * the dialog it just showed.
     */
    var curShowedTipDialog: Dialog?

    var strDeniedPermsTipText: String = deniedTipText
    // 弹窗没有标题时，弹窗标题为?
    var strCommonDialogTitle: String = "提示"
    // 拒绝权限时，对话框Button内容为？
    var strDeniedBtnText: String = "允许"
    // 永久拒绝权限时，对话框Button内容为？
    var strPermanentlyDeniedBtnText: String = "设置"

    /*
        基础拒绝权限内容
     */
    var strCommonDeniedTipText = "拒绝相关权限，将影响相关功能的使用。"
    /**
     * Appended to the tip text for an ordinary denial, where the positive button requests again.
     */
    val strRequestAgain = "\n请重新授权"
    /**
     * Built in init and includes the app name from AppInfoUtils. It is appended only for a
     * permanent denial.
     */
    var strGotoSetting: String

    /**
     * Log tag used by the cancel listener.
     */
    val TAG = "RequestPermsTask"


    /**
     * Order matters here: the weak reference has to exist before strGotoSetting and the builder
     * read it. setRequestCode() and setRequestPerms() run before any subclass initialization, so
     * they can only return values that do not depend on subclass fields.
     */
    init {
        // 获取上下文
        weakReferenceActivity = WeakReference(activity)

        // 跳转设置的提示内容
        strGotoSetting = "\n请在[设置-应用-" + AppInfoUtils.getAppName(weakReferenceActivity.get()!!) + "-权限]中设置"

        // 获取 requestCode
        requestCode = setRequestCode()

        // 初始化 perms 权限数组
        this.perms = if (null != perms && perms.isNotEmpty()) perms else setRequestPerms()

        // 设置回调
        this.permsCallBack = permsCallBack

        // 设置拒绝权限提示弹窗
        this.deniedTipDialog = deniedTipDialog

        // 永久拒绝权限提示弹窗
        this.permanentlyDeniedTipDialog = permanentlyDeniedTipDialog

        // 初始化弹窗builder
        val _tipDialogBuilder = AlertDialog
                .Builder(weakReferenceActivity.get())
                .setTitle(strCommonDialogTitle)
                .setMessage(strCommonDeniedTipText + strRequestAgain)
                .setCancelable(isCanCancelDialog)
                .setNegativeButton("取消") { dialog, which ->

                    if (isCanCancelDialog)
                        // A cancellable dialog just closes. A non-cancellable one (which also
                        // ignores back presses through setCancelable) finishes the whole activity
                        // when Cancel is pressed.
                        dialog.cancel()
                    else
                        weakReferenceActivity.get()!!.finish()
                }

        // 设置弹窗builder
        commonTipDialogBuilder = _tipDialogBuilder

        // 创建一个dialog
        curShowedTipDialog = _tipDialogBuilder.create()
    }


    // 在子线程中检查权限，未全部获取时申请权限
    public override fun doInBackground(vararg params: Void?): Boolean {

        // With null or empty perms nothing is checked or requested, and permsCallBack is not
        // called.
        if (null != this.perms && this.perms!!.isNotEmpty()) {
            // 判断是否全部获取
            if (PermsUtils.hasPerms(weakReferenceActivity.get()!!, *this.perms!!)) {
                // 如果已经申请了则直接调用 AllPermsGranted()
                permsCallBack.allPermsGranted(requestCode, this.perms!!)
            } else {
                // The grant or denial is delivered to the activity, not to this task. Only
                // allPermsGranted is reached from inside this class.
                requestPerms()
            }
        }
        // Always false; the return value does not report whether permissions were granted.
        return false
    }

    // 申请权限（Android 6.0 及以上）
    private fun requestPerms() {
        // Below API 23 (M) nothing is requested and no callback fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android reports the outcome in the activity's onRequestPermissionsResult under
            // requestCode.
            weakReferenceActivity.get()!!.requestPermissions(perms, requestCode)
        }
    }

    // 显示需要设置的活动窗
    fun showPermanentlyDeniedTipDialog() {
        // 如果权限已经永久拒绝，则弹窗给出提示
        val tipDialog = if (null == permanentlyDeniedTipDialog) {
            // 使用 internal 提供的 dialog
            setCommonTipDialogBuilder(true)
            // create() makes a new dialog each time, carrying the settings-jump message and
            // button.
            commonTipDialogBuilder.create()
        } else {
            // 使用调用者自定义 dialog
            permanentlyDeniedTipDialog
        }

        // The custom or built dialog becomes the current one, so setCancelListener attaches to it.
        curShowedTipDialog = tipDialog
        // Safe-call, because a caller-assigned custom dialog field is typed as nullable.
        curShowedTipDialog?.show()

        // 设置弹窗解除
        setCancelListener()
    }

    /*
        弹窗给出拒绝权限提示
     */
    fun showDeniedTipDialog() {
        // 如果权限被拒绝，则弹窗给出提示
        val tipDialog = if (null == deniedTipDialog) {
            // 使用 internal 提供的 dialog
            setCommonTipDialogBuilder(false)
            // New dialog with the request-again message and button.
            commonTipDialogBuilder.create()
        } else {
            // 使用调用者自定义 dialog
            deniedTipDialog
        }

        // Tracked so setCancelListener below targets this dialog.
        curShowedTipDialog = tipDialog
        // Shown immediately; the listener is attached afterwards.
        curShowedTipDialog?.show()

        // 设置弹窗解除
        setCancelListener()
    }


    // 设计commonTipDialog
    // param: isPermanentlyDenied 该权限是否永久拒绝
    private fun setCommonTipDialogBuilder(isPermanentlyDenied: Boolean) {
        // Caller text wins unless it is empty. For example, "" falls back to
        // strCommonDeniedTipText.
        val _strDeniedPermsTipText = if (TextUtils.isEmpty(strDeniedPermsTipText)) strCommonDeniedTipText else strDeniedPermsTipText

        // Each branch replaces the builder's message and positive button, so the last call decides
        // the next create().
        if (isPermanentlyDenied) {
            // Message: tip text plus the settings path. The positive button opens the app's system
            // settings through AppIntentUtils.
            commonTipDialogBuilder.setMessage(_strDeniedPermsTipText + strGotoSetting)
                    .setPositiveButton(strPermanentlyDeniedBtnText) { _, _ ->
                        // 跳转到应用设置
                        AppIntentUtils.goToAppSetting(weakReferenceActivity.get()!!.baseContext)
                    }
        } else {
            // The positive button calls doInBackground directly on the click thread. That
            // re-checks the permissions and requests them again if any are still missing.
            commonTipDialogBuilder.setMessage(_strDeniedPermsTipText + strRequestAgain)
                    .setPositiveButton(strDeniedBtnText) { _, _ ->
                        // 重新申请权限
                        doInBackground()
                    }
        }
    }

    // 设置取消显示监听事件
    private fun setCancelListener() {
        // Any existing cancel listener on the current dialog is replaced, including one set on a
        // caller-supplied dialog. It fires on cancel, not on a plain dismiss.
        curShowedTipDialog?.setOnCancelListener {
            // Only logs; no callback is made when the tip is cancelled.
            Log.e(TAG, "权限的对话窗口消失了！")
        }
    }

    // 设定申请的权限
    abstract fun setRequestPerms(): Array<String>

    // 设置requestCode
    abstract fun setRequestCode(): Int


}
