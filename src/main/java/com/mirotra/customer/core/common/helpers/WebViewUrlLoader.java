/*
 * One-argument function that loads its fixed url into the WebView it receives and returns Unit.
 * WebViewContent uses it as AndroidView's update block, alongside a WebViewFactory holding the
 * same url.
 */
package com.mirotra.customer.core.common.helpers;

import kotlin.Unit;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WebViewUrlLoader extends Lambda implements Function1 {
    final String url;

    public final void load(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        webView.loadUrl(this.url);
    }

    WebViewUrlLoader(String url) {
        super(1);
        this.url = url;
    }

    @Override
    public Object invoke(Object o) {
        this.load((android.webkit.WebView) o);
        return Unit.INSTANCE;
    }
}
