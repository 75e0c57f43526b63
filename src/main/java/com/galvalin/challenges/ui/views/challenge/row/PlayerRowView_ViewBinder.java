package com.galvalin.challenges.ui.views.challenge.row;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife binder for PlayerRowView: bind creates a PlayerRowView_ViewBinding that fills the
 * target's view fields and returns it as the Unbinder.
 */
public final class PlayerRowView_ViewBinder implements ViewBinder<PlayerRowView> {
  @Override public Unbinder bind(Finder finder, PlayerRowView target, Object source) {
    return new PlayerRowView_ViewBinding<>(target, finder, source);
  }
}
