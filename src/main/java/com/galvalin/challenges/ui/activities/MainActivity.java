/*
 * Hosts the home screen: a ViewPager filled by HomeTabPagerAdapter and mirrored by HomeTabView,
 * with the toolbar title following the selected page. Page settling and back presses on the first
 * page are published as RxBus events for other components to react to. onCreate uses the bound
 * views right after super.onCreate returns, so they must be available by then.
 */
package com.galvalin.challenges.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.adapters.HomeTabPagerAdapter;
import com.galvalin.challenges.events.OnBackPressedEvent;
import com.galvalin.challenges.events.ResetCourseFragmentEvent;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.ui.widgets.HomeTabView;
import com.galvalin.challenges.ui.widgets.THTextView;

import javax.inject.Inject;

public class MainActivity extends GoogleApiActivity implements ViewPager.OnPageChangeListener {

  @Inject RxBus bus;

  @BindView(R.id.toolbar_title) THTextView title;
  @BindView(R.id.container) public ViewPager viewPager;
  @BindView(R.id.tabs) HomeTabView tabLayout;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before any bus use, because onBackPressed and onPageScrollStateChanged
    // both send on bus.
    Treehouse.component(this).inject(this);
    final HomeTabPagerAdapter homeTabPagerAdapter = new HomeTabPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(homeTabPagerAdapter);
    viewPager.addOnPageChangeListener(this);
    // Keeps up to three pages on each side of the current one attached; for example, from page 0,
    // pages 1 to 3 stay alive while swiping.
    viewPager.setOffscreenPageLimit(3);
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override public String metricsScreenName() {
    return "Viewed App";
  }

  @OnClick(R.id.settings) public void openSettings() {
    startActivity(new Intent(this, SettingsActivity.class));
  }

  private void updateTitle(String title) {
    this.title.setText(title);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * On the first page the press is published as OnBackPressedEvent and the activity stays open. On
   * any other page the default back handling runs.
   */
  @Override public void onBackPressed() {
    if (viewPager.getCurrentItem() == 0) {
      bus.send(new OnBackPressedEvent());
    } else {
      super.onBackPressed();
    }
  }

  @Override public void onPageSelected(int position) {
    // Positions outside 0 to 3 keep this default, so the title falls back to "Home".
    String title = "Home";
    switch (position) {
      case 0:
        title = "Home";
        break;
      case 1:
        title = "Inbox";
        break;
      case 2:
        title = "Leaderboard";
        break;
      case 3:
        title = "Stats";
        break;
    }
    updateTitle(title);
  }

  @Override public void onPageScrollStateChanged(int state) {
    // Fires each time a swipe settles on a page other than the first. Settling on page 2 sends
    // ResetCourseFragmentEvent; settling on page 0 sends nothing.
    if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getCurrentItem() != 0) {
      bus.send(new ResetCourseFragmentEvent());
    }
  }

  @Override protected int getLayoutResource() {
    return R.layout.activity_main;
  }

  static {
    // Runs once when the class loads, before any instance inflates its layout, so AppCompat can
    // load vector drawables from resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  protected boolean hasToolbar() {
    // Reports that this screen provides no standard toolbar; the title is set through the bound
    // title view instead.
    return false;
  }
}
