/*
 * Dagger members injector that fills a GoogleApiActivity's fields. injectMembers rejects a null
 * target, runs the given MetricsActivity injector so superclass fields are set first, then assigns
 * prefs from its provider. create is a static factory that builds the same object.
 */
package com.galvalin.challenges.ui.activities.base;

import com.galvalin.challenges.util.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleApiActivity_MembersInjector implements MembersInjector<GoogleApiActivity> {

  private final MembersInjector<MetricsActivity> supertypeInjector;
  private final Provider<Prefs> prefsProvider;

  public GoogleApiActivity_MembersInjector(MembersInjector<MetricsActivity> supertypeInjector,
      Provider<Prefs> prefsProvider) {
    // These null checks run only when Java assertions are enabled; with them off, a null argument
    // is stored and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(GoogleApiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.prefs = prefsProvider.get();
  }

  public static MembersInjector<GoogleApiActivity> create(MembersInjector<MetricsActivity> supertypeInjector, Provider<Prefs> prefsProvider) {
    return new GoogleApiActivity_MembersInjector(supertypeInjector, prefsProvider);
  }
}
