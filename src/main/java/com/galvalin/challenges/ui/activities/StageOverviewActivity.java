/*
 * Shows a stage overview. The Stage is read from the "score" extra into a static field, colors the
 * status bar, is bound to the toolbar and is passed to a StageCompletionFragment created with true
 * as its second argument. Tapping the toolbar navigation finishes the activity. Setup runs in
 * onActivityInjected.
 */
package com.galvalin.challenges.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.ui.fragments.quiz.StageCompletionFragment;
import com.galvalin.challenges.ui.widgets.THTextView;
import com.galvalin.challenges.ui.widgets.toolbar.StageOverviewToolbar;

public class StageOverviewActivity extends GoogleApiActivity implements View.OnClickListener {

  @BindView(R.id.toolbar) StageOverviewToolbar toolbar;
  @BindView(R.id.toolbar_title) THTextView toolbarTitle;
  @BindView(R.id.container) FrameLayout container;

  /**
   * Static like QuizActivity.stage but a separate field; each launch overwrites it.
   */
  public static Stage stage;
  /**
   * Never changed from 0, so the fragment appears without a custom animation.
   */
  private int enterAnim = 0;
  private int exitAnim = 0;

  @Override protected void onActivityInjected(@Nullable Bundle savedInstanceState) {
    super.onActivityInjected(savedInstanceState);
    // Must come before the calls below, all of which read stage.
    stage = getIntent().getParcelableExtra("score");
    updateStatusBar();
    toolbar.bindStage(stage);
    toolbar.setNavigationOnClickListener(this);
    addFragment();
  }

  private void updateStatusBar() {
    // setStatusBarColor needs API 21, so older devices skip the coloring.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(stage.getCardColor());
    }
  }

  @Override public void onConnected(@Nullable Bundle bundle) {
    // Only delegates to the base; nothing stage-specific happens on connection.
    super.onConnected(bundle);
  }

  private void addFragment() {
    final StageCompletionFragment fragment = StageCompletionFragment.newInstance(stage, true);
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim)
        .replace(R.id.container, fragment)
        .commit();
  }

  @Override public void onClick(View v) {
    // Registered only on the toolbar navigation, so any call closes the screen.
    finish();
  }

  @Override protected int getLayoutResource() {
    return R.layout.activity_stage_overview;
  }

  @Override public String metricsScreenName() {
    return null;
  }
}
