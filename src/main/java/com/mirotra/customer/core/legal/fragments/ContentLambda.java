/*
 * Root composable content of the fragment's ComposeView. It reads the fragment's parsed
 * LegalDocument, wraps its url in a WebUrl and builds a WebLegalViewModel from it. It then renders
 * everything through ShowWebInfo with the document title. The view model is created inside this
 * body, so every run that is not skipped builds a new one.
 */
package com.mirotra.customer.core.legal.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import webcontent.WebUrl;
import legal.LegalDocument;

/* compiled from: ShowLegalInfoFragment.kt */
final class ContentLambda extends Lambda implements kotlin.jvm.functions.Function2 {
    final ShowLegalInfoFragment this$0;

    ContentLambda(ShowLegalInfoFragment showLegalInfoFragment) {
        super(2);
        this.this$0 = showLegalInfoFragment;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the masked flags equal 2 (no forced recomposition and unchanged inputs) and the
        // composer permits skipping, the earlier output is kept and the body does not run.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-862102512, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.onCreateView.<anonymous>.<anonymous> (ShowLegalInfoFragment.kt:75)");
        }
        ShowLegalInfoFragment fragment = this.this$0;
        LegalDocument legalDocument = ShowLegalInfoFragment.getParams(fragment);
        // params must already be set by onCreateView. checkNotNull throws when it is null, and the
        // title and url checks below throw in the same way if either field is null.
        Intrinsics.checkNotNull(legalDocument);
        String title = legalDocument.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        LegalDocument legalDocument2 = ShowLegalInfoFragment.getParams(this.this$0);
        Intrinsics.checkNotNull(legalDocument2);
        String url = legalDocument2.url;
        Intrinsics.checkNotNullExpressionValue(url, "url");
        WebUrl webUrl = new WebUrl(url);
        LegalDocument legalDocument3 = ShowLegalInfoFragment.getParams(this.this$0);
        // The checks above have already rejected a null document and a null url, so this yields
        // the same url string rather than the text "null".
        String pageUrl = String.valueOf(legalDocument3 != null ? legalDocument3.url : null);
        // ShowWebInfo receives the title, the new view model and this composer, and renders the
        // loading, content and error regions from them.
        fragment.ShowWebInfo(title, new WebLegalViewModel(webUrl, pageUrl), composer, 576);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
