/*
 * Returns the Application held by TreehouseModule. Every get hands back that same object, because
 * provideApplication returns the stored field.
 */
package com.galvalin.challenges.modules;

import android.app.Application;

import dagger.internal.Factory;

public final class TreehouseModule_ProvideApplicationFactory implements Factory<Application> {
  private final TreehouseModule module;

  public TreehouseModule_ProvideApplicationFactory(TreehouseModule module) {  
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override public Application get() {  
    Application provided = module.provideApplication();
    // Fails here if a null Application was passed to the TreehouseModule constructor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(TreehouseModule module) {  
    return new TreehouseModule_ProvideApplicationFactory(module);
  }
}
