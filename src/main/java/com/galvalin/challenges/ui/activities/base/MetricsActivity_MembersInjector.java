/*
 * Dagger members injector for MetricsActivity. injectMembers rejects a null target, hands the
 * instance to the THActivity injector so its fields are filled first, then assigns metrics from
 * its provider. The provider is asked for a value on every call, so whether activities share one
 * Metrics depends on that provider's scope.
 */
package com.galvalin.challenges.ui.activities.base;

import com.galvalin.challenges.util.analytics.Metrics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetricsActivity_MembersInjector implements MembersInjector<MetricsActivity> {

  private final MembersInjector<THActivity> supertypeInjector;
  private final Provider<Metrics> metricsProvider;

  public MetricsActivity_MembersInjector(MembersInjector<THActivity> supertypeInjector,
      Provider<Metrics> metricsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert metricsProvider != null;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public void injectMembers(MetricsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.metrics = metricsProvider.get();
  }

  public static MembersInjector<MetricsActivity> create(MembersInjector<THActivity> supertypeInjector, Provider<Metrics> metricsProvider) {
    return new MetricsActivity_MembersInjector(supertypeInjector, metricsProvider);
  }
}
