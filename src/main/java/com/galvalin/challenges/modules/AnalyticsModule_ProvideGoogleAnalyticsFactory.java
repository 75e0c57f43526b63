/*
 * Supplies GoogleAnalytics. On every get it fetches the Application from its provider and passes
 * it to AnalyticsModule.provideGoogleAnalytics. Nothing is cached here, so each call returns
 * whatever the module hands back that time.
 */
package com.galvalin.challenges.modules;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final AnalyticsModule module;
  private final Provider<Application> appProvider;

  public AnalyticsModule_ProvideGoogleAnalyticsFactory(AnalyticsModule module, Provider<Application> appProvider) {  
    // These checks run only when Java assertions are enabled. Without them, a null is stored and
    // fails later in get.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override public GoogleAnalytics get() {  
    GoogleAnalytics provided = module.provideGoogleAnalytics(appProvider.get());
    // Refuses a null from the module at the point of injection instead of letting it spread.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static Factory<GoogleAnalytics> create(AnalyticsModule module, Provider<Application> appProvider) {  
    return new AnalyticsModule_ProvideGoogleAnalyticsFactory(module, appProvider);
  }
}
