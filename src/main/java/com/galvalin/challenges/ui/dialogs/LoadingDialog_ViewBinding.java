/*
 * Fills a LoadingDialog's spinner and loadingText from the source views and clears them in unbind,
 * which throws if called a second time.
 */
package com.galvalin.challenges.ui.dialogs;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.widgets.LoadingSpinner;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  public LoadingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so a layout missing either id makes the lookup throw instead of
    // leaving the field null.
    target.spinner = finder.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", LoadingSpinner.class);
    target.loadingText = finder.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.spinner = null;
    target.loadingText = null;

    this.target = null;
  }
}
