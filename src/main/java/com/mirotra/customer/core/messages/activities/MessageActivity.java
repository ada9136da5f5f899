/*
 * Hosts the message screen as Compose content. onCreate installs SurfaceContent as the activity's
 * root composable, and SurfaceContent places MessageContent inside SurfaceKt.a with the Modifier
 * companion. Both lambdas keep the activity so the message view can reach it.
 */
package com.mirotra.customer.core.messages.activities;

import P.SurfaceKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import C.SizeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class MessageActivity extends ComponentActivity {
    public static final int FLAG_NONE = 0x00000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key 852439333 is the same one SurfaceContent uses for its trace call, and the true
        // flag marks the lambda as tracked.
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(852439333, true, new SurfaceContent(this)));
    }

    static final class SurfaceContent extends Lambda implements Function2 {
        final MessageActivity activity;

        @Override
        public Object invoke(Object composer, Object changed) {
            // Casts the untyped arguments, so a composer that is not a Composer or a flag that is
            // not a Number throws ClassCastException.
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer $composer, int $changed) {
            // Masking with 0xb keeps the change bits. A result of 2 with a skipping composer means
            // nothing changed, so the earlier output is kept. For example, $changed 2 skips, while
            // 3 gives 3 and recomposes.
            if (($changed & (0xb)) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(852439333, $changed, -1, "com.mirotra.customer.core.messages.activities.MessageActivity.onCreate.<anonymous> (MessageActivity.kt:17)");
            }
            SurfaceKt.a(SizeKt.e(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), null, 0L, 0L, null, 0.0f, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-289701015, true, new MessageContent(activity), $composer, 54), $composer, 1572870, 62);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        SurfaceContent(MessageActivity messageActivity) {
            // Arity 2 matches the two arguments of Function2.
            super(2);
            activity = messageActivity;
        }
    }
}
