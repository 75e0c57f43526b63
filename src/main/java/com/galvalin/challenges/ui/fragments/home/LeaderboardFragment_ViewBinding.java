/*
 * Finds the expandable leaderboard list and the loading spinner in a source view and assigns them
 * to a LeaderboardFragment; unbind nulls both fields.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.widgets.LoadingSpinner;

public class LeaderboardFragment_ViewBinding<T extends LeaderboardFragment> implements Unbinder {
  protected T target;

  public LeaderboardFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ExpandableListView.class);
    target.spinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", LoadingSpinner.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because it was cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.spinner = null;

    this.target = null;
  }
}
