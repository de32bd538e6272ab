package com.valbeto.frame.base.webview;

/**
 * Callback type declaring one method that receives a string tag.
 */
public interface WebViewJavaScriptFunction
{

    void onJsFunctionCalled(String tag);

}
