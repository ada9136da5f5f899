/*
 * Holds three content lambdas as static fields, each built once at class load from a fixed key, a
 * false flag and a lambda singleton. The first is a Function2 and the other two are Function3.
 */
package com.mirotra.customer.core.profile.View;

public final class EditNameComposables {
    public static final EditNameComposables instance = new EditNameComposables();
    /**
     * These fields are public and not final, so each getter returns the value last assigned, which
     * may not be the one set at class load.
     */
    public static kotlin.jvm.functions.Function2 editNameLambda1 = e0.h_2.c(-29473381, false, EditNameFirstNameLabelLambda.instance);
    public static kotlin.jvm.functions.Function3 editNameLambda2 = e0.h_2.c(-950917092, false, EditNameLastNameLabelLambda.instance);
    public static kotlin.jvm.functions.Function3 editNameLambda3 = e0.h_2.c(1146165673, false, EditNameEmailButtonLambda.instance);

    public final kotlin.jvm.functions.Function2 getEditNameLambda1() {
        return editNameLambda1;
    }

    public final kotlin.jvm.functions.Function3 getEditNameLambda2() {
        return editNameLambda2;
    }

    public final kotlin.jvm.functions.Function3 getEditNameLambda3() {
        return editNameLambda3;
    }
}
