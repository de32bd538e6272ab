/*
 * Hosts an ArticleListFragment for one article type. start passes the type as an intent extra, and
 * onReceiveBundleFromPre reads it, defaulting to TYPE_LAW. Component setup picks the top-bar title
 * from the type and attaches the list fragment to R.id.fl. The fragment is created lazily, so it
 * uses the value article_type holds when onInitComponent first touches it.
 */
package com.melrivex.lpconsignor.function.article

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.MyApplication
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.base.BaseActivity
import com.melrivex.lpconsignor.databinding.ActCommonListBinding
import com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel

/**
 * 文章列表界面
 */
class ArticleListActivity : BaseActivity<ActCommonListBinding>() {
    var article_type = Constant.articleType.TYPE_LAW

    override fun onInitViewDataBinding(binding: ActCommonListBinding) {
        super.onInitViewDataBinding(binding)
        binding.viewModel = ViewModelProviders.of(this).get(ArticleViewModel::class.java)
    }

    override fun onReceiveBundleFromPre(bundle: Bundle ) {
        super.onReceiveBundleFromPre(bundle )
        bundle.let {
            // A missing extra gives TYPE_LAW, which selects the terms-statement title and list.
            article_type = bundle.getInt(Constant.keys.ARTICLE_TYPE, Constant.articleType.TYPE_LAW)
        }
    }
    override fun onInitComponent() {
        super.onInitComponent()
        val title = when (article_type) {
            Constant.articleType.TYPE_LAW -> {
                "条款声明"
            }
            Constant.articleType.TYPE_USE_HELP -> {
                "使用帮助"
            }
            else -> {
                // Any type other than the two known ones gets the application name as its title.
                MyApplication.appName
            }
        }
        binding.viewModel!!.topBarTitle.set(title)

        //添加Fragment
        if (supportFragmentManager.findFragmentById(R.id.fl) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl, fragment)
                .commit()
        }
    }

    override fun onLayoutId(): Int = R.layout.act_common_list

    /**
     * The type is baked into the fragment's arguments, so a later change to article_type does not
     * reach a fragment that already exists.
     */
    val fragment: ArticleListFragment by lazy { ArticleListFragment.newInstance(article_type) }


    companion object {
        fun start(context: Context, article_type: Int) {
            val bundle = Bundle ()
            bundle .putInt(Constant.keys.ARTICLE_TYPE, article_type)
            val intent = Intent(context, ArticleListActivity::class.java)
            intent .putExtras(bundle)
            context .startActivity(intent)
        }
    }
}
