/*
 * Binds StageOverviewActivity's toolbar, title and container by id when constructed, and nulls
 * them in unbind. There are no click handlers, so no listener views need to be kept.
 */
package com.galvalin.challenges.ui.activities;

import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;
import com.galvalin.challenges.ui.widgets.THTextView;
import com.galvalin.challenges.ui.widgets.toolbar.StageOverviewToolbar;

public class StageOverviewActivity_ViewBinding<T extends StageOverviewActivity> extends THActivity_ViewBinding<T> {
  @Override public void unbind() {
    T target = this.target;

    // The superclass unbinds first; the local copy of target still lets the three fields be
    // cleared afterwards.
    super.unbind();

    target.toolbar = null;
    target.toolbarTitle = null;
    target.container = null;
  }

  public StageOverviewActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", StageOverviewToolbar.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", THTextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }
}
