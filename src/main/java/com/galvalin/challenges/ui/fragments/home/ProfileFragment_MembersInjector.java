/*
 * Injects ProfileFragment's members: the GoogleApiFragment injector fills the inherited fields
 * first, then prefs is set from its provider. create is the factory that pairs those two
 * dependencies.
 */
package com.galvalin.challenges.ui.fragments.home;

import com.galvalin.challenges.ui.fragments.base.GoogleApiFragment;
import com.galvalin.challenges.util.Prefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final MembersInjector<GoogleApiFragment> supertypeInjector;
  private final Provider<Prefs> prefsProvider;

  public ProfileFragment_MembersInjector(
      MembersInjector<GoogleApiFragment> supertypeInjector, Provider<Prefs> prefsProvider) {
    // These asserts only run when assertions are enabled; otherwise null dependencies are stored
    // unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members go first, so a subclass field can never be overwritten by the parent's
    // injection.
    supertypeInjector.injectMembers(instance);
    instance.prefs = prefsProvider.get();
  }

  public static MembersInjector<ProfileFragment> create(
      MembersInjector<GoogleApiFragment> supertypeInjector, Provider<Prefs> prefsProvider) {
    return new ProfileFragment_MembersInjector(supertypeInjector, prefsProvider);
  }
}
