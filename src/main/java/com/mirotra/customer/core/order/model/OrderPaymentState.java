/*
 * Order flags that bear on payment, all read-only except the payment instrument, which can be both
 * read and replaced.
 */
package com.mirotra.customer.core.order.model;

import com.mirotra.customer.core.payment.models.PaymentInstrument;

/**
 * Represents set of order properties which affects order payment.
 */
public interface OrderPaymentState {

    boolean isOnlinePaymentAllowed();

    boolean isCancelable();

    boolean isPaid();

    boolean isCompleted();

    boolean isPickedUp();

    boolean isReviewable();

    PaymentInstrument getPaymentInstrument();

    void setPaymentInstrument(PaymentInstrument instrument);

    boolean isEditable();
}
