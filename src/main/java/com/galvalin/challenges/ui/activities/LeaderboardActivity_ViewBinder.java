/*
 * Butter Knife entry point for LeaderboardActivity; it returns a new
 * LeaderboardActivity_ViewBinding as the Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LeaderboardActivity_ViewBinder implements ViewBinder<LeaderboardActivity> {
  @Override
  public Unbinder bind(Finder finder, LeaderboardActivity target, Object source) {
    return new LeaderboardActivity_ViewBinding<>(target, finder, source);
  }
}
