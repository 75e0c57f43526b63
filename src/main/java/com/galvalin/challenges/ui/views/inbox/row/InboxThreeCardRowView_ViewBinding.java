/*
 * Connects InboxThreeCardRowView's fields to views in the inflated layout and routes button clicks
 * to onGetStartedClicked. It writes the view's package-private fields directly, so it must stay in
 * the same package. Each binding can be unbound once.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InboxThreeCardRowView_ViewBinding<T extends InboxThreeCardRowView> implements Unbinder {
  protected T target;

  private View btnOkView;

  public InboxThreeCardRowView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.stageTitle = finder.findRequiredViewAsType(source, R.id.stage_title, "field 'stageTitle'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.match_status, "field 'status'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.relativeTime = finder.findRequiredViewAsType(source, R.id.subtitle, "field 'relativeTime'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.avatar, "field 'imageView'", CircleImageView.class);
    target.bottomCard = finder.findRequiredViewAsType(source, R.id.bottom_card_part, "field 'bottomCard'", LinearLayout.class);
    // btn_ok is found once and serves both as the statusButton field and as the click target.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'statusButton' and method 'onGetStartedClicked'");
    target.statusButton = finder.castView(view, R.id.btn_ok, "field 'statusButton'", TextView.class);
    btnOkView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before calling the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedClicked();
      }
    });
    target.middleCard = finder.findRequiredViewAsType(source, R.id.middle_card_part, "field 'middleCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stageTitle = null;
    target.status = null;
    target.name = null;
    target.relativeTime = null;
    target.imageView = null;
    target.bottomCard = null;
    target.statusButton = null;
    target.middleCard = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
