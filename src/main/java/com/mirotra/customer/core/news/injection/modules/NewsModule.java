/*
 * Keeps a view and a base URL, and builds a new NewsPresenter from them on every
 * provideNewsRepository call.
 */
package com.mirotra.customer.core.news.injection.modules;

import newspresenter.NewsPresenter;
import newsview.NewsView;

public class NewsModule {

    private final NewsView api;
    private final String baseUrl;

    public NewsModule(final NewsView api, final String url) {
        this.api = api;
        this.baseUrl = url;
    }

    NewsPresenter provideNewsRepository() {
        return new NewsPresenter(api, baseUrl);
    }
}
