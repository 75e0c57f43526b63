package com.galvalin.challenges.ui.views.inbox.header;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands ButterKnife an InboxHeaderView_ViewBinding for the target; the returned Unbinder later
 * clears the name field and button listeners.
 */
public final class InboxHeaderView_ViewBinder implements ViewBinder<InboxHeaderView> {
  @Override
  public Unbinder bind(Finder finder, InboxHeaderView target, Object source) {
    return new InboxHeaderView_ViewBinding<>(target, finder, source);
  }
}
