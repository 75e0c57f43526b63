/*
 * Builds the FillBlankFragment_ViewBinding that fills the target's view fields from source and
 * later acts as its Unbinder.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FillBlankFragment_ViewBinder implements ViewBinder<FillBlankFragment> {
  @Override
  public Unbinder bind(Finder finder, FillBlankFragment target, Object source) {
    return new FillBlankFragment_ViewBinding<>(target, finder, source);
  }
}
