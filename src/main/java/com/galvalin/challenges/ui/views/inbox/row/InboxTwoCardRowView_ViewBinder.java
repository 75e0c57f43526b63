/*
 * Creates the two-part card binding for ButterKnife; its constructor does the lookups, and it is
 * returned as the Unbinder.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InboxTwoCardRowView_ViewBinder implements ViewBinder<InboxTwoCardRowView> {
  @Override
  public Unbinder bind(Finder finder, InboxTwoCardRowView target, Object source) {
    return new InboxTwoCardRowView_ViewBinding<>(target, finder, source);
  }
}
