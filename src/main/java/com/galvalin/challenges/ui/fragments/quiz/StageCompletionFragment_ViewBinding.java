/*
 * Its constructor looks up each annotated view by id, casts it into the fragment's field and wires
 * the challenge button to onViewStatsClicked. findRequiredView fails with the given field
 * description if the layout lacks that id. unbind undoes all of this once and clears the fields
 * and the listener.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

// Generated code from Butter Knife. Do not modify!
public class StageCompletionFragment_ViewBinding<T extends StageCompletionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View challengeView;

  public StageCompletionFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.stage_progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.stage_progress, "field 'progress'", TextView.class);
    view = finder.findRequiredView(source, R.id.stage_title, "field 'stageTitle'");
    target.stageTitle = finder.castView(view, R.id.stage_title, "field 'stageTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.button_container, "field 'buttonContainer'");
    target.buttonContainer = finder.castView(view, R.id.button_container, "field 'buttonContainer'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_challenge, "field 'challenge' and method 'onViewStatsClicked'");
    target.challenge = finder.castView(view, R.id.btn_challenge, "field 'challenge'", Button.class);
    challengeView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it re-enables
    // itself, so a double tap calls onViewStatsClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewStatsClicked();
      }
    });
    // No listener is set here; share clicks are observed through RxView in the fragment.
    view = finder.findRequiredView(source, R.id.btn_share, "field 'share'");
    target.share = finder.castView(view, R.id.btn_share, "field 'share'", Button.class);
    view = finder.findRequiredView(source, R.id.stage_description, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.stage_description, "field 'subtitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.description, "field 'starDescription'");
    target.starDescription = finder.castView(view, R.id.description, "field 'starDescription'", TextView.class);
    view = finder.findRequiredView(source, R.id.stage_container, "field 'container'");
    target.container = finder.castView(view, R.id.stage_container, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views of a destroyed layout.
    target.progress = null;
    target.stageTitle = null;
    target.buttonContainer = null;
    target.challenge = null;
    target.share = null;
    target.subtitle = null;
    target.starDescription = null;
    target.container = null;

    // Removing the listener drops the view's reference back to the fragment.
    challengeView.setOnClickListener(null);
    challengeView = null;

    this.target = null;
  }
}
