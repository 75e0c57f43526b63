/*
 * Fills QuestionResultFragment's result widget from source through the finder's required lookup;
 * unbind nulls it and throws if called a second time.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.widgets.QuestionResult;

public class QuestionResultFragment_ViewBinding<T extends QuestionResultFragment> implements Unbinder {
  protected T target;

  public QuestionResultFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.resultIndicator = finder.findRequiredViewAsType(source, R.id.question_result, "field 'resultIndicator'", QuestionResult.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resultIndicator = null;

    this.target = null;
  }
}
