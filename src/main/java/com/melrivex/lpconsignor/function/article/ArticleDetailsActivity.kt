/*
 * Shows the details of one article. start puts an article id and type into the intent extras, and
 * onReceiveBundleFromPre reads them back into fields. The type picks a fixed top-bar title, and
 * the refresh listener asks ArticleViewModel for the article by id. Two LiveData observers take
 * the results: a non-empty title replaces the top-bar title, and non-empty HTML is shown in a
 * WebViewFragment, which is added on the first content and updated in place after that. Component
 * setup ends with autoRefresh, which loads the article through the refresh listener.
 */
package com.melrivex.lpconsignor.function.article

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.valbeto.frame.base.webview.WebViewFragment
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActArticleDetailsBinding
import com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel

class ArticleDetailsActivity : BaseActivity<ActArticleDetailsBinding>() {

    var article_type = Constant.articleType.TYPE_LAW

    /**
     * Keeps "0" when the bundle has no id, and that value is then sent unchanged to
     * getArticleDetails.
     */
    var articleId: String = "0"

    override fun onReceiveBundleFromPre(bundle: Bundle ) {
        super.onReceiveBundleFromPre(bundle )

        //获取Bundle中的文章ID和文章类型
        bundle.let {
            articleId = bundle.getString(Constant.keys.ARTICLE_ID, "0")
            // A missing type falls back to TYPE_LAW, so an intent without extras gets the
            // terms-statement title.
            article_type = bundle.getInt(Constant.keys.ARTICLE_TYPE, Constant.articleType.TYPE_LAW)
        }
    }

    override fun onInitViewDataBinding(binding: ActArticleDetailsBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = ViewModelProviders.of(this).get(ArticleViewModel::class.java)
    }

    override fun onInitData(savedInstanceState: Bundle ? ) {
        super.onInitData(savedInstanceState )
        //根据传递过来的ArticleId获取文章的详情
        val title = when (article_type) {
            Constant.articleType.TYPE_LAW -> {
                "条款声明详情"
            }
            Constant.articleType.TYPE_USE_HELP -> {
                "使用帮助详情"
            }
            else -> {
                MyApplication.appName
            }
        }
        // This fixed title is only a placeholder, because the title observer overwrites it with
        // any non-empty title returned for the article.
        binding.viewModel!!.topBarTitle.set(title)

        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is closed at once, before the request finishes, so the pull gesture only
            // starts the reload.
            binding.refreshLayout.finishRefresh()
            binding.viewModel!!.getArticleDetails(articleId)
        }
    }

    override fun onInitComponent() {
        super.onInitComponent()
        //监听获取的后台返回的内容，进行显示
        binding.viewModel!!.title.observe(this, Observer {
            // A null or empty title is ignored, so the fixed title chosen from the type stays.
            if (!TextUtils.isEmpty(it)) {
                binding.viewModel!!.topBarTitle.set(it)
            }
        })

        binding.viewModel!!.contentLiveData.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                // The first content adds the fragment to fl_content, and later content only calls
                // refreshForHtmlText. Without this flag, each pull-to-refresh would stack another
                // WebViewFragment in the container.
                if (!isAdded) {
                    isAdded = true
                    webViewFragment = WebViewFragment.newInstanceByContent(it)
                    if (webViewFragment != null) {
                        supportFragmentManager
                            .beginTransaction()
                            .add(R.id.fl_content, webViewFragment)
                            .commit()
                    }
                } else webViewFragment.refreshForHtmlText(it)
            }
        })
        binding.refreshLayout.autoRefresh()
    }

    /**
     * webViewFragment is assigned only when isAdded becomes true, so it must not be read while
     * isAdded is false; reading it earlier throws an uninitialized-property error.
     */
    var isAdded  = false
    lateinit var webViewFragment: WebViewFragment

    override fun onLayoutId(): Int = R.layout.act_article_details


    companion object {
        /**
         * Builds the extras that onReceiveBundleFromPre reads, so the keys here must match the
         * ones read there.
         */
        fun start(context: Context,
            articleId: String,
            articleType: Int ) {
            val bundle = Bundle ()
            bundle .putString(Constant.keys.ARTICLE_ID, articleId)
            bundle .putInt(Constant.keys.ARTICLE_TYPE, articleType)
            val intent = Intent(context, ArticleDetailsActivity::class.java)
            intent .putExtras(bundle)
            context .startActivity(intent)
        }
    }
}
