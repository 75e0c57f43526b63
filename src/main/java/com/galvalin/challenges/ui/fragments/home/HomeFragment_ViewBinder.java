package com.galvalin.challenges.ui.fragments.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds HomeFragment views by returning a HomeFragment_ViewBinding, which also serves as the
 * Unbinder.
 */
public final class HomeFragment_ViewBinder
  implements ViewBinder<HomeFragment> {

  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
