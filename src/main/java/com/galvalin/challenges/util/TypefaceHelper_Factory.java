/*
 * Builds a new TypefaceHelper on each get(), passing it whatever AssetManager the provider returns
 * at that moment; create only wraps the provider, and nothing in this factory keeps the helper it
 * builds.
 */
package com.galvalin.challenges.util;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypefaceHelper_Factory implements Factory<TypefaceHelper> {
  private final Provider<AssetManager> assetsProvider;

  public TypefaceHelper_Factory(Provider<AssetManager> assetsProvider) {  
    assert assetsProvider != null;
    this.assetsProvider = assetsProvider;
  }

  @Override public TypefaceHelper get() {  
    return new TypefaceHelper(assetsProvider.get());
  }

  public static Factory<TypefaceHelper> create(Provider<AssetManager> assetsProvider) {  
    return new TypefaceHelper_Factory(assetsProvider);
  }
}
