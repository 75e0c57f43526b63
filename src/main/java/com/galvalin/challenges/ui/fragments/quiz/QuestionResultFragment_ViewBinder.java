/*
 * Builds the QuestionResultFragment_ViewBinding that fills the target's result widget from source
 * and serves as its Unbinder.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionResultFragment_ViewBinder implements ViewBinder<QuestionResultFragment> {
  @Override
  public Unbinder bind(Finder finder, QuestionResultFragment target, Object source) {
    return new QuestionResultFragment_ViewBinding<>(target, finder, source);
  }
}
