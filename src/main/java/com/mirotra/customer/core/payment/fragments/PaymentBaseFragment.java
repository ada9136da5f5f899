/*
 * An abstract class with no members, constructors or behaviour of its own.
 */
package com.mirotra.customer.core.payment.fragments;

public abstract class PaymentBaseFragment {
}
