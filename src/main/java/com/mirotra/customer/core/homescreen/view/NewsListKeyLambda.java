/*
 * Stateless function that ignores its argument and returns null. It is shared through INSTANCE, so
 * the news row creates no new object for it.
 */
package com.mirotra.customer.core.homescreen.view;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Gives every news item a null content type. */
public final class NewsListKeyLambda extends Lambda implements Function1 {
    public static final NewsListKeyLambda INSTANCE = new NewsListKeyLambda();

    public NewsListKeyLambda() {
        super(1);
    }

    @Override
    public final Void invoke(Object item) {
        return null;
    }
}
