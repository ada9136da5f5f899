/*
 * Provides SessionStore from component.provideOrderRepo(), delegating each get() to the static
 * provider with no caching in between.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import storage.SessionStore;

public final class SessionStoreFactory implements Factory<SessionStore> {
  private final AppModule component;

  public SessionStoreFactory(AppModule component) {
    this.component = component;
  }

  public static SessionStoreFactory create(AppModule component) {
    return new SessionStoreFactory(component);
  }

  /**
   * Null from the module throws NullPointerException here instead of being injected.
   */
  public static SessionStore provideSessionStore(AppModule component) {
    return Preconditions.checkNotNull(component.provideOrderRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionStore get() {
    return provideSessionStore(component);
  }
}
