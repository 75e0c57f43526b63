/*
 * Wires CTAActivity's positive button to goToWeb through a debouncing click listener. On unbind it
 * detaches that listener after the base binding's own unbind.
 */
package com.galvalin.challenges.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;

public class CTAActivity_ViewBinding<T extends CTAActivity> extends THActivity_ViewBinding<T> {
  private View btnPositiveView;

  public CTAActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails if the layout has no btn_positive view, and the description string
    // names the method in that error.
    view = finder.findRequiredView(source, R.id.btn_positive, "method 'goToWeb'");
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWeb();
      }
    });
  }

  @Override public void unbind() {
    super.unbind();

    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;

  }
}
