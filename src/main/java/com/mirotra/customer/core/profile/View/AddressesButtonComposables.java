/*
 * Keeps two composable lambdas as static fields. Each is built once, when the class loads, by
 * ComposableLambdaKt.composableLambdaInstance from a fixed key, a false tracking flag and a lambda
 * singleton. The getters on the shared instance return whatever those fields currently hold.
 */
package com.mirotra.customer.core.profile.View;

public final class AddressesButtonComposables {
    public static final AddressesButtonComposables instance = new AddressesButtonComposables();
    public static kotlin.jvm.functions.Function3 lambda1Content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(270007854, false, AddressesButtonAddAddressLambda.instance);
    public static kotlin.jvm.functions.Function3 lambda2Content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1395645475, false, AddressesButtonManageLambda.instance);

    public final kotlin.jvm.functions.Function3 getLambda1Content() {
        return lambda1Content;
    }

    public final kotlin.jvm.functions.Function3 getLambda2Content() {
        return lambda2Content;
    }
}
