/*
 * ButterKnife binder for PlayerHeaderView: bind hands target, finder and source to a new
 * PlayerHeaderView_ViewBinding and returns it as the Unbinder.
 */
package com.galvalin.challenges.ui.views.challenge.header;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerHeaderView_ViewBinder implements ViewBinder<PlayerHeaderView> {
  @Override public Unbinder bind(Finder finder, PlayerHeaderView target, Object source) {
    return new PlayerHeaderView_ViewBinding<>(target, finder, source);
  }
}
