/*
 * Binds an InboxFragment's views by returning a new InboxFragment_ViewBinding for the target,
 * finder and source as its Unbinder.
 */
package com.galvalin.challenges.ui.fragments.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InboxFragment_ViewBinder
  implements ViewBinder<InboxFragment> {

  @Override public Unbinder bind(Finder finder, InboxFragment target, Object source) {
    return new InboxFragment_ViewBinding<>(target, finder, source);
  }
}
