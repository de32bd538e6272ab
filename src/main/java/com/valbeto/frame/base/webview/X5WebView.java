/*
 * Extends the X5 WebView with a thin horizontal progress bar laid over the page and a shared
 * settings preset. The two-argument constructor adds the bar and installs a client. The client
 * keeps link navigation inside this view, shows the bar on page start only after
 * setShowProgressBar(true), and hides it on finish. Scroll changes move the bar so it stays at the
 * top of the visible area.
 */
package com.valbeto.frame.base.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView
{
    private ProgressBar progressbar;
    private boolean isShowProgressBar = false;

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The bar is horizontal, indeterminate and 20 px tall, placed at 0,0 through absolute
        // layout params, and stays hidden until a page starts.
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20, 0, 0));
        progressbar.setIndeterminate(true);
        progressbar.setVisibility(GONE);
        addView(progressbar);

        // Field initializers run after super returns and before this body, so client is already
        // non-null here. The single-argument constructor does not install it.
        setWebViewClient(client);
        getView().setClickable(true);
    }

    public void setShowProgressBar(boolean showProgressBar)
    {
        // This flag is read only in onPageStarted. Hiding on finish happens regardless of it.
        isShowProgressBar = showProgressBar;
    }

    public X5WebView(Context context)
    {
        super(context);
        setBackgroundColor(85621);
    }

    /**
     * Called before each URL load. LOAD_NO_CACHE tells the view not to use cached responses, even
     * though app cache is enabled with an unbounded size.
     */
    public void initWebViewSettings()
    {
        WebSettings webSetting = this.getSettings();

        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }


    @Override
    protected void onMeasure(int l, int t)
    {
        // Requests a redraw on every measure pass, then defers to the default measurement.
        this.invalidate();
        super.onMeasure(l, t);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // the single-argument constructor creates no progress bar
        if (progressbar != null)
        {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar
                    .getLayoutParams();
            // Shifting the bar's absolute position by the scroll offset keeps it pinned to the
            // visible top. Scrolling to y=300 places it at y=300 in content coordinates.
            lp.x = l;
            lp.y = t;
            progressbar.setLayoutParams(lp);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }


    private WebViewClient client = new WebViewClient()
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s)
        {
            // Loads each navigated URL in this same view and returns true to mark it handled, so
            // no external browser is opened.
            webView.loadUrl(s);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap)
        {
            super.onPageStarted(webView, s, bitmap);
            if (isShowProgressBar)
            {
                progressbar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s)
        {
            super.onPageFinished(webView, s);
            progressbar.setVisibility(View.GONE);
        }
    };
}
