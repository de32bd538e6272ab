/*
 * Shows an ad's web page by hosting a WebViewFragment for the URL passed in through start. start
 * puts the URL in the intent extras, and url reads it back lazily. onInitComponent and the
 * pull-to-refresh listener share isAdded, so the fragment is added to fl_content once and later
 * calls only reload it. The view model is used here only for the top bar title.
 */
package com.melrivex.lpconsignor.function.ad

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.valbeto.frame.base.webview.WebViewFragment
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActArticleDetailsBinding
import com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel
import com.melrivex.lpconsignor.manager.DoubleClickManager

class AdDetailsActivity : BaseActivity<ActArticleDetailsBinding>() {

    /**
     * Read on first access. It falls back to an empty string when the extra is absent.
     */
    val url: String by lazy {
        intent.extras.getString(KEY_URL, "")
    }
    /**
     * False until the fragment has been added. After that, each add request becomes a
     * refreshForUrl call.
     */
    var isAdded = false
    var webViewFragment: WebViewFragment? = null


    override fun onReceiveBundleFromPre(bundle: Bundle) {
        super.onReceiveBundleFromPre(bundle)
    }

    override fun onInitViewDataBinding(binding: ActArticleDetailsBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = ViewModelProviders.of(this).get(ArticleViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        binding.viewModel!!.topBarTitle.set("广告详情")
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // Ends the refresh indicator right away instead of waiting for the page to load.
            binding.refreshLayout.finishRefresh()
            if (!isAdded) {
                isAdded = true
                webViewFragment = WebViewFragment.newInstanceByUrl(url)
                if (webViewFragment != null) {
                    supportFragmentManager.beginTransaction().add(
                        R.id.fl_content,
                        webViewFragment!!
                    ).commit()
                }
            } else {
                webViewFragment?.refreshForUrl(url)
            }
        }
    }

    companion object {

        val KEY_URL = "key_url"

        /**
         * Returns without starting anything on a repeated tap or an empty URL, so start never
         * opens the activity with an empty address.
         */
        fun start(context: Context, url: String) {
            if (DoubleClickManager.isDoubleClick()) {
                return
            }
            if (TextUtils.isEmpty(url)) {
                return
            }
            val bundle = Bundle()
            bundle.putString(AdDetailsActivity.KEY_URL, url)
            val intent = Intent(context, AdDetailsActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    /**
     * Uses the same add-once-then-refresh branch as the refresh listener, so whichever runs first
     * adds the fragment.
     */
    override fun onInitComponent() {
        super.onInitComponent()
        if (!isAdded) {
            isAdded = true
            webViewFragment = WebViewFragment.newInstanceByUrl(url)
            if (webViewFragment != null) {
                supportFragmentManager.beginTransaction().add(
                    R.id.fl_content,
                    webViewFragment!!
                ).commit()
            }
        } else {
            webViewFragment?.refreshForUrl(url)
        }
    }

    override fun onLayoutId(): Int {
        return R.layout.act_article_details
    }

}
