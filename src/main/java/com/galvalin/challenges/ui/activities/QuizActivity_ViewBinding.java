/*
 * Binds six QuizActivity views and wires hint and skip clicks to onHintClicked and onSkipped.
 * unbind reverses both after the superclass releases its own bindings.
 */
package com.galvalin.challenges.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;
import com.galvalin.challenges.ui.widgets.THTextView;
import com.galvalin.challenges.ui.widgets.progress.QuizProgress;

public class QuizActivity_ViewBinding<T extends QuizActivity> extends THActivity_ViewBinding<T> {
  /**
   * The two clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View hintView;
  private View skipView;

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.progress = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.hint = null;
    target.close = null;
    target.skip = null;

    hintView.setOnClickListener(null);
    hintView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }

  public QuizActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // One local is reused for both clickable ids. Each view is looked up once and then cast for
    // its field, so the field and the listener refer to the same view.
    View view;
    target.progress = finder.findRequiredViewAsType(source, R.id.quiz_progress, "field 'progress'", QuizProgress.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", THTextView.class);
    view = finder.findRequiredView(source, R.id.hint, "field 'hint' and method 'onHintClicked'");
    // castView fails, naming the field, if the view found at R.id.hint is not a Button;
    // findRequiredView has already checked that it exists.
    target.hint = finder.castView(view, R.id.hint, "field 'hint'", Button.class);
    hintView = view;
    // Debouncing drops a second tap that arrives before the listener resets, so a double tap shows
    // one hint dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHintClicked();
      }
    });
    // The close frame gets a field but no click listener here.
    target.close = finder.findRequiredViewAsType(source, R.id.action_close, "field 'close'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.action_skip, "field 'skip' and method 'onSkipped'");
    target.skip = finder.castView(view, R.id.action_skip, "field 'skip'", Button.class);
    skipView = view;
    // As with hint, rapid taps here skip one question, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSkipped();
      }
    });
  }
}
