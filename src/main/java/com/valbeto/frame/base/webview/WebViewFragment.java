/*
 * Hosts an X5WebView in a fragment that shows either a remote page or an HTML string. The factory
 * methods store the mode and payload in the arguments bundle. onInitData finds the view, and init
 * copies the bundle into fields. initWebView then applies any background color and dispatches to
 * the URL or HTML loader.
 */
package com.valbeto.frame.base.webview;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.text.TextUtils;

import com.valbeto.frame.base.R;
import com.valbeto.frame.base.frame.FrameFragment;
import com.tencent.smtt.sdk.WebSettings;

public class WebViewFragment extends FrameFragment<ViewDataBinding>
{
    /**
     * Mode markers stored in the bundle. mType stays 0 when no mode was given, so neither loader
     * runs.
     */
    protected static final byte TYPE_URL = 0x11;

    protected static final byte TYPE_CONTENT = 0x12;

    protected static final String KEY_TYPE = "key_type";

    protected static final String KEY_URL = "key_url";

    protected static final String KEY_CONTENT = "key_content";

    protected static final String KEY_TITLE = "key_title";

    protected String url;

    protected String content;

    protected String title;

    protected byte mType = 0;

    protected X5WebView webview;

    public X5WebView getWebview()
    {
        return webview;
    }

    /**
     * Returns null for a null or empty url, so callers must check the result before using the
     * fragment.
     */
    public static WebViewFragment newInstanceByUrl(String url)
    {
        if (TextUtils.isEmpty(url)) return null;
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putByte(KEY_TYPE, TYPE_URL);
        WebViewFragment fg = new WebViewFragment();
        fg.setArguments(args);
        return fg;
    }


    public static WebViewFragment newInstanceByContent(String content)
    {
        if (TextUtils.isEmpty(content)) return null;
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        args.putByte(KEY_TYPE, TYPE_CONTENT);
        WebViewFragment fg = new WebViewFragment();
        fg.setArguments(args);
        return fg;
    }


    @Override
    protected int onLayoutId()
    {
        return R.layout.fragment_webview;
    }

    @Override
    protected boolean onSetEventBus()
    {
        return false;
    }

    @Override
    protected void onInitData(Bundle savedInstanceState)
    {
        // This has to run before init, because every loader dereferences webview.
        webview = (X5WebView) rootView.findViewById(R.id.web_view);
        init();
    }

    @Override
    protected void onInitBinding(ViewDataBinding viewBind)
    {

    }

    /**
     * Stores the color resource so initWebView can apply it later if the view does not exist yet.
     * If the view already exists, the color is applied at once. Returns this for chaining.
     */
    public WebViewFragment setBg(@ColorRes int color)
    {
        bgColor = color;
        if (webview != null)
            webview.setBackgroundColor(getResources().getColor(color));
        return this;
    }


    private void init()
    {
        Bundle bd = getArguments();
        // Without arguments or a mode key, url and content stay unset and nothing is loaded.
        if (bd == null || !bd.containsKey(KEY_TYPE)) return;

        mType = bd.getByte(KEY_TYPE);

        if (mType == TYPE_URL)
        {
            url = bd.getString(KEY_URL);
        } else if (mType == TYPE_CONTENT)
        {
            content = bd.getString(KEY_CONTENT);
        }
        initWebView();
    }

    /**
     * Requires webview to be set by onInitData. It reapplies bgColor and reloads from the current
     * url or content fields.
     */
    public void initWebView()
    {
        if (bgColor != -1)
            webview.setBackgroundColor(getResources().getColor(bgColor));
        if (mType == TYPE_URL)
        {
            refreshForUrl(url);
        } else if (mType == TYPE_CONTENT)
        {
            refreshForHtmlText(content);
        }
    }

    public void refreshForUrl(String url)
    {
        // Settings are reapplied and the progress bar is enabled before every URL load.
        this.url = url;
        webview.initWebViewSettings();
        webview.setShowProgressBar(true);
        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("file://"))
            webview.loadUrl("http://" + url);
        else
            webview.loadUrl(url);
    }

    public void refreshForHtmlText(String content)
    {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // HTML content loads with the progress bar off, so onPageStarted does not show it.
        webview.setShowProgressBar(false);
        // Images are forced to full width before loading. The null base URL means relative links
        // in the content have no base to resolve against.
        content = HtmlTextUtils.processImgFitScreen(content);
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * -1 means no color was chosen, and initWebView skips the background call in that case.
     */
    public int bgColor = -1;


    @Override
    protected void onInitListener()
    {

    }

    @Override
    protected void onInitComponent()
    {

    }


    @Override
    protected void onRefreshUi()
    {

    }
}
