/*
 * The parent constructor binds every field and a click listener first. This one then sets a new
 * listener on the same button, which replaces the parent's. Both call onGetStartedClicked, which
 * resolves to the action override.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class InboxThreeCardActionRowView_ViewBinding<T extends InboxThreeCardActionRowView>
    extends InboxThreeCardRowView_ViewBinding<T> {
  private View btnOkView;

  public InboxThreeCardActionRowView_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onGetStartedClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
