/*
 * Holds one article's id, title, content and creation time, with the time kept as text.
 */
package com.melrivex.lpconsignor.function.article.mvvm

data class ArticleDetailsModel(var article_id: Int = 0,
                               var title: String = "",
                               var content: String = "",
                               var create_time: String = "0")
