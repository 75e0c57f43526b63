/*
 * Dagger member injector for MainActivity. It first runs the GoogleApiActivity injector on the
 * instance, then fills the bus field from its provider, so inherited fields are set before
 * MainActivity's own.
 */
package com.galvalin.challenges.ui.activities;

import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<GoogleApiActivity> supertypeInjector;
  private final Provider<RxBus> busProvider;

  public MainActivity_MembersInjector(
      MembersInjector<GoogleApiActivity> supertypeInjector, Provider<RxBus> busProvider) {
    // Both dependencies are checked only by assert, which takes effect only when assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether activities share one bus depends on the
    // provider's scope.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<GoogleApiActivity> supertypeInjector, Provider<RxBus> busProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, busProvider);
  }
}
