/*
 * Holds the two logout content lambdas as composable lambda wrappers. Each is created once when
 * the class loads, under the key that its own body traces.
 */
package com.mirotra.customer.core.profile.View;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class LogoutButtonSingletons {
    public static final LogoutButtonSingletons INSTANCE = new LogoutButtonSingletons();

    /**
     * Both fields are public, static and reassignable, and each getter returns whatever its field
     * holds at call time.
     */
    public static Function3 buttonLambda = ComposableLambdaKt.composableLambdaInstance(
            -1036717730,
            false,
            LogoutButtonLambda.INSTANCE);
    public static Function3 textButtonLambda = ComposableLambdaKt.composableLambdaInstance(
            -484264789,
            false,
            LogoutTextButtonLambda.INSTANCE);

    public final Function3 getButtonLambda() {
        return buttonLambda;
    }

    public final Function3 getTextButtonLambda() {
        return textButtonLambda;
    }
}
