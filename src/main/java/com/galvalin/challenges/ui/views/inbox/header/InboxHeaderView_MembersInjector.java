/*
 * Built through create with an injector for LinearLayout and a Provider of RxBus; injectMembers
 * then fills each InboxHeaderView it is given.
 */
package com.galvalin.challenges.ui.views.inbox.header;

import android.widget.LinearLayout;

import com.galvalin.challenges.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects InboxHeaderView: supertype members first, then bus from its provider.
 */
public final class InboxHeaderView_MembersInjector implements MembersInjector<InboxHeaderView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<RxBus> busProvider;

  public InboxHeaderView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector, Provider<RxBus> busProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(InboxHeaderView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so whether headers share one bus depends on how
    // that provider is scoped.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<InboxHeaderView> create(
      MembersInjector<LinearLayout> supertypeInjector, Provider<RxBus> busProvider) {  
      return new InboxHeaderView_MembersInjector(supertypeInjector, busProvider);
  }
}
