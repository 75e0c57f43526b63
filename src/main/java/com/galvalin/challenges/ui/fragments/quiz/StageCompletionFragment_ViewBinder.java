/*
 * Butter Knife calls bind with the fragment and its root view; it hands them to
 * StageCompletionFragment_ViewBinding, whose constructor does the binding.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class StageCompletionFragment_ViewBinder implements ViewBinder<StageCompletionFragment> {
  @Override public Unbinder bind(Finder finder, StageCompletionFragment target, Object source) {
    return new StageCompletionFragment_ViewBinding<>(target, finder, source);
  }
}
