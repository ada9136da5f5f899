/*
 * Holds one static Function3, built at class load from a fixed key, a false flag and
 * EditEmailButtonLambda.instance, and a getter that returns it.
 */
package com.mirotra.customer.core.profile.View;

public final class EditEmailComposables {
    public static final EditEmailComposables instance = new EditEmailComposables();
    public static kotlin.jvm.functions.Function3 editEmailLambda1 = e0.h_2.c(-1597393016, false, EditEmailButtonLambda.instance);

    public final kotlin.jvm.functions.Function3 getEditEmailLambda1() {
        return editEmailLambda1;
    }
}
