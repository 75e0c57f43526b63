/*
 * Connects the login button to ConnectActivity.onConnectClicked and detaches it on unbind. The
 * base binding handles inherited views.
 */
package com.galvalin.challenges.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;

public class ConnectActivity_ViewBinding<T extends ConnectActivity> extends THActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View btnLoginView;

  public ConnectActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onConnectClicked'");
    btnLoginView = view;
    // The debouncing listener drops rapid repeat taps, so one burst triggers a single sign-in
    // attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Removing the listener stops clicks from reaching an unbound activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
