/*
 * Lets ButterKnife bind a LeaderboardFragment by creating the binding object that fills its views
 * and later clears them.
 */
package com.galvalin.challenges.ui.fragments.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaderboardFragment_ViewBinder implements ViewBinder<LeaderboardFragment> {
  @Override
  public Unbinder bind(Finder finder, LeaderboardFragment target, Object source) {
    return new LeaderboardFragment_ViewBinding<LeaderboardFragment>(target, finder, source);
  }
}
