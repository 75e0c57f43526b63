/*
 * Creates the ButterKnife binding for a StageCardView by passing target, finder and source to
 * StageCardView_ViewBinding, which does the view lookups.
 */
package com.galvalin.challenges.ui.views.stages;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StageCardView_ViewBinder implements ViewBinder<StageCardView> {
  @Override public Unbinder bind(Finder finder, StageCardView target, Object source) {
    return new StageCardView_ViewBinding<>(target, finder, source);
  }
}
