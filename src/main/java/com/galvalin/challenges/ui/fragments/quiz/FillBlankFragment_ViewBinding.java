/*
 * Fills FillBlankFragment's question view, keyboard and submit button from source by view id using
 * the finder's required lookups, and sends debounced submit clicks to onSubmitClicked. The
 * constructor does all the binding. unbind reverses it by nulling the fields and removing the
 * click listener, and it can run only once per binding.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.views.FIBQuestionView;
import com.galvalin.challenges.ui.views.QuizKeyboardView;

public class FillBlankFragment_ViewBinding<T extends FillBlankFragment> implements Unbinder {
  protected T target;

  private View submitView;

  public FillBlankFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.questionView = finder.findRequiredViewAsType(source, R.id.question_container, "field 'questionView'", FIBQuestionView.class);
    target.keyboardView = finder.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboardView'", QuizKeyboardView.class);
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onSubmitClicked'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'", Button.class);
    // Kept apart from target.submit so unbind can still remove the click listener after it has
    // nulled the field.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.questionView = null;
    target.keyboardView = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
