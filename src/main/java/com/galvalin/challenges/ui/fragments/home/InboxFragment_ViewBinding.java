/*
 * Finds the inbox list, loading spinner and empty-inbox text in a source view by their ids and
 * assigns them to an InboxFragment's fields; unbind later clears those fields so the fragment no
 * longer holds the views.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.widgets.LoadingSpinner;

public class InboxFragment_ViewBinding<T extends InboxFragment> implements Unbinder {
  protected T target;

  public InboxFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field names only label the error raised when a required view is missing or has
    // the wrong type.
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.spinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", LoadingSpinner.class);
    target.emptyText = finder.findRequiredViewAsType(source, R.id.empty_inbox, "field 'emptyText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.spinner = null;
    target.emptyText = null;

    // Nulling target is what makes the guard above throw on a second unbind, so each binding can
    // be cleared only once.
    this.target = null;
  }
}
