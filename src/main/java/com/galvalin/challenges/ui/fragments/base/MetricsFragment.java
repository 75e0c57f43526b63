/*
 * Base fragment that reports a screen view to Metrics on every resume when the subclass gives a
 * non-empty name, and flushes pending metrics before the fragment is destroyed.
 */
package com.galvalin.challenges.ui.fragments.base;

import android.os.Bundle;
import android.text.TextUtils;

import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.util.analytics.Metrics;

import javax.inject.Inject;

public abstract class MetricsFragment extends THFragment {

    @Inject protected Metrics metrics;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Treehouse.component(getActivity()).inject(this);
    }

    @Override public void onResume() {
        super.onResume();
        String screenName = metricsScreenName();
        // Returning null or an empty name from metricsScreenName turns tracking off for that
        // screen.
        if (!TextUtils.isEmpty(screenName)) metrics.trackScreen(screenName);
    }

    @Override public void onDestroy() {
        metrics.flush();
        super.onDestroy();
    }

    public abstract String metricsScreenName();
}
