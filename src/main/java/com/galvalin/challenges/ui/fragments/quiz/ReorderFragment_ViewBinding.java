/*
 * Binds a ReorderFragment: list, submit and title are looked up under source, and a tap on submit
 * calls onSubmitClicked through a debouncing listener. unbind clears the three fields and detaches
 * that listener.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.widgets.DynamicListView;

public class ReorderFragment_ViewBinding<T extends ReorderFragment> implements Unbinder {
  protected T target;

  private View submitView;

  public ReorderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", DynamicListView.class);
    // The submit view is found once and serves both the field and the click listener; castView
    // then checks that it is a Button.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", Button.class);
    // Kept so unbind can remove the listener after the target's own submit field is already null.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.submit = null;
    target.title = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
