/*
 * Built through create with an injector for LinearLayout and a Provider of RxBus; injectMembers
 * then fills each CourseCardView it is given.
 */
package com.galvalin.challenges.ui.views.courses;

import android.widget.LinearLayout;

import com.galvalin.challenges.rx.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects CourseCardView: supertype members first, then bus from its provider.
 */
public final class CourseCardView_MembersInjector implements MembersInjector<CourseCardView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<RxBus> busProvider;

  public CourseCardView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector, Provider<RxBus> busProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(CourseCardView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection, so whether cards share one bus depends on how that
    // provider is scoped.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<CourseCardView> create(
      MembersInjector<LinearLayout> supertypeInjector, Provider<RxBus> busProvider) {  
      return new CourseCardView_MembersInjector(supertypeInjector, busProvider);
  }
}
