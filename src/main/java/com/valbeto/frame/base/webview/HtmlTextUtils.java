/*
 * Rewrites the img elements of an HTML string with jsoup and returns the re-serialized document.
 * One method prefixes each image source with a base URL, and the other sets each image to full
 * width with automatic height so it fits the screen.
 */
package com.valbeto.frame.base.webview;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 富文本处理
 */
public class HtmlTextUtils
{

    /**
     * 添加url
     *
     * @param url         base url
     * @param htmlContent 内容
     * @return 返回处理完的内容
     */
    public static String addImgBaseUrl(String url, String htmlContent, boolean isAddBaseUrl)
    {
        // Jsoup.parse wraps a fragment in html, head and body, so the returned string is a full
        // document even when the input was a fragment.
        Document doc = Jsoup.parse(htmlContent);
        Elements elements = doc.select("img[src]");

        for (Element el : elements)
        {
            String src = isAddBaseUrl ? (url + el.attr("src")) : el.attr("src");
            el.attr("src", src);
        }
        return doc.toString();
    }

    /**
     * 处理文本适应屏幕大小
     *
     * @param htmlContent 内容
     * @return 返回处理完的内容
     */
    public static String processImgFitScreen(String htmlContent)
    {
        try
        {
            Document doc = Jsoup.parse(htmlContent);
            Elements elements = doc.getElementsByTag("img");

            for (Element el : elements)
            {
                el.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e)
        {
            // On any failure the original input is returned, so the caller still has content to
            // show.
            return htmlContent;
        }
    }

}
