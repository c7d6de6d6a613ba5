/*
 * Shows one web page, taken from the url and title intent extras, in a WebView from the
 * com.tencent.smtt SDK with JavaScript turned on. Links open inside the same view. The toolbar
 * title follows each loaded page's title, and the back key walks the view's history before it
 * leaves the screen.
 */
package com.lorravex.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.lorravex.R;
import com.lorravex.extend.CustomToolBarActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TencentX5WebActivity extends CustomToolBarActivity implements View.OnClickListener {
    @Bind(R.id.web_view)
    WebView mWebView;
    private String title;
    private String url;

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitle(title);
        setupWebView();
    }


    /**
     * 设置webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        mWebView.loadUrl(url);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this screen
                // instead of passing the URL elsewhere.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String title = view.getTitle();
                // A page with an empty title keeps the previous one, which starts as the title
                // extra.
                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }
            }
        });
    }

    // 覆写返回事件，按返回键时触发webview后退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
        }
        // Other keys, and back with no history left, fall through to the default handling, so back
        // then closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_tencent_x5;
    }
}
