/*
 * Wires the eight TextView and avatar fields of ChallengeResultActivity to their layout views and
 * clears them on unbind. The base binding handles inherited views first.
 */
package com.galvalin.challenges.ui.activities;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChallengeResultActivity_ViewBinding<T extends ChallengeResultActivity> extends THActivity_ViewBinding<T> {
  public ChallengeResultActivity_ViewBinding(T target, Finder finder, Object source) {
    // Base-class views are bound before this class's own fields.
    super(target, finder, source);

    // Each lookup throws if the id is missing or the view is not the requested type. The quoted
    // field name appears in that error message.
    target.stageTitle = finder.findRequiredViewAsType(source, R.id.stage_title, "field 'stageTitle'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.stage_description, "field 'description'", TextView.class);
    target.player1Avatar = finder.findRequiredViewAsType(source, R.id.p1_avatar, "field 'player1Avatar'", CircleImageView.class);
    target.player2Avatar = finder.findRequiredViewAsType(source, R.id.p2_avatar, "field 'player2Avatar'", CircleImageView.class);
    target.player1Title = finder.findRequiredViewAsType(source, R.id.p1_title, "field 'player1Title'", TextView.class);
    target.player2Title = finder.findRequiredViewAsType(source, R.id.p2_title, "field 'player2Title'", TextView.class);
    target.player1Score = finder.findRequiredViewAsType(source, R.id.p1_score, "field 'player1Score'", TextView.class);
    target.player2Score = finder.findRequiredViewAsType(source, R.id.p2_score, "field 'player2Score'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied first so its fields can still be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();

    // Nulling every bound field drops the references to the destroyed views.
    target.stageTitle = null;
    target.description = null;
    target.player1Avatar = null;
    target.player2Avatar = null;
    target.player1Title = null;
    target.player2Title = null;
    target.player1Score = null;
    target.player2Score = null;
  }
}
