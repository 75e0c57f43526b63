/*
 * Finds the name, score, avatar and star views in a source view and assigns them to a
 * ProfileFragment, and routes clicks on the container to signoutClicked. unbind nulls those fields
 * and removes the click listener, and a second call throws.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.galvalin.challenges.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
  protected T target;

  /**
   * The container is kept so that unbind can detach the listener set on it.
   */
  private View view2131623962;

  public ProfileFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.score = finder.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.avatar, "field 'imageView'", CircleImageView.class);
    target.starIcon = finder.findRequiredViewAsType(source, R.id.icon, "field 'starIcon'", ImageView.class);
    view2131623962 = finder.findRequiredView(source, R.id.container, "method 'signoutClicked'");
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // signoutClicked twice.
    view2131623962.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.score = null;
    target.imageView = null;
    target.starIcon = null;

    // The anonymous listener holds target, so removing it stops the container view from keeping
    // the fragment reachable.
    view2131623962.setOnClickListener(null);
    view2131623962 = null;

    this.target = null;
  }
}
