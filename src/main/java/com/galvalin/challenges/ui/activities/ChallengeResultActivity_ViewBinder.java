/*
 * Butter Knife entry point that binds ChallengeResultActivity by building its ViewBinding, which
 * also serves as the returned Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChallengeResultActivity_ViewBinder implements ViewBinder<ChallengeResultActivity> {
  @Override
  public Unbinder bind(Finder finder, ChallengeResultActivity target, Object source) {
    return new ChallengeResultActivity_ViewBinding<>(target, finder, source);
  }
}
