package com.valbeto.frame.base.frame

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.greenrobot.eventbus.EventBus

/**
 * Base fragment that inflates its layout through data binding. Subclasses give the layout id and
 * fill the init hooks, which run in a fixed order.
 */
abstract class FrameFragment<T : ViewDataBinding> : Fragment() {

    protected abstract fun onLayoutId(): Int

    protected abstract fun onSetEventBus(): Boolean

    protected abstract fun onInitBinding(binding: T)

    protected abstract fun onInitData(savedInstanceState: Bundle?)

    protected abstract fun onInitListener()

    protected abstract fun onInitComponent()

    protected abstract fun onRefreshUi()

    lateinit var binding: T

    /**
     * The binding's root, i.e. the view this fragment returns from onCreateView.
     */
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, onLayoutId(), container, false)
        rootView = binding.root
        // Runs before onActivityCreated, so it cannot rely on anything set in onInitData.
        onInitBinding(binding)
        return rootView
    }

    /**
     * Same order as FrameActivity once the view exists: register EventBus, then data, listeners
     * and components. The view is already attached, so getView() works in these callbacks.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration sits here and unregistration in onDestroyView, as in FrameDialogFragment.
        if (onSetEventBus()) {
            EventBus.getDefault().register(this)
        }
        onInitData(savedInstanceState)
        onInitListener()
        onInitComponent()
    }

    /**
     * onRefreshUi runs on every start, not only the first.
     */
    override fun onStart() {
        super.onStart()
        onRefreshUi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onSetEventBus is asked again and must answer as it did at registration, or register and
        // unregister stop pairing.
        if (onSetEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 跳转到另一个activity，不关闭当前activity
     */
    fun gotoActivityNotClose(c: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, c)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
}
