package com.mirotra.customer.core.payment.activities;

/**
 * The payment screen for mobile (in-app wallet) payments: the payment screen, with its presenter injected by
 * the same payment component.
 */
public class MobilePaymentActivity extends PaymentActivity {
}
