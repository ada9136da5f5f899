/*
 * NetworkError subtype that adds no fields or behaviour; it marks this case only by its type.
 */
package com.mirotra.customer.core.auth.network.errors;

import com.mirotra.customer.core.common.network.errors.NetworkError;

public class InvalidLoginResponseError extends NetworkError {
}
