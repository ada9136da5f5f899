/*
 * Builds a NewsComponent around one NewsModule and injects a presenter into each NewsFragment
 * passed to inject. Callers get a builder, pass a non-null module through setModule, and then call
 * build. Each inject call asks NewsRepositoryFactory for a presenter made from the stored module.
 * Because the module creates a new NewsPresenter per request, two injected fragments never receive
 * the same presenter instance.
 */
package com.mirotra.customer.core.news.injection.components;

import com.mirotra.customer.core.news.fragments.NewsFragment;
import com.mirotra.customer.core.news.fragments.NewsFragmentMembersInjector;
import com.mirotra.customer.core.news.injection.modules.NewsModule;
import com.mirotra.customer.core.news.injection.modules.NewsRepositoryFactory;

import dagger.internal.Preconditions;

public final class NewsComponentImpl implements NewsComponent {
  private final NewsModule newsModule;

  private NewsComponentImpl(
      NewsModule newsModuleParam) {

    this.newsModule = newsModuleParam;

  }

  public static NewsComponentBuilder builder() {
    return new NewsComponentBuilder();
  }

  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragmentMembersInjector.injectPresenter(instance, NewsRepositoryFactory.provideNewsRepository(newsModule));
    return instance;
  }

  @Override
  public void inject(NewsFragment fragment) {
    injectNewsFragment(fragment);
  }

  public static final class NewsComponentBuilder {
    private NewsModule newsModule;

    private NewsComponentBuilder() {
    }

    public NewsComponentBuilder setModule(NewsModule module) {
      // A null module is rejected here, at the moment it is set, rather than later when build
      // runs.
      this.newsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public NewsComponent build() {
      // Throws if setModule was never called, so no component can exist without a module.
      Preconditions.checkBuilderRequirement(newsModule, NewsModule.class);
      return new NewsComponentImpl(newsModule);
    }
  }
}
