/*
 * Supplies ProfileModel by calling component.provideSyncManager() through the static
 * provideUserProfile on every get(). The factory stores only the AppModule.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.profile.ProfileModel;

public final class UserProfileFactory implements Factory<ProfileModel> {
  private final AppModule component;

  public UserProfileFactory(AppModule component) {
    this.component = component;
  }

  public static UserProfileFactory create(AppModule component) {
    return new UserProfileFactory(component);
  }

  /**
   * Null results fail fast with a NullPointerException carrying the message below.
   */
  public static ProfileModel provideUserProfile(AppModule component) {
    return Preconditions.checkNotNull(component.provideSyncManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileModel get() {
    return provideUserProfile(component);
  }
}
