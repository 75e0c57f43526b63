/*
 * Sets the injected field of a SoundUtils that already exists: create wraps a Prefs provider, and
 * each injectMembers call asks that provider for a Prefs and stores it in prefs.
 */
package com.galvalin.challenges.util;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * SoundUtils has no injected supertype, so only prefs is set.
 */
public final class SoundUtils_MembersInjector implements MembersInjector<SoundUtils> {
  private final Provider<Prefs> prefsProvider;

  public SoundUtils_MembersInjector(Provider<Prefs> prefsProvider) {  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SoundUtils instance) {  
    // A null instance fails here with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }

  public static MembersInjector<SoundUtils> create(Provider<Prefs> prefsProvider) {  
    return new SoundUtils_MembersInjector(prefsProvider);
  }
}
