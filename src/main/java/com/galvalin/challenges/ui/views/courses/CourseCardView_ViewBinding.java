/*
 * Fills CourseCardView's title, progress and cardLayout from the ids stage_title, stage_progress
 * and card under source; unbind nulls them and throws if called twice.
 */
package com.galvalin.challenges.ui.views.courses;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class CourseCardView_ViewBinding<T extends CourseCardView> implements Unbinder {
  protected T target;

  public CourseCardView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails, naming the field, when the layout lacks that id or its view has another
    // type.
    target.title = finder.findRequiredViewAsType(source, R.id.stage_title, "field 'title'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.stage_progress, "field 'progress'", TextView.class);
    target.cardLayout = finder.findRequiredViewAsType(source, R.id.card, "field 'cardLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.progress = null;
    target.cardLayout = null;

    this.target = null;
  }
}
