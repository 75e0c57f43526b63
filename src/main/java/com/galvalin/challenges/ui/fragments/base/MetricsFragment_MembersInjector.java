/*
 * Injects a MetricsFragment by first running the THFragment injector for the inherited fields,
 * then setting metrics from its provider; a null instance throws a NullPointerException.
 */
package com.galvalin.challenges.ui.fragments.base;

import com.galvalin.challenges.util.analytics.Metrics;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MetricsFragment_MembersInjector implements MembersInjector<MetricsFragment> {
  private final MembersInjector<THFragment> supertypeInjector;
  private final Provider<Metrics> metricsProvider;

  public MetricsFragment_MembersInjector(
      MembersInjector<THFragment> supertypeInjector, Provider<Metrics> metricsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert metricsProvider != null;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public void injectMembers(MetricsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent members go first, so by the time metrics is set, the bus declared in THFragment is
    // already in place.
    supertypeInjector.injectMembers(instance);
    instance.metrics = metricsProvider.get();
  }

  /**
   * Static factory with the same arguments and checks as the constructor.
   */
  public static MembersInjector<MetricsFragment> create(
      MembersInjector<THFragment> supertypeInjector, Provider<Metrics> metricsProvider) {
    return new MetricsFragment_MembersInjector(supertypeInjector, metricsProvider);
  }
}
