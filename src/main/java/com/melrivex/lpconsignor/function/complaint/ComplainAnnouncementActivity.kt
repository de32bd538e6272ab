/*
 * Shows a complaint announcement as HTML in a web-view fragment placed inside a shared frame
 * layout. On data init it sets the title, starts observing the view model's announcement text,
 * then requests that text. Each non-empty value either creates the fragment or refreshes the one
 * already made, then puts it in the container. A network reconnect event requests the text again.
 */
package com.melrivex.lpconsignor.function.complaint

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.valbeto.frame.base.webview.WebViewFragment
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCommonFragBinding
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplaintViewModel
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent
import org.greenrobot.eventbus.Subscribe

class ComplainAnnouncementActivity : BaseActivity<ActCommonFragBinding>() {
    /**
     * Created lazily on first access and scoped to this activity; binding it in
     * onInitViewDataBinding gives the layout the same instance.
     */
    val viewModel : ComplaintViewModel by lazy {
        ViewModelProviders.of(this).get(ComplaintViewModel::class.java)
    }

    override fun onSetEventBus(): Boolean {
        return true
    }

    override fun onInitViewDataBinding(binding: ActCommonFragBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = viewModel
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        viewModel.topBarTitle.set(getString(R.string.complain_announcement))
        viewModel.complainAnnouncement.observe(
            this,
            Observer<String> {
                // Null or empty text is ignored, so whatever page is already shown stays.
                if (!TextUtils.isEmpty(it)) {
                    // Only one fragment is ever built; later values refresh its HTML instead of
                    // making a new one.
                    if (webViewFragment == null) {
                        webViewFragment = WebViewFragment.newInstanceByContent(it)
                    } else {
                        webViewFragment?.refreshForHtmlText(it)
                    }
                    if (webViewFragment != null)
                    // The replace runs for every non-empty value, including refreshes of the
                    // fragment already in R.id.fl.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fl,webViewFragment!!)
                        .commit()
                }
            }
        )

        viewModel.getComplainAnnouncement_2()
    }

    @Subscribe
    fun onNetWorkConnectEvent(event: NetWorkConnectEvent) {
        // Only reconnects trigger a new request; a disconnect leaves the current page in place.
        if (event.isConnected) {
            viewModel.getComplainAnnouncement_2()
        }
    }

    /**
     * Stays null until the first non-empty announcement arrives.
     */
    var webViewFragment : WebViewFragment? = null

    override fun onLayoutId(): Int {
        return R.layout.act_common_frag
    }

    companion object {
        /**
         * The intent carries an empty extras bundle, so no arguments reach the activity.
         */
        fun start(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, ComplainAnnouncementActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
