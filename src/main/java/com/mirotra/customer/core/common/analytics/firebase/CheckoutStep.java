/*
 * Checkout funnel stages, each paired with a fixed number that the Firebase logger sends as the
 * checkout step.
 */
package com.mirotra.customer.core.common.analytics.firebase;

public enum CheckoutStep {
    FUNNEL_STEP_REGISTRATION(1),
    FUNNEL_STEP_REGISTRATION_CONFIRMATION(2),
    FUNNEL_STEP_LOGIN(3),
    FUNNEL_STEP_ORDER_TYPE(4),
    FUNNEL_STEP_ADDRESS(5),
    FUNNEL_STEP_PAYMENT_INFO(6),
    FUNNEL_STEP_REVIEW(7),
    FUNNEL_STEP_DATE(20),
    FUNNEL_STEP_TABLE(21),
    FUNNEL_STEP_GIFT(22);

    /**
     * Read directly by logBeginCheckout.
     */
    int step;

    CheckoutStep(int step) {
        this.step = step;
    }
}
