/*
 * Assigns ChallengeActivity's toolbar title, list and Done button fields from the layout and
 * routes Done clicks to onDoneClicked through a debouncing listener. On unbind it clears those
 * fields and the listener after the base binding has unbound.
 */
package com.galvalin.challenges.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;
import com.galvalin.challenges.ui.widgets.THTextView;

public class ChallengeActivity_ViewBinding<T extends ChallengeActivity> extends THActivity_ViewBinding<T> {
  private View doneView;

  public ChallengeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", THTextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.list, "field 'listView'", ExpandableListView.class);
    // The action_done view is looked up once and serves both the done field, cast to Button, and
    // the click listener.
    view = finder.findRequiredView(source, R.id.action_done, "field 'done' and method 'onDoneClicked'");
    target.done = finder.castView(view, R.id.action_done, "field 'done'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClicked();
      }
    });
  }

  @Override public void unbind() {
    // The target is read before super.unbind and is then used to clear the three fields.
    ChallengeActivity target = (ChallengeActivity) this.target;

    super.unbind();

    target.toolbarTitle = null;
    target.listView = null;
    target.done = null;

    doneView.setOnClickListener(null);
    doneView = null;

  }
}
