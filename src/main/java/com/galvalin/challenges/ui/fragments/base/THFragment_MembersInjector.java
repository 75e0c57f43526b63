/*
 * Injects a THFragment: RxFragment members are filled first by the supertype injector, then bus is
 * taken from its provider.
 */
package com.galvalin.challenges.ui.fragments.base;

import com.galvalin.challenges.rx.RxBus;
import com.trello.rxlifecycle.components.support.RxFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class THFragment_MembersInjector implements MembersInjector<THFragment> {
  private final MembersInjector<RxFragment> supertypeInjector;
  private final Provider<RxBus> busProvider;

  /**
   * Each dependency is checked by an assert, which only runs when Java assertions are enabled.
   */
  public THFragment_MembersInjector(
      MembersInjector<RxFragment> supertypeInjector, Provider<RxBus> busProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(THFragment instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<THFragment> create(
      MembersInjector<RxFragment> supertypeInjector, Provider<RxBus> busProvider) {
    return new THFragment_MembersInjector(supertypeInjector, busProvider);
  }
}
