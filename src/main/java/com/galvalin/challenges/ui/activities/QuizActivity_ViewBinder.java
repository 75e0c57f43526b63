/*
 * Butter Knife entry point for QuizActivity: bind builds a QuizActivity_ViewBinding, which sets
 * the views and click handlers and is returned as the Unbinder.
 */
package com.galvalin.challenges.ui.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuizActivity_ViewBinder implements ViewBinder<QuizActivity> {
  @Override public Unbinder bind(Finder finder, QuizActivity target, Object source) {
    return new QuizActivity_ViewBinding<>(target, finder, source);
  }
}
