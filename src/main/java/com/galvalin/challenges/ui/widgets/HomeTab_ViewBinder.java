/*
 * Creates the ButterKnife binding for a HomeTab by passing target, finder and source to
 * HomeTab_ViewBinding.
 */
package com.galvalin.challenges.ui.widgets;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeTab_ViewBinder implements ViewBinder<HomeTab> {
  @Override public Unbinder bind(Finder finder, HomeTab target, Object source) {
    return new HomeTab_ViewBinding<>(target, finder, source);
  }
}
