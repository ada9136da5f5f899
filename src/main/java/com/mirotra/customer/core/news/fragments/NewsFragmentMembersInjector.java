/*
 * Writes a presenter into NewsFragment's package-private field. The class lives in the same
 * package for that access, and its private constructor keeps it static-only.
 */
package com.mirotra.customer.core.news.fragments;

import newspresenter.NewsPresenter;

/**
 * Sets the fragment's package-private presenter field.
 */
public final class NewsFragmentMembersInjector {

    private NewsFragmentMembersInjector() {
    }

    public static void injectPresenter(NewsFragment instance, NewsPresenter presenter) {
        instance.presenter = presenter;
    }
}
