/*
 * ButterKnife binding for LeaderboardRowView: the constructor finds each child by id in source and
 * writes it straight into the matching target field, and unbind later nulls those fields. The
 * findRequired* calls throw when a view is missing, so a layout lacking any of the seven ids fails
 * at bind time, not on first use.
 */
package com.galvalin.challenges.ui.views.leaderboard.row;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboardRowView_ViewBinding<T extends LeaderboardRowView> implements Unbinder {
  protected T target;

  public LeaderboardRowView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.rank = finder.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.avatar, "field 'imageView'", CircleImageView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // divider is declared as a plain View, so it needs no type check.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.starIcon = finder.findRequiredViewAsType(source, R.id.icon, "field 'starIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so a second unbind throws here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.rank = null;
    target.score = null;
    target.imageView = null;
    target.container = null;
    target.divider = null;
    target.starIcon = null;

    this.target = null;
  }
}
