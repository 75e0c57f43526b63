/*
 * ButterKnife entry point that binds a THActivity's views by creating and returning a
 * THActivity_ViewBinding as the unbinder.
 */
package com.galvalin.challenges.ui.activities.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class THActivity_ViewBinder implements ViewBinder<THActivity> {
  @Override
  public Unbinder bind(Finder finder, THActivity target, Object source) {
    return new THActivity_ViewBinding<>(target, finder, source);
  }
}
