/*
 * Supplies an RxBus through TreehouseModule.provideBus, which builds a new bus on every call. This
 * factory does not cache, so each get here yields a different bus.
 */
package com.galvalin.challenges.modules;

import com.galvalin.challenges.rx.RxBus;

import dagger.internal.Factory;

public final class TreehouseModule_ProvideBusFactory implements Factory<RxBus> {
  private final TreehouseModule module;

  public TreehouseModule_ProvideBusFactory(TreehouseModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override public RxBus get() {  
    RxBus provided = module.provideBus();
    // A null bus from the module is refused with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxBus> create(TreehouseModule module) {  
    return new TreehouseModule_ProvideBusFactory(module);
  }
}
