/*
 * ButterKnife binder for LeaderboardRowView: bind creates a LeaderboardRowView_ViewBinding for
 * target, finder and source and returns it as the Unbinder.
 */
package com.galvalin.challenges.ui.views.leaderboard.row;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaderboardRowView_ViewBinder
    implements ViewBinder<LeaderboardRowView> {
  @Override
  public Unbinder bind(Finder finder, LeaderboardRowView target,
      Object source) {
    return new LeaderboardRowView_ViewBinding<>(target, finder, source);
  }
}
