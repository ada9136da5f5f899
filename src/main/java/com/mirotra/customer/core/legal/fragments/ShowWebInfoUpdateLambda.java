/*
 * Restart callback that ShowWebInfo registers with its recompose scope. When Compose recomposes
 * that scope alone, it calls ShowWebInfo again with the captured title, view model and original
 * flags, using the composer passed to that restart.
 */
package com.mirotra.customer.core.legal.fragments;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import com.mirotra.customer.core.legal.models.WebLegalViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/* compiled from: ShowLegalInfoFragment.kt */
final class ShowWebInfoUpdateLambda extends Lambda implements Function2 {
    final ShowLegalInfoFragment this$0;
    final String $title;
    final WebLegalViewModel $viewModel;
    /**
     * Flags of the original call, which are reused on every restart.
     */
    final int $changed;

    ShowWebInfoUpdateLambda(ShowLegalInfoFragment showLegalInfoFragment, String title, WebLegalViewModel webLegalViewModel, int changed) {
        super(2);
        this.this$0 = showLegalInfoFragment;
        this.$title = title;
        this.$viewModel = webLegalViewModel;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // ORing in 1 sets the lowest bit, which Compose reads as a forced recomposition, and
        // updateChangedFlags adjusts the other bits before the call.
        this.this$0.ShowWebInfo(this.$title, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
    }
}
