/*
 * Lets ButterKnife bind a ProfileFragment by creating the binding that fills its views and wires
 * the sign-out click.
 */
package com.galvalin.challenges.ui.fragments.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileFragment_ViewBinder implements ViewBinder<ProfileFragment> {
  @Override
  public Unbinder bind(Finder finder, ProfileFragment target, Object source) {
    return new ProfileFragment_ViewBinding<ProfileFragment>(target, finder, source);
  }
}
