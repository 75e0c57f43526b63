/*
 * Binds an InboxHeaderView: name comes from the view with id title, and the accept and decline
 * buttons get debouncing click listeners that call onAcceptClicked and onDeclineClicked. unbind
 * clears name and both listeners.
 */
package com.galvalin.challenges.ui.views.inbox.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class InboxHeaderView_ViewBinding<T extends InboxHeaderView> implements Unbinder {
  protected T target;

  private View btnAcceptView;

  private View btnDeclineView;

  public InboxHeaderView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    // The buttons have no fields on the target, so only their listeners are bound and the views
    // are kept here for unbind.
    view = finder.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClicked'");
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_decline, "method 'onDeclineClicked'");
    btnDeclineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;

    // Removing the listeners drops their hold on the target, so a button that outlives the binding
    // no longer calls into the header.
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnDeclineView.setOnClickListener(null);
    btnDeclineView = null;

    this.target = null;
  }
}
