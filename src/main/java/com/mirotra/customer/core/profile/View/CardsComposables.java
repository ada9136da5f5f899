/*
 * Holds one static Function2, built at class load from a fixed key, a false flag and
 * CardsIconLambda.instance, and a getter that returns it.
 */
package com.mirotra.customer.core.profile.View;

public final class CardsComposables {
    public static final CardsComposables instance = new CardsComposables();
    public static kotlin.jvm.functions.Function2 cardsLambda1 = e0.h_2.c(1177137027, false, CardsIconLambda.instance);

    public final kotlin.jvm.functions.Function2 getCardsLambda1() {
        return cardsLambda1;
    }
}
