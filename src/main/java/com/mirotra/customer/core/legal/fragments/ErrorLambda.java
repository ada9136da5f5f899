/*
 * Content of the third AnimatedVisibility region in ShowWebInfo, which is visible while the view
 * model's isLoading() returns true. It shows AlertDialogHelper.ErrorDialog on the host activity
 * with a message read from a string resource. It keeps no state beyond the fragment reference that
 * it uses to reach the activity.
 */
package com.mirotra.customer.core.legal.fragments;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.common.helpers.AlertDialogHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.animation.AnimatedVisibilityScope;

/* compiled from: ShowLegalInfoFragment.kt */
final class ErrorLambda extends Lambda implements kotlin.jvm.functions.Function3 {
    final ShowLegalInfoFragment this$0;

    ErrorLambda(ShowLegalInfoFragment showLegalInfoFragment) {
        super(3);
        this.this$0 = showLegalInfoFragment;
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((AnimatedVisibilityScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope animatedVisibilityScope, Composer composer, int i) {
        // The AnimatedVisibility scope is the Kotlin receiver, and the check throws if it is null
        // even though the body makes no other use of it.
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2013608261, i, -1, "com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment.ShowWebInfo.<anonymous> (ShowLegalInfoFragment.kt:157)");
        }
        AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
        FragmentActivity activity = this.this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // stringResource is itself composable, so the message is looked up with this composer on
        // each run of the body, and the activity must be attached when that happens.
        alertDialogHelper.ErrorDialog(activity, StringResources_androidKt.stringResource(2131952794, composer, 6), composer, 392);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
