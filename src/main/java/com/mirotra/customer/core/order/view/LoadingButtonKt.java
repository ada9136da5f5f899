/*
 * Compose button wrapper. LoadingButton records in $dirty whether loading and onClick differ from
 * the previous call, and skips its body when both are unchanged. Otherwise it emits a Material
 * Button with the content lambda from LoadingButtonSingletons when loading is true. A restart
 * lambda registered at the end reruns the call with the same arguments when the scope is
 * invalidated.
 */
package com.mirotra.customer.core.order.view;

import C.SizeKt;

public final class LoadingButtonKt {
    public static final void LoadingButton(boolean loading, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, String text, androidx.compose.runtime.Composer composer, int changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer this_$iv = composer.startRestartGroup(1330886842);
        int $dirty = changed;
        // Flags are computed only when the caller left this slot uncertain. For loading, 4 means
        // changed and 2 means the same, stored in bits 1 to 3.
        if ((changed & 14) == 0) {
            $dirty |= this_$iv.changed(loading) ? 4 : 2;
        }
        // onClick is compared by instance: 32 means a different instance and 16 the same one,
        // stored in bits 4 to 6.
        if ((changed & 112) == 0) {
            $dirty |= this_$iv.changedInstance(onClick) ? 32 : 16;
        }
        // Worked case: with changed 0, an equal loading and the same onClick give $dirty 2|16 =
        // 18, so the group is skipped when the composer allows. If loading differs, $dirty is 4|16
        // = 20, which masks to 16, so the body runs.
        if (($dirty & 91) == 18 && this_$iv.getSkipping()) {
            this_$iv.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1330886842, $dirty, -1, "com.mirotra.customer.core.order.view.LoadingButton (LoadingButton.kt:20)");
            }
            if (loading) {
                // ($dirty >> 3 & 14) moves onClick's bits 4 to 6 into bits 1 to 3, the slot of
                // Button's first parameter, so Button can reuse this comparison.
                androidx.compose.material.ButtonKt.Button(onClick, SizeKt.g(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), false, null, null, null, null, null, C.PaddingKt.c(0.0f, d1.Dp.l(16), 1, null), LoadingButtonSingletons.INSTANCE.getLambda1(), this_$iv, ($dirty >> 3 & 14) | 905969712, 252);
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        androidx.compose.runtime.ScopeUpdateScope buttonUpdateScope = this_$iv.endRestartGroup();
        if (buttonUpdateScope != null) {
            final class RecomposeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                /**
                 * Reruns the call with the captured arguments, ORing 1 into the original changed
                 * value through updateChangedFlags so the rerun counts as forced.
                 */
                public final void invoke(androidx.compose.runtime.Composer composer, int flags) {
                    LoadingButtonKt.LoadingButton(loading, onClick, text, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                RecomposeAction() {
                    super(2);
                }
            }
            buttonUpdateScope.updateScope(new RecomposeAction());
        }
    }
}
