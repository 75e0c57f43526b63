/*
 * Binds a CoursesFragment's views by creating a CoursesFragment_ViewBinding for the target, finder
 * and source, and returns it as the Unbinder.
 */
package com.galvalin.challenges.ui.fragments.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CoursesFragment_ViewBinder
  implements ViewBinder<CoursesFragment> {

  @Override public Unbinder bind(Finder finder, CoursesFragment target, Object source) {
    return new CoursesFragment_ViewBinding<>(target, finder, source);
  }
}
