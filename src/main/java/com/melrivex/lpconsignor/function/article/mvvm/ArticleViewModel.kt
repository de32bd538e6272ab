/*
 * Loads article lists and article details through the system API and publishes the results as
 * LiveData. Each request is enqueued asynchronously and its call is added to apiCallLists. Detail
 * loading opens with show(false) and ends with hidden() on success or failure.
 */
package com.melrivex.lpconsignor.function.article.mvvm

import android.arch.lifecycle.MutableLiveData
import android.os.Handler

import com.valbeto.frame.base.utils.ToastUtil
import com.melrivex.lpconsignor.CallBack
import com.melrivex.lpconsignor.Constant
import com.melrivex.lpconsignor.api.ApiManager
import com.melrivex.lpconsignor.base.BaseViewModel

class ArticleViewModel : BaseViewModel() {
    /**
     * Holds the whole page result, or null when the list request fails.
     */
    val articleListLiveData = MutableLiveData<ArticleListModel>()
    val title = MutableLiveData<String>()
    val contentLiveData = MutableLiveData<String>()

    /**
     * 获取文章列表
     */
    fun getArticleList(page: Int, category_id: Int) {
        // Page, page size and category id are all sent as strings; the page size comes from
        // Constant.PAGE_SIZE_VALUE.
        val articleList = ApiManager.systemApi.getArticleList(page.toString(), Constant.PAGE_SIZE_VALUE.toString(), "$category_id")
        articleList.enqueue(object : CallBack<ArticleListModel>(true) {
            override fun success(msg: String, data: ArticleListModel) {
                articleListLiveData.value = data
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                // Null signals the failure to observers after the toast.
                articleListLiveData.value = null
            }
        })
        apiCallLists.add(articleList)
    }

    /**
     * 获取文章详情
     */
    fun getArticleDetails(id: String) {
        this.show(false)
        val articleDetails = ApiManager.systemApi.getArticleDetails(id)
        articleDetails.enqueue(object : CallBack<ArticleDetailsModel>(true) {
            override fun success(msg: String, data: ArticleDetailsModel) {
                title.value = data.title
                contentLiveData.value = data.content
                // hidden() runs 1000 ms after the title and content are set, not right away.
                Handler().postDelayed({
                    this@ArticleViewModel.hidden()
                }, 1000)
            }

            override fun fail(code: Int, msg: String) {
                ToastUtil.show(msg)
                this@ArticleViewModel.hidden()
            }
        })
        apiCallLists.add(articleDetails)
    }
}
