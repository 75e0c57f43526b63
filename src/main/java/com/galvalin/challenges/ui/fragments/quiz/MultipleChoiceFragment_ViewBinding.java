/*
 * Fills a MultipleChoiceFragment's container, listView and title from the views found under
 * source, and unbind sets all three back to null so the fragment holds no views afterwards.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class MultipleChoiceFragment_ViewBinding<T extends MultipleChoiceFragment> implements Unbinder {
  protected T target;

  public MultipleChoiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so any second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.listView = null;
    target.title = null;

    this.target = null;
  }
}
