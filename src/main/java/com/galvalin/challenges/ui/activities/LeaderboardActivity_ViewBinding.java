/*
 * Binds LeaderboardActivity's list view after the base binding handles inherited views, and clears
 * the list view on unbind.
 */
package com.galvalin.challenges.ui.activities;

import android.widget.ListView;

import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;

public class LeaderboardActivity_ViewBinding<T extends LeaderboardActivity> extends THActivity_ViewBinding<T> {
  public LeaderboardActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if the layout lacks the list id or the view is not a ListView.
    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind() so the field can still be cleared afterward.
    T target = this.target;

    super.unbind();

    target.listView = null;
  }
}
