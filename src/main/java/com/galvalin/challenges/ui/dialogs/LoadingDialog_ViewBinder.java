/*
 * ButterKnife entry point for LoadingDialog that creates the binding filling its spinner and
 * loading text fields.
 */
package com.galvalin.challenges.ui.dialogs;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingDialog_ViewBinder implements ViewBinder<LoadingDialog> {
  @Override
  public Unbinder bind(Finder finder, LoadingDialog target, Object source) {
    return new LoadingDialog_ViewBinding<>(target, finder, source);
  }
}
