/*
 * Butter Knife entry point for ChallengeActivity. bind returns a new
 * ChallengeActivity_ViewBinding, which performs the view lookups and acts as the Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChallengeActivity_ViewBinder implements ViewBinder<ChallengeActivity> {
  @Override
  public Unbinder bind(Finder finder, ChallengeActivity target, Object source) {
    return new ChallengeActivity_ViewBinding<>(target, finder, source);
  }
}
