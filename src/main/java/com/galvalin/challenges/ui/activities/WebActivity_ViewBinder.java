/*
 * Butter Knife entry point for WebActivity: bind returns a WebActivity_ViewBinding, which binds
 * the WebView and serves as the Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
  @Override public Unbinder bind(Finder finder, WebActivity target, Object source) {
    return new WebActivity_ViewBinding<>(target, finder, source);
  }
}
