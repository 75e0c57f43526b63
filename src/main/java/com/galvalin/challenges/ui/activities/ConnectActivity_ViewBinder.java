/*
 * Butter Knife entry point for ConnectActivity; it returns a new ConnectActivity_ViewBinding as
 * the Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConnectActivity_ViewBinder implements ViewBinder<ConnectActivity> {
  @Override
  public Unbinder bind(Finder finder, ConnectActivity target, Object source) {
    return new ConnectActivity_ViewBinding<>(target, finder, source);
  }
}
