// Stand-in for the Tencent X5 browser engine's WebView: a FrameLayout holding an android.webkit.WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;
    private final WebSettings settings;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        settings = new WebSettings(webView.getSettings());
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public WebSettings getSettings() {
        return settings;
    }

    /**
     * Passes the engine's page events to the client with this view as the WebView argument.
     */
    public void setWebViewClient(final WebViewClient client) {
        // Only shouldOverrideUrlLoading and onPageFinished reach the client here. The X5 WebView
        // also passes its other page events to the client, such as page start and load errors;
        // here the platform client handles those with its defaults.
        webView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }
        });
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public String getTitle() {
        return webView.getTitle();
    }
}
