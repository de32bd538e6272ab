/*
 * Base DialogFragment that builds its own Dialog from a data-binding layout and lets subclasses
 * choose size, gravity and EventBus use. onCreateDialog creates the binding, so binding is usable
 * only after that point. onActivityCreated then runs onInit and applies cancel rules, and onStart
 * calls onRefreshUi every time the dialog becomes visible. EventBus registration in
 * onActivityCreated is paired with unregistration in onDestroyView.
 */
package com.valbeto.frame.base.frame

import android.app.Dialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.WindowManager

import com.valbeto.frame.base.R

import org.greenrobot.eventbus.EventBus

abstract class  FrameDialogFragment<T: ViewDataBinding> : DialogFragment() {

    abstract fun onSetEventBus(): Boolean

    abstract fun onLayoutId(): Int

    abstract fun onInitViewDataBinding(binding: T)

    abstract fun onInit()

    abstract fun onDialogGravity(): Int

    abstract fun onSetDialogWidth(): Int

    abstract fun onSetDialogHeight(): Int

    abstract fun onRefreshUi()


    lateinit var binding: T

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(activity, R.style.my_dialog)
        // The layout is inflated with no parent because the dialog, not a container, hosts the
        // root view.
        binding = DataBindingUtil.inflate<T>(activity!!.layoutInflater, onLayoutId(), null, false)
        onInitViewDataBinding(binding)
        dialog.setContentView(binding.root)
        val window = dialog.window
        val params = window!!.attributes
        // Width and height are written only when positive, so returning 0 keeps the size the
        // dialog style gives.
        if (onSetDialogWidth() > 0){
            params.width = onSetDialogWidth()
        }
        if (onSetDialogHeight() > 0){
            params.height = onSetDialogHeight()
        }
        window.setGravity(onDialogGravity())
        window.attributes = params
        // The keyboard stays hidden on open, and the window pans rather than resizes when it
        // appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return dialog
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (onSetEventBus()) {
            EventBus.getDefault().register(this)
        }
        onInit()
        // Touching outside the dialog follows the same flag as back-key cancelling.
        dialog.setCancelable(isCancelable)
        dialog.setCanceledOnTouchOutside(isCancelable)
    }

    override fun onStart() {
        super.onStart()
        onRefreshUi()

    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (onSetEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * dialog是否显示中
     */
    open fun isShow(): Boolean{
        // dialog is null until the fragment has built its dialog, which counts here as not
        // showing.
        if (dialog != null && dialog.isShowing){
            return true
        }
        return false
    }

    override fun show(manager: FragmentManager?, tag: String?) {
        try {
            // Removing this fragment first lets the same instance be shown again. Any exception,
            // including a null manager, is printed and swallowed, so the dialog may simply not
            // appear.
            manager!!.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转到另一个activity，不关闭当前activity
     */
    fun gotoActivityNotClose(c: Class<*>, bundle: Bundle?) {
        val intent: Intent = Intent(context, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    fun gotoActivity(c: Class<*>, bundle: Bundle?) {
        val intent: Intent = Intent(context, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Finishes the hosting activity after the new one is started.
        activity!!.finish()
    }

    fun gotoActivityForResult(requestCode: Int, c: Class<*>, bundle: Bundle?) {
        val intent: Intent = Intent(context, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

}
