package com.galvalin.challenges.data.models;

import com.google.gson.Gson;
import com.galvalin.challenges.util.FileUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseLoader_Factory implements Factory<CourseLoader> {
  private final Provider<FileUtil> fileUtilProvider;
  private final Provider<Gson> gsonProvider;

  public CourseLoader_Factory(Provider<FileUtil> fileUtilProvider, Provider<Gson> gsonProvider) {
    // These asserts only run when assertions are enabled.
    assert fileUtilProvider != null;
    this.fileUtilProvider = fileUtilProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CourseLoader get() {
    // Each get() constructs a new loader. There is no members injection step for this class.
    return new CourseLoader(fileUtilProvider.get(), gsonProvider.get());
  }

  public static Factory<CourseLoader> create(
      Provider<FileUtil> fileUtilProvider, Provider<Gson> gsonProvider) {
    return new CourseLoader_Factory(fileUtilProvider, gsonProvider);
  }
}
