/*
 * Base activity that sets up injection, view binding and an optional toolbar in a fixed order in
 * onCreate, then calls onActivityInjected for subclasses. Subclasses supply the layout through
 * getLayoutResource and can opt out of the toolbar through hasToolbar. The subscription field
 * lasts only while the activity is resumed: it is unsubscribed in onPause, replaced in onResume
 * and dropped in onDestroy.
 */
package com.galvalin.challenges.ui.activities.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.widgets.THTextView;
import com.galvalin.challenges.ui.widgets.toolbar.CloseToolbar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public abstract class THActivity extends RxAppCompatActivity implements View.OnClickListener {

  @Inject protected RxBus bus;
  @Nullable @BindView(R.id.toolbar) CloseToolbar toolbar;
  @Nullable @BindView(R.id.action_close) FrameLayout close;
  @Nullable @BindView(R.id.toolbar_title) THTextView toolbarTitle;

  protected CompositeSubscription subscription = new CompositeSubscription();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes before the layout and binding, so bus is already set when subclass code
    // runs.
    Treehouse.component(this).inject(this);

    setContentView();
    // Binding must follow setContentView so the views exist. The toolbar, close and title views
    // are optional, so a layout without them leaves those fields null.
    ButterKnife.bind(this);

    if (hasToolbar()) {
      setSupportActionBar(toolbar);
    }

    if (close != null) {
      close.setOnClickListener(this);
    }

    setTitle(null);

    onActivityInjected(savedInstanceState);
  }

  @Override protected void onPause() {
    // A CompositeSubscription that has been unsubscribed also unsubscribes anything added to it
    // later, which is why onResume swaps in a new one.
    subscription.unsubscribe();
    super.onPause();
  }

  @Override protected void onResume() {
    super.onResume();
    if (subscription.isUnsubscribed()) {
      subscription = new CompositeSubscription();
    }
  }

  @Override protected void onDestroy() {
    subscription.clear();
    subscription = null;
    super.onDestroy();
  }

  protected void setContentView() {
    int resLayout = getLayoutResource();
    if (resLayout != 0) {
      setContentView(resLayout);
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  public void setToolbarTitle(String title) {
    // Requires the layout to contain R.id.toolbar_title; otherwise the binding leaves this field
    // null.
    toolbarTitle.setText(title);
  }

  protected boolean hasToolbar() {
    return true;
  }

  protected abstract int getLayoutResource();

  protected void onActivityInjected(Bundle savedInstanceState) {
  }

  @Override public void onClick(View v) {
    onCloseClicked();
  }

  public void onCloseClicked() {
    finish();
  }
}
