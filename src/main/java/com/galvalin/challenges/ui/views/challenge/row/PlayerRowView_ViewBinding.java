/*
 * Fills PlayerRowView's bound fields from the inflated layout and clears them again on unbind.
 */
package com.galvalin.challenges.ui.views.challenge.row;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerRowView_ViewBinding<T extends PlayerRowView> implements Unbinder {
  protected T target;

  /**
   * Each lookup by id is required: ButterKnife throws if the view is missing or has the wrong
   * type, naming the field from the description string. divider stays a plain View, so it needs no
   * type check.
   */
  public PlayerRowView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.avatar, "field 'imageView'", CircleImageView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.check = finder.findRequiredViewAsType(source, R.id.icon, "field 'check'", ImageView.class);
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.imageView = null;
    target.container = null;
    target.check = null;
    target.divider = null;

    this.target = null;
  }
}
