/*
 * Pairs paging info with a mutable list of article rows.
 */
package com.melrivex.lpconsignor.function.article.mvvm

import com.melrivex.lpconsignor.api.model.PageBean

data class ArticleListModel(var page: PageBean = PageBean(), var lists: MutableList<ArticleListBean> = mutableListOf())
