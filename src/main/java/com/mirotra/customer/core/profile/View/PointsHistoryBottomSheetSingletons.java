/*
 * Holds the five composable lambda wrappers used as lazy-list item content in the points history
 * sheet: title, divider, label, body and spacer. Each wrapper is created once when the class
 * loads, with a fixed key equal to the key its lambda traces. Each getter returns the matching
 * static field.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class PointsHistoryBottomSheetSingletons {
    public static final PointsHistoryBottomSheetSingletons INSTANCE = new PointsHistoryBottomSheetSingletons();

    /**
     * The trace labels number these lambda-1 to lambda-5 in the order title, divider, label, body,
     * spacer, which matches the field order here.
     */
    public static Function3 titleLambda = ComposableLambdaKt.composableLambdaInstance(
            2135385379,
            false,
            PointsHistoryTitleLambda.INSTANCE);
    public static Function3 dividerLambda = ComposableLambdaKt.composableLambdaInstance(
            -1231020518,
            false,
            PointsHistoryDividerLambda.INSTANCE);
    public static Function3 labelLambda = ComposableLambdaKt.composableLambdaInstance(
            -1719790337,
            false,
            PointsHistoryLabelLambda.INSTANCE);
    public static Function3 bodyLambda = ComposableLambdaKt.composableLambdaInstance(
            982813722,
            false,
            PointsHistoryBodyLambda.INSTANCE);
    public static Function3 spacerLambda = ComposableLambdaKt.composableLambdaInstance(
            -1596886400,
            false,
            PointsHistorySpacerLambda.INSTANCE);

    public final Function3 getTitleLambda() {
        return titleLambda;
    }

    public final Function3 getDividerLambda() {
        return dividerLambda;
    }

    public final Function3 getLabelLambda() {
        return labelLambda;
    }

    public final Function3 getBodyLambda() {
        return bodyLambda;
    }

    public final Function3 getSpacerLambda() {
        return spacerLambda;
    }
}
