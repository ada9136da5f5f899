/*
 * Gives a model a string id; AddressModel returns its addressId.
 */
package com.mirotra.customer.core.common.models;

public interface Identifiable {
    String getId();
}
