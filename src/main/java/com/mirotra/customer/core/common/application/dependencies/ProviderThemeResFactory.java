/*
 * Passes the module's theme id on for Provider use, boxed to Integer by get.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;

public final class ProviderThemeResFactory implements Factory<Integer> {
  private final AppModule module;

  public ProviderThemeResFactory(AppModule module) {
    this.module = module;
  }

  public static ProviderThemeResFactory create(AppModule module) {
    return new ProviderThemeResFactory(module);
  }

  public static int provideThemeRes(AppModule instance) {
    // No null check is needed, because the module returns a primitive int.
    return instance.provideThemeResId();
  }

  @Override
  public Integer get() {
    return provideThemeRes(module);
  }
}
