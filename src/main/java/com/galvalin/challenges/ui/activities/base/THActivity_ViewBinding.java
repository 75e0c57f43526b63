/*
 * Looks up the toolbar, close button and title views in the source and stores them on the target
 * activity. unbind nulls them again and may be called only once.
 */
package com.galvalin.challenges.ui.activities.base;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.widgets.THTextView;
import com.galvalin.challenges.ui.widgets.toolbar.CloseToolbar;

public class THActivity_ViewBinding<T extends THActivity> implements Unbinder {
  protected T target;

  public THActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Optional lookups give null when the layout lacks the id, which matches the Nullable fields
    // on the activity.
    target.toolbar = finder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", CloseToolbar.class);
    target.close = finder.findOptionalViewAsType(source, R.id.action_close, "field 'close'", FrameLayout.class);
    target.toolbarTitle = finder.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", THTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.toolbar = null;
    target.close = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
