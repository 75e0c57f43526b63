/*
 * ButterKnife entry point for the three-part card: bind creates the binding, which looks up views
 * and wires the click, and returns it for unbinding.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InboxThreeCardRowView_ViewBinder implements ViewBinder<InboxThreeCardRowView> {
  @Override
  public Unbinder bind(Finder finder, InboxThreeCardRowView target, Object source) {
    return new InboxThreeCardRowView_ViewBinding<>(target, finder, source);
  }
}
