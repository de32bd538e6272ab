/*
 * Base activity that fixes the order of setup steps for its subclasses and offers helpers to start
 * other activities. onCreate registers the activity with AppManager, lets the subclass configure
 * the window, binds the layout, optionally registers with EventBus, forwards launch extras and
 * then calls the data, listener and component hooks in that order. onDestroy undoes the AppManager
 * and EventBus steps.
 */
package com.valbeto.frame.base.frame

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.valbeto.frame.base.utils.AppManager

import org.greenrobot.eventbus.EventBus

abstract class FrameActivity<T : ViewDataBinding> : AppCompatActivity() {

    abstract fun onLayoutId(): Int

    abstract fun onSetEventBus(): Boolean

    abstract fun onInitData(savedInstanceState: Bundle?)

    abstract fun onInitViewDataBinding(binding: T)

    abstract fun onInitListener()

    abstract fun onInitComponent()

    abstract fun onReceiveBundleFromPre(bundle: Bundle)

    abstract fun onActivityConfigure()

    lateinit var binding: T

    /**
     * onActivityConfigure runs before the content view is set, and onReceiveBundleFromPre runs
     * before onInitData, so data setup can rely on the passed bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppManager.add(this)
        super.onCreate(savedInstanceState)
        onActivityConfigure()
        binding = DataBindingUtil.setContentView(this, onLayoutId())
        onInitViewDataBinding(binding)
        setContentView(binding.root)
        if (onSetEventBus()) {
            EventBus.getDefault().register(this)
        }
        // The bundle hook is called only when the launching intent carried extras.
        if (intent.extras != null) {
            onReceiveBundleFromPre(intent.extras)
        }
        onInitData(savedInstanceState)
        onInitListener()
        onInitComponent()
    }

    override fun onDestroy() {
        AppManager.remove(this)
        super.onDestroy()
        // onSetEventBus is asked again here, so it must return the same value as in onCreate to
        // keep register and unregister paired.
        if (onSetEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * These helpers reuse this activity's own launching intent, so its existing extras travel on
     * to the target along with the new bundle.
     */
    fun gotoActivityNotFinish(c: Class<*>, bundle: Bundle?) {
        intent.setClass(this, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }


    fun gotoActivity(c: Class<*>, bundle: Bundle?) {
        intent.setClass(this, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // The current activity is closed right after the new one is started.
        finish()
    }

    fun gotoActivityForResult(requestCode: Int, c: Class<*>, bundle: Bundle?) {
        intent.setClass(this, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

}
