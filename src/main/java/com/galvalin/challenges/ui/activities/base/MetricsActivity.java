package com.galvalin.challenges.ui.activities.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.util.analytics.Metrics;

import javax.inject.Inject;

public abstract class MetricsActivity extends THActivity {

  @Inject protected Metrics metrics;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate has returned. That includes setContentView and onActivityInjected,
    // so this call comes after both.
    Treehouse.component(this).inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    final String screenName = metricsScreenName();
    // A null or empty name skips tracking, as metricsScreenName's contract allows.
    if (!TextUtils.isEmpty(screenName)) {
      metrics.trackScreen(screenName);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Flushes queued events once the activity is gone, so nothing tracked during its life stays
    // buffered.
    metrics.flush();
  }

  /**
   * The screen name that will be tracked.
   *
   * @return the screen name or null if no tracking should take place.
   */
  public abstract String metricsScreenName();
}
