/*
 * One article list row: id, a nullable title and a numeric creation time.
 */
package com.melrivex.lpconsignor.function.article.mvvm

data class ArticleListBean(var article_id: Int = 0,
                           var title: String? = null,
                           var create_time: Long = 0)
