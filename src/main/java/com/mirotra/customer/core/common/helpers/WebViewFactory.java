/*
 * One-argument function that, given a Context, builds a WebView with JavaScript enabled and a
 * plain WebViewClient, so pages open inside the view. It then starts loading url and returns the
 * view; WebViewContent hands it to AndroidView as the factory.
 */
package com.mirotra.customer.core.common.helpers;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WebViewFactory extends Lambda implements Function1 {
    final String url;

    public final WebView create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WebView web = new WebView(context);
        String url = this.url;
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
        return web;
    }

    WebViewFactory(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be a Context; any other type fails the cast.
        return this.create((android.content.Context) o);
    }
}
