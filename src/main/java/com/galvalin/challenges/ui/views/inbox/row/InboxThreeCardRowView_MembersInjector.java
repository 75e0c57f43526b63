/*
 * Fills an InboxThreeCardRowView's dependencies: injectMembers first runs the injector for
 * InboxRowViewInterface, then sets bus from the provider. A null instance throws
 * NullPointerException. The constructor's null checks are asserts, so they run only when
 * assertions are enabled.
 */
package com.galvalin.challenges.ui.views.inbox.row;

import com.galvalin.challenges.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxThreeCardRowView_MembersInjector implements MembersInjector<InboxThreeCardRowView> {
  private final MembersInjector<InboxRowViewInterface> supertypeInjector;
  private final Provider<RxBus> busProvider;

  public InboxThreeCardRowView_MembersInjector(
      MembersInjector<InboxRowViewInterface> supertypeInjector, Provider<RxBus> busProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(InboxThreeCardRowView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<InboxThreeCardRowView> create(
      MembersInjector<InboxRowViewInterface> supertypeInjector, Provider<RxBus> busProvider) {  
      return new InboxThreeCardRowView_MembersInjector(supertypeInjector, busProvider);
  }
}
