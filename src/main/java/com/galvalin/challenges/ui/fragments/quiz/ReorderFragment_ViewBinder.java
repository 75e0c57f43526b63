/*
 * Builds the ReorderFragment_ViewBinding that fills the target's view fields from source and
 * serves as its Unbinder.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReorderFragment_ViewBinder implements ViewBinder<ReorderFragment> {
  @Override
  public Unbinder bind(Finder finder, ReorderFragment target, Object source) {
    return new ReorderFragment_ViewBinding<>(target, finder, source);
  }
}
