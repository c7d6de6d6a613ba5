// Stand-in for the Tencent X5 browser engine's WebViewClient: page events of com.tencent.smtt.sdk.WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    /**
     * Returns true when the client handles the url itself; false lets the view load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageFinished(WebView view, String url) {
    }
}
