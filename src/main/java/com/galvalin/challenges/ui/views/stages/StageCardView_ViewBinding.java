/*
 * Finds the three views of a StageCardView by id and assigns them to its fields. unbind clears
 * those fields again.
 */
package com.galvalin.challenges.ui.views.stages;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class StageCardView_ViewBinding<T extends StageCardView> implements Unbinder {
  protected T target;

  public StageCardView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field label goes into the error that ButterKnife reports when a required id is
    // missing or has another view type.
    target.title = finder.findRequiredViewAsType(source, R.id.stage_title, "field 'title'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.stage_progress, "field 'progress'", TextView.class);
    target.cardLayout = finder.findRequiredViewAsType(source, R.id.card, "field 'cardLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.progress = null;
    target.cardLayout = null;

    this.target = null;
  }
}
