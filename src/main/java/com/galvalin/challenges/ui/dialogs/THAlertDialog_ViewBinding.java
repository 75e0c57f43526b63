/*
 * Binds a THAlertDialog's title, message and three buttons, and routes each button's click to the
 * matching handler on the dialog. The button views are also kept here so unbind can detach their
 * listeners as well as null the dialog's fields. unbind may run only once.
 */
package com.galvalin.challenges.ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

public class THAlertDialog_ViewBinding<T extends THAlertDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View positiveButtonView;
  private View negativeButtonView;
  private View neutralButtonView;

  public THAlertDialog_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);

    View view;
    // One required lookup serves both the field and the click handler; castView checks that the
    // view is a Button before it is stored.
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'positiveBtn' and method 'onPositiveBtnClicked'");
    target.positiveBtn = finder.castView(view, R.id.btn_positive, "field 'positiveBtn'", Button.class);
    positiveButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // castParam converts the clicked view to the handler's Button parameter and names the
        // method in its error if the type does not match.
        target.onPositiveBtnClicked((Button) finder.castParam(view, "doClick", 0, "onPositiveBtnClicked", 0));
      }
    });

    view = finder.findRequiredView(source, R.id.btn_negative, "field 'negativeBtn' and method 'onNegativeBtnClicked'");
    target.negativeBtn = finder.castView(view, R.id.btn_negative, "field 'negativeBtn'", Button.class);
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNegativeBtnClicked((Button) finder.castParam(view, "doClick", 0, "onNegativeBtnClicked", 0));
      }
    });

    view = finder.findRequiredView(source, R.id.btn_neutral, "field 'neutralBtn' and method 'onNeutralBtnClicked'");
    target.neutralBtn = finder.castView(view, R.id.btn_neutral, "field 'neutralBtn'", Button.class);
    neutralButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNeutralBtnClicked((Button) finder.castParam(view, "doClick", 0, "onNeutralBtnClicked", 0));
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.title = null;
    target.message = null;
    target.positiveBtn = null;
    target.negativeBtn = null;
    target.neutralBtn = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer keep it reachable.
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    neutralButtonView.setOnClickListener(null);
    neutralButtonView = null;

    this.target = null;
  }
}
