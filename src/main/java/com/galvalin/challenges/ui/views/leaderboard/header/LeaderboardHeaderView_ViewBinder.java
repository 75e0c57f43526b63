/*
 * ButterKnife binder for LeaderboardHeaderView: bind passes target, finder and source to a new
 * LeaderboardHeaderView_ViewBinding and returns it as the Unbinder.
 */
package com.galvalin.challenges.ui.views.leaderboard.header;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaderboardHeaderView_ViewBinder
    implements ViewBinder<LeaderboardHeaderView> {
  @Override
  public Unbinder bind(Finder finder, LeaderboardHeaderView target,
      Object source) {
    return new LeaderboardHeaderView_ViewBinding<>(target, finder, source);
  }
}
