/*
 * Binds MainActivity's three view fields and the settings click handler on construction, and
 * clears them in unbind. In both cases the superclass handles the inherited bindings first.
 */
package com.galvalin.challenges.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;
import com.galvalin.challenges.ui.widgets.HomeTabView;
import com.galvalin.challenges.ui.widgets.THTextView;

public class MainActivity_ViewBinding<T extends MainActivity> extends THActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listener, because the settings view has no field on the
   * activity.
   */
  private View settingsView;

  @Override public void unbind() {
    // Read into a local before super.unbind, so the clears below still reach the activity whatever
    // the superclass does with its own reference.
    T target = this.target;

    super.unbind();

    target.title = null;
    target.viewPager = null;
    target.tabLayout = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
  }

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails, naming the field in its message, if the id is missing or the
    // view has the wrong type.
    target.title = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title'", THTextView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", HomeTabView.class);
    View view = finder.findRequiredView(source, R.id.settings, "method 'openSettings'");
    settingsView = view;
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // rapid double tap opens settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSettings();
      }
    });
  }
}
