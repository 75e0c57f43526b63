/*
 * Connects a CoursesFragment to its layout: the constructor fills listView from the view with id
 * list, and unbind clears that field again.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class CoursesFragment_ViewBinding<T extends CoursesFragment> implements Unbinder {
  protected T target;

  public CoursesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails, naming listView, if source holds no ListView with this id.
    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
