/*
 * Dagger members injector for THActivity. It first delegates to the RxAppCompatActivity injector,
 * then sets bus from its provider. Subclass injectors that chain to it therefore get bus set
 * before their own fields.
 */
package com.galvalin.challenges.ui.activities.base;

import com.galvalin.challenges.rx.RxBus;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class THActivity_MembersInjector implements MembersInjector<THActivity> {

  private final MembersInjector<RxAppCompatActivity> supertypeInjector;
  private final Provider<RxBus> busProvider;

  public THActivity_MembersInjector(MembersInjector<RxAppCompatActivity> supertypeInjector,
      Provider<RxBus> busProvider) {
    // These asserts check only when assertions are enabled at run time; otherwise a null argument
    // is stored and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(THActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.bus = busProvider.get();
  }

  public static MembersInjector<THActivity> create(MembersInjector<RxAppCompatActivity> supertypeInjector, Provider<RxBus> busProvider) {
    return new THActivity_MembersInjector(supertypeInjector, busProvider);
  }
}
