/*
 * Binds each ArticleListBean row of the item_article_list layout, writing the bean's title into
 * item_title after the shared base binding runs.
 */
package cn.com.quaneria.intelpatrol.function.aboutus.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melrivex.lpconsignor.R
import com.melrivex.lpconsignor.adapter.MyQuickAdapter
import com.melrivex.lpconsignor.function.article.mvvm.ArticleListBean

class ArticleListAdapter : MyQuickAdapter<ArticleListBean>(R.layout.item_article_list, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: ArticleListBean) {
        super.convert(helper, item)
        helper.setText(R.id.item_title, item.title)
    }
}
