/*
 * Fills InboxTwoCardRowView's package-private fields with views looked up by id in the two-part
 * layout; no click is bound. Each lookup throws if the id is missing or has another type.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InboxTwoCardRowView_ViewBinding<T extends InboxTwoCardRowView> implements Unbinder {
  protected T target;

  public InboxTwoCardRowView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.stageTitle = finder.findRequiredViewAsType(source, R.id.stage_title, "field 'stageTitle'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.match_status, "field 'status'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.relativeTime = finder.findRequiredViewAsType(source, R.id.subtitle, "field 'relativeTime'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.avatar, "field 'imageView'", CircleImageView.class);
    target.bottomCard = finder.findRequiredViewAsType(source, R.id.bottom_card_part, "field 'bottomCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stageTitle = null;
    target.status = null;
    target.name = null;
    target.relativeTime = null;
    target.imageView = null;
    target.bottomCard = null;

    // Clearing target last makes a repeated unbind fail at the null check.
    this.target = null;
  }
}
