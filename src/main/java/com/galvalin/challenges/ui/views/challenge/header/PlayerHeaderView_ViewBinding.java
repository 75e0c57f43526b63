/*
 * Fills a PlayerHeaderView's name from the TextView with id title, and unbind clears it; a second
 * unbind throws.
 */
package com.galvalin.challenges.ui.views.challenge.header;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class PlayerHeaderView_ViewBinding<T extends PlayerHeaderView> implements Unbinder {
  protected T target;

  public PlayerHeaderView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field is called name but reads the view with id title.
    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    this.target = null;
  }
}
