/*
 * Fills a button row with an icon followed by a label: the telegram drawable, sized 24 dp square,
 * and the open_telegram_bot string. Both are tinted with the same fixed colour from Color.b.
 * INSTANCE is called as a three-argument function. Its invoke casts the row scope, Composer and
 * change flags and calls drawButton. Both elements are emitted into the same row scope, so the
 * icon comes before the text.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.foundation.layout.RowScope;

import P.TextKt;
import P.IconKt;

import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import C.SizeKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import r0.Color;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.graphics.painter.Painter;

import d1.Dp;

import androidx.compose.ui.Modifier;

import com.mirotra.customer.R;

final class TelegramCodeEntryOpenBotButtonLambda extends Lambda implements Function3 {
    /**
     * Stateless shared instance, passed wherever this button content is needed.
     */
    public static final TelegramCodeEntryOpenBotButtonLambda INSTANCE = new TelegramCodeEntryOpenBotButtonLambda();

    TelegramCodeEntryOpenBotButtonLambda() {
        // Arity 3 matches Function3: row scope, Composer and change flags.
        super(3);
    }

    /**
     * Draws an icon followed by a text label inside the button row.
     */
    public final void drawButton(RowScope button, Composer Composer, int i) {
        // The scope is not used for layout, but a null scope still throws before the icon or text
        // is emitted.
        Intrinsics.checkNotNullParameter(button, "$this$Button");
        // Skip when nothing changed since the last composition
        if (((i & 81) == 16) && Composer.getSkipping()) {
            Composer.skipToGroupEnd();
            return;
        }
        // Trace events wrap both the icon and the text, so the two are measured as one traced
        // block.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-680074986, i, -1, "com.mirotra.customer.core.auth.view.ComposableSingletons$TelegramCodeEntryViewKt.lambda-1.<anonymous> (TelegramCodeEntryView.kt:156)");
        }
        // The painter is loaded before the icon call that consumes it.
        Painter painter = PainterResources_androidKt.painterResource(R.drawable.telegram, Composer, 6);
        // An empty content description leaves the icon unannounced; it is sized 24 dp square.
        IconKt.a(painter, "", SizeKt.o(Modifier.Companion, Dp.l(24)), Color.b.h(), Composer, 3512, 0);
        // Text and icon share the same fixed colour instead of a resource colour.
        TextKt.b(StringResources_androidKt.stringResource(R.string.open_telegram_bot, Composer, 6), null, Color.b.h(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, Composer, 384, 0, 131066);
        // Closes the trace opened above and runs under the same condition.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The first argument must be a RowScope and the third a Number, or the casts throw
        // ClassCastException.
        drawButton((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
