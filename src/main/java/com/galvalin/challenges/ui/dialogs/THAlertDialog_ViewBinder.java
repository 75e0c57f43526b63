/*
 * ButterKnife entry point for THAlertDialog that creates the binding holding its views and button
 * click handlers.
 */
package com.galvalin.challenges.ui.dialogs;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class THAlertDialog_ViewBinder implements ViewBinder<THAlertDialog> {
  @Override
  public Unbinder bind(Finder finder, THAlertDialog target, Object source) {
    return new THAlertDialog_ViewBinding<>(target, finder, source);
  }
}
