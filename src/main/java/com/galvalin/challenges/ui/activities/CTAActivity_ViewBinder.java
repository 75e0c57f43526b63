/*
 * Butter Knife entry point for CTAActivity. bind creates a CTAActivity_ViewBinding, which wires
 * the views and is returned as the Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CTAActivity_ViewBinder implements ViewBinder<CTAActivity> {
  @Override
  public Unbinder bind(Finder finder, CTAActivity target, Object source) {
    return new CTAActivity_ViewBinding<>(target, finder, source);
  }
}
