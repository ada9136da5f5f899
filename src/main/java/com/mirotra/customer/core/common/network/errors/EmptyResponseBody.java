/*
 * Adds nothing to NetworkError, so handlers can only tell it apart by its type.
 */
package com.mirotra.customer.core.common.network.errors;

public class EmptyResponseBody extends NetworkError {

}
