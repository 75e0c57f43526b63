/*
 * Fills a SettingsFragment's injected fields: the PreferenceFragment injector runs first for
 * inherited members, then prefs is set from its provider.
 */
package com.galvalin.challenges.ui.fragments;

import android.preference.PreferenceFragment;

import com.galvalin.challenges.util.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<PreferenceFragment> supertypeInjector;
  private final Provider<Prefs> prefsProvider;

  public SettingsFragment_MembersInjector(
      MembersInjector<PreferenceFragment> supertypeInjector, Provider<Prefs> prefsProvider) {
    // These asserts reject null dependencies only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null target fails at once with a NullPointerException, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.prefs = prefsProvider.get();
  }

  /**
   * Static factory, the same as calling the constructor.
   */
  public static MembersInjector<SettingsFragment> create(
      MembersInjector<PreferenceFragment> supertypeInjector, Provider<Prefs> prefsProvider) {
    return new SettingsFragment_MembersInjector(supertypeInjector, prefsProvider);
  }
}
