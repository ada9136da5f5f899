/*
 * Gives Compose code a painter for a drawable resource paired with a modifier. The modifier
 * rotates the icon by an angle when the default locale's language is right-to-left, and does
 * nothing otherwise. getRotatedIcon does the work inside its own replace group, and
 * painterWithModifier and iconPainter both forward to it.
 */
package com.mirotra.customer.core.common.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import android.annotation.SuppressLint;

import androidx.compose.ui.Modifier;

import kotlin.collections.CollectionsKt;

import java.util.Locale;

import androidx.compose.ui.draw.RotateKt;

public final class IconHelper {
    public static final IconHelper INSTANCE = new IconHelper();
    public static final int DEFAULT_INT = 0;

    private IconHelper() {
    }

    @SuppressLint("ModifierFactoryUnreferencedReceiver")
    private Modifier rotateIfRtl(Modifier modifier, float degrees) {
        // The result is built from Modifier.Companion, so it is either a rotation alone or the
        // empty modifier.
        return isRtlLocale() ? RotateKt.rotate(Modifier.Companion, degrees) : Modifier.Companion;
    }

    private boolean isRtlLocale() {
        String language = Locale.getDefault().getLanguage();
        // The check runs on every call against the current default locale's language code. Only
        // these four codes count as right-to-left here.
        return CollectionsKt.listOf(new String[]{"ar", "he", "fa", "ur"}).contains(language);
    }

    public final Pair getRotatedIcon(int id, float degrees, Composer composer, int $changed, int $default) {
        composer.startReplaceGroup(253992575);
        // Bit 2 of $default marks degrees as not supplied by the caller, and it then defaults to
        // 180, which turns the icon upside down.
        if ((($default & 2) != 0)) degrees = 180f;
        if (ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(253992575, $changed, -1, "com.mirotra.customer.core.common.helpers.IconHelper.getRotatedIcon (IconHelper.kt:24)");
        Modifier modifier = rotateIfRtl(Modifier.Companion, degrees);
        // Masking $changed with 14 keeps only the change bits that belong to the first parameter,
        // id, before they are passed to painterResource.
        Pair it = TuplesKt.to(androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, $changed & 14), modifier);
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        // The group opened at the start must be closed before returning, or the composer's group
        // structure would be unbalanced.
        composer.endReplaceGroup();
        return it;
    }

    /** The painter of the drawable with the modifier it is drawn with (mirrored in right-to-left languages): getRotatedIcon. */
    public final Pair painterWithModifier(int id, float degrees, Composer composer, int $changed, int $default) {
        return getRotatedIcon(id, degrees, composer, $changed, $default);
    }

    /** The helper as the decompiled Kotlin callers reach it (IconHelper.Companion). */
    public static final IconHelper Companion = INSTANCE;

    /** The painter of the drawable with the modifier it is drawn with (mirrored in right-to-left languages): getRotatedIcon. */
    public final Pair iconPainter(int id, float degrees, Composer composer, int $changed, int $default) {
        return getRotatedIcon(id, degrees, composer, $changed, $default);
    }
}
