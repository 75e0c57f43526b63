/*
 * Supplies Metrics on demand by pulling a GoogleAnalytics from its provider and passing it to
 * AnalyticsModule.provideMetrics; it keeps no instance itself, so each get() call runs the module
 * method again.
 */
package com.galvalin.challenges.modules;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.galvalin.challenges.util.analytics.Metrics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMetricsFactory implements Factory<Metrics> {
  private final AnalyticsModule module;
  private final Provider<GoogleAnalytics> analyticsProvider;

  public AnalyticsModule_ProvideMetricsFactory(AnalyticsModule module, Provider<GoogleAnalytics> analyticsProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null module or provider
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public Metrics get() {  
    Metrics provided = module.provideMetrics(analyticsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Metrics> create(AnalyticsModule module, Provider<GoogleAnalytics> analyticsProvider) {  
    return new AnalyticsModule_ProvideMetricsFactory(module, analyticsProvider);
  }
}
