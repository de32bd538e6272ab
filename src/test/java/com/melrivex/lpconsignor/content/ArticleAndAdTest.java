/*
 * Robolectric UI tests of the content screens a logged-in shipper reaches: the legal article list
 * opened from the me tab, one article's web page, an article id the backend does not know, and the
 * home ad banner with its detail page and close button. Each test starts with startLoggedIn and
 * follows clicks into the next activity with next. Titles are read with title and the web content
 * with web, which exposes what the inner platform WebView was asked to load.
 */
package com.melrivex.lpconsignor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.ad.AdDetailsActivity;
import com.melrivex.lpconsignor.function.article.ArticleDetailsActivity;
import com.melrivex.lpconsignor.function.article.ArticleListActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.valbeto.frame.base.webview.WebViewFragment;

import org.junit.Test;

public class ArticleAndAdTest extends ContentTestBase {

    @Test
    public void lawArticlesListOnlyTheirCategoryAndOpenTheChosenOne() {
        MainActivity main = startLoggedIn();
        Fragment me = meTab(main);
        // The statement button on the me tab leads to the article list, whose top bar title is
        // checked next.
        me.getView().findViewById(R.id.btn_statement).performClick();
        ArticleListActivity list = next(main, ArticleListActivity.class);
        assertEquals("条款声明", title(list));

        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The adapter fills after a network answer, and position 0 is a header row, so a count
        // above 1 means at least one article has arrived.
        waitUntil("the articles", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
        String rows = rows(rv);
        // rows(rv) gives the row texts together. Both law titles must be present and the third
        // title absent, which is how the test checks that the list is limited to one category.
        assertTrue(rows, rows.contains("法律声明") && rows.contains("隐私政策"));
        assertFalse(rows, rows.contains("如何发布货源"));

        // the second article: the header row comes first
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        ArticleDetailsActivity details = next(list, ArticleDetailsActivity.class);
        // The WebViewFragment is only added to fl_content once the article has loaded, so its
        // presence is the signal to go on.
        waitUntil("the article", () -> details.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        assertEquals("隐私政策", title(details));
        WebViewFragment page = (WebViewFragment) details.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The article body is handed to the web view as HTML data with a base URL, not as a URL,
        // so the last loadDataWithBaseURL call is inspected.
        String html = web(page.getWebview()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("我们仅为提供服务所必需收集您的个人信息"));

        // an article the backend no longer has: toasted, the placeholder title stays, no page
        ArticleDetailsActivity.Companion.start(list, "999", Constant.articleType.INSTANCE.getTYPE_LAW());
        ArticleDetailsActivity missing = next(list, ArticleDetailsActivity.class);
        assertTrue(toasted("文章不存在"));
        // The title here comes from the article type alone, because no article data ever arrives
        // to replace it.
        assertEquals("条款声明详情", title(missing));
        assertNull(missing.getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }

    @Test
    public void homeAdShowsTheFirstAdOpensItsPageAndCanBeClosed() {
        MainActivity main = startLoggedIn();
        TextView ad = main.findViewById(R.id.tv_ad);
        // The ad text arrives asynchronously; trimming keeps whitespace-only text from counting as
        // loaded.
        waitUntil("the ad text", () -> ad.getText().toString().trim().length() > 0);
        assertEquals("新用户注册即可发布货源，认证后支持到付结算", ad.getText().toString().trim());

        ad.performClick();
        AdDetailsActivity details = next(main, AdDetailsActivity.class);
        // Draining the main looper lets the fragment transaction that adds the WebViewFragment run
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告详情", title(details));
        WebViewFragment page = (WebViewFragment) details.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Unlike an article, the ad page is loaded by URL, so the last loaded URL is compared.
        assertEquals("https://www.example.com/news/1", web(page.getWebview()).getLastLoadedUrl());

        // The close button belongs to the launcher, and it hides the whole layout_ad container
        // rather than just the text.
        main.findViewById(R.id.btn_close).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_ad).getVisibility());
    }
}
