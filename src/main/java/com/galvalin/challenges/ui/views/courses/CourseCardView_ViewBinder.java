/*
 * Hands ButterKnife a CourseCardView_ViewBinding for the target; the returned Unbinder is what
 * clears the bound fields again.
 */
package com.galvalin.challenges.ui.views.courses;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CourseCardView_ViewBinder implements ViewBinder<CourseCardView> {
  @Override public Unbinder bind(Finder finder, CourseCardView target, Object source) {
    return new CourseCardView_ViewBinding<>(target, finder, source);
  }
}
