/*
 * Sets WebActivity's webView from R.id.webview on construction, failing if it is missing or not a
 * WebView. unbind sets it back to null after the superclass releases its bindings.
 */
package com.galvalin.challenges.ui.activities;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;

public class WebActivity_ViewBinding<T extends WebActivity> extends THActivity_ViewBinding<T> {
  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.webView = null;
  }

  public WebActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }
}
