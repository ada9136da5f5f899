/*
 * Hands out ImageLoader values obtained from component.provideDataStore(). create() and the
 * constructor build the same factory, and each get() delegates to the static provider.
 */
package com.mirotra.customer.core.common.application.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import images.ImageLoader;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule component;

  public ImageLoaderFactory(AppModule component) {
    this.component = component;
  }

  public static ImageLoaderFactory create(AppModule component) {
    return new ImageLoaderFactory(component);
  }

  /**
   * Null from the module throws NullPointerException here.
   */
  public static ImageLoader provideImageLoader(AppModule component) {
    return Preconditions.checkNotNull(component.provideDataStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(component);
  }
}
