/*
 * Supplies NewsPresenter instances from a NewsModule, either through get on a factory object or
 * through the static provideNewsRepository that NewsComponentImpl calls directly.
 */
package com.mirotra.customer.core.news.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import newspresenter.NewsPresenter;

public final class NewsRepositoryFactory implements Factory<NewsPresenter> {
  private final NewsModule module;

  public NewsRepositoryFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsPresenter get() {
    return provideNewsRepository(module);
  }

  public static NewsRepositoryFactory create(NewsModule module) {
    return new NewsRepositoryFactory(module);
  }

  public static NewsPresenter provideNewsRepository(NewsModule instance) {
    // A null presenter from the module raises an exception instead of being returned.
    return Preconditions.checkNotNull(instance.provideNewsRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
