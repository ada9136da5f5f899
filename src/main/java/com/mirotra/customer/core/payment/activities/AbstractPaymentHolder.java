/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.mirotra.customer.core.payment.activities;

public abstract class AbstractPaymentHolder {
}
