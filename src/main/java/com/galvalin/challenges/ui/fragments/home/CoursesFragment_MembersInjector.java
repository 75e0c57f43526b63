/*
 * Injects a CoursesFragment: the MetricsFragment injector fills the inherited fields first, then
 * courseLoader and bus are set from their providers. With this order the subclass fields are
 * written last, and a null instance throws before any field changes.
 */
package com.galvalin.challenges.ui.fragments.home;

import com.galvalin.challenges.data.models.CourseLoader;
import com.galvalin.challenges.rx.RxBus;
import com.galvalin.challenges.ui.fragments.base.MetricsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CoursesFragment_MembersInjector implements MembersInjector<CoursesFragment> {
  private final MembersInjector<MetricsFragment> supertypeInjector;
  private final Provider<CourseLoader> courseLoaderProvider;
  private final Provider<RxBus> busProvider;

  /**
   * These assertions on the dependencies only run when Java assertions are enabled.
   */
  public CoursesFragment_MembersInjector(
      MembersInjector<MetricsFragment> supertypeInjector,
      Provider<CourseLoader> courseLoaderProvider,
      Provider<RxBus> busProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert courseLoaderProvider != null;
    this.courseLoaderProvider = courseLoaderProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(CoursesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.courseLoader = courseLoaderProvider.get();
    // This sets the bus field declared in CoursesFragment; the bus declared in THFragment is set
    // by the supertype injector.
    instance.bus = busProvider.get();
  }

  /**
   * Static factory, the same as calling the constructor.
   */
  public static MembersInjector<CoursesFragment> create(
      MembersInjector<MetricsFragment> supertypeInjector,
      Provider<CourseLoader> courseLoaderProvider,
      Provider<RxBus> busProvider) {
    return new CoursesFragment_MembersInjector(
        supertypeInjector, courseLoaderProvider, busProvider);
  }
}
