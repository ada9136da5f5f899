/*
 * Builds the news-list header lambda once from HomeScreenNewsListLambda with a fixed key and
 * tracking off. getNewsListView returns that single shared instance.
 */
package com.mirotra.customer.core.homescreen.view;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class HomeScreenNewsListComposables {
    public static final HomeScreenNewsListComposables INSTANCE = new HomeScreenNewsListComposables();
    public static Function2 newsListView;

    static {
        newsListView = ComposableLambdaKt.composableLambdaInstance(-1859201098, false, HomeScreenNewsListLambda.INSTANCE);
    }

    public final Function2 getNewsListView() {
        return newsListView;
    }
}
