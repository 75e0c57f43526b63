/*
 * Butter Knife entry point for StageOverviewActivity: bind builds a
 * StageOverviewActivity_ViewBinding, which looks up the views and is returned as the Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageOverviewActivity_ViewBinder implements ViewBinder<StageOverviewActivity> {
  @Override public Unbinder bind(Finder finder, StageOverviewActivity target, Object source) {
    return new StageOverviewActivity_ViewBinding<>(target, finder, source);
  }
}
