/*
 * Declares the injection entry points for the two payment activities, under the AuthScope scope
 * annotation.
 */
package com.mirotra.customer.core.payment.injection.component;

import com.mirotra.customer.core.payment.activities.MobilePaymentActivity;
import com.mirotra.customer.core.payment.activities.PaymentActivity;

import scopes.AuthScope;

@AuthScope
public interface PaymentComponent {

    void inject(MobilePaymentActivity activity);
    void inject(PaymentActivity activity);

}
