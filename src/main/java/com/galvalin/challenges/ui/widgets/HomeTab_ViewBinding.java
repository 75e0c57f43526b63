/*
 * Fills HomeTab's icon from the ImageView with id icon; unbind clears it, and a second call throws
 * IllegalStateException.
 */
package com.galvalin.challenges.ui.widgets;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class HomeTab_ViewBinding<T extends HomeTab> implements Unbinder {
  protected T target;

  public HomeTab_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The lookup fails, naming the field, when the view is missing or is not an ImageView.
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;

    this.target = null;
  }
}
