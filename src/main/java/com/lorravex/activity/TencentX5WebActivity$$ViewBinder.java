/*
 * Connects TencentX5WebActivity's web_view view to its mWebView field and clears it on unbind;
 * there are no click handlers.
 */
package com.lorravex.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lorravex.R;
import com.tencent.smtt.sdk.WebView;

public class TencentX5WebActivity$$ViewBinder<T extends TencentX5WebActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
