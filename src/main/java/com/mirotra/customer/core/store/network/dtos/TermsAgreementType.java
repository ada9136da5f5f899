/*
 * Values for how a tenant's sign-in screen asks for agreement to the terms.
 */
package com.mirotra.customer.core.store.network.dtos;

public enum TermsAgreementType {
    EMPTY, CHECKBOX, MESSAGE
}
