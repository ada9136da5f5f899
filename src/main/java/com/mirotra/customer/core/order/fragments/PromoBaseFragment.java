/*
 * An abstract class that declares no members, state or behavior.
 */
package com.mirotra.customer.core.order.fragments;

public abstract class PromoBaseFragment {
}
