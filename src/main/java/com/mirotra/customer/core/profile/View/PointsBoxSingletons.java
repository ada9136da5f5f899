/*
 * Holds the single composable lambda wrapper for PointsBoxLambda, created when the class loads
 * under the key that lambda traces; the getter returns the static field.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class PointsBoxSingletons {
    public static final PointsBoxSingletons INSTANCE = new PointsBoxSingletons();

    public static Function2 pointsBoxLambda = ComposableLambdaKt.composableLambdaInstance(
            -2020211519,
            false,
            PointsBoxLambda.INSTANCE);

    public final Function2 getPointsBoxLambda() {
        return pointsBoxLambda;
    }
}
