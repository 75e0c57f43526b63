/*
 * Fills a LeaderboardHeaderView's name and subtitle from the TextViews with ids title and subtitle
 * under source.
 */
package com.galvalin.challenges.ui.views.leaderboard.header;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class LeaderboardHeaderView_ViewBinding<T extends LeaderboardHeaderView> implements Unbinder {
  protected T target;

  public LeaderboardHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.subtitle = finder.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.subtitle = null;

    this.target = null;
  }
}
