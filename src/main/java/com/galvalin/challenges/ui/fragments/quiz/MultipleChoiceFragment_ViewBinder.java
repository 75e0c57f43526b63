/*
 * Builds the MultipleChoiceFragment_ViewBinding that fills the target's view fields from source
 * and serves as its Unbinder.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MultipleChoiceFragment_ViewBinder implements ViewBinder<MultipleChoiceFragment> {
  @Override
  public Unbinder bind(Finder finder, MultipleChoiceFragment target, Object source) {
    return new MultipleChoiceFragment_ViewBinding<>(target, finder, source);
  }
}
