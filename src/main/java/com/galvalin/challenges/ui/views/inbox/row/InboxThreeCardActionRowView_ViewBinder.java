/*
 * ButterKnife entry point for the action row: bind only creates the binding, whose constructor
 * does the work, and returns it as the Unbinder.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InboxThreeCardActionRowView_ViewBinder implements ViewBinder<InboxThreeCardActionRowView> {
  @Override
  public Unbinder bind(Finder finder, InboxThreeCardActionRowView target, Object source) {
    return new InboxThreeCardActionRowView_ViewBinding<>(target, finder, source);
  }
}
