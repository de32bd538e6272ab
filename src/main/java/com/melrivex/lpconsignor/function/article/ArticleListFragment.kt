/*
 * A paged list of articles of one type. The type comes from the fragment arguments set by
 * newInstance. onRefresh resets page to 1 and onLoadMore sends the current page, and both call
 * getArticleList on a view model scoped to this fragment. One observer on articleListLiveData
 * passes the lists and page to setListData, or calls setDataIsNull on null, and then closes both
 * the refresh and load-more indicators. Tapping an item opens ArticleDetailsActivity with that
 * item's id and the same type, and component setup ends with autoRefresh to load the first page.
 */
package com.melrivex.lpconsignor.function.article

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import cn.com.quaneria.intelpatrol.function.aboutus.adapter.ArticleListAdapter

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.base.BaseListFragment
import com.melrivex.lpconsignor.function.article.mvvm.ArticleListBean
import com.melrivex.lpconsignor.function.article.mvvm.ArticleViewModel
import com.melrivex.lpconsignor.manager.RvFooterManager

/**
 * 文章列表Fragment
 * ArticleListBean代表传入的bean
 */
class ArticleListFragment : BaseListFragment<ArticleListBean>() {

    override fun onSetIsCanClick(): Boolean = true

    /**
     * of(this) scopes the view model to this fragment, so it is a separate instance from the
     * ArticleViewModel bound in the host activity.
     */
    val viewModel: ArticleViewModel by lazy {
        ViewModelProviders.of(this).get(ArticleViewModel::class.java)
    }
    val article_type by lazy {
        // arguments!! throws if the fragment was created without newInstance, and a bundle without
        // the key falls back to TYPE_LAW.
        arguments!!.getInt(Constant.keys.ARTICLE_TYPE, Constant.articleType.TYPE_LAW)
    }

    override fun onRefresh() {
        page = 1
        viewModel.getArticleList(page, article_type)
    }

    override fun onLoadMore() {
        // page is not changed here, so the request uses whatever value page holds at this point.
        viewModel.getArticleList(page, article_type)
    }

    /**
     * Built by the footer helper with the widget_margin_10 size, then installed as the adapter's
     * header to act as a spacer above the first item.
     */
    val headerView: View by lazy { RvFooterManager.buildNormalFooter(context, R.dimen.widget_margin_10) }

    override fun onRvItemLongClick(view: View, position: Int) {
    }

    override fun onRvItemClick(view: View, position: Int, item: ArticleListBean) {
        super.onRvItemClick(view, position, item)
        // article_id is turned into a string because start takes the id as a String.
        ArticleDetailsActivity.start(context, item.article_id.toString(), article_type)
    }

    override fun onInitComponent() {
        super.onInitComponent()
        isShowFooterView = false
        headerView.setBackgroundColor(resources.getColor(R.color.colorBg))
        // WRAP_CONTENT makes the list only as tall as its items.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        adapter?.setHeaderView(headerView)

        viewModel.articleListLiveData.observe(this, Observer {
            if (it != null) {
                setListData(it.lists, it.page)
            } else {
                setDataIsNull()
            }
            // Both indicators are finished whichever action started the request, and also on a
            // null result, so neither spinner stays open.
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        })
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
    }

    /**
     * 需要返回自定义的Adapter
     */
    override fun onInitRvAdapter(): MyQuickAdapter<ArticleListBean> ? {
        // Returns ArticleListAdapter, which the base list fragment uses to draw ArticleListBean
        // rows.
        return ArticleListAdapter()
    }


    companion object {
        /**
         * The type travels in the arguments bundle, which is read lazily by article_type.
         */
        fun newInstance(article_type: Int): ArticleListFragment {
            val args = Bundle ()
            args .putInt(Constant.keys.ARTICLE_TYPE, article_type)
            val fragment = ArticleListFragment()
            fragment .arguments = args
            return fragment
        }
    }
}
