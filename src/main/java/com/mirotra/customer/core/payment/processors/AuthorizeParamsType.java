/*
 * Gson type token for Map<String, String>, used to parse the Authorize processor's JSON form
 * parameters into a string map.
 */
package com.mirotra.customer.core.payment.processors;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class AuthorizeParamsType extends TypeToken<Map<String, String>> {
    final AuthorizePaymentProcessor processor;

    AuthorizeParamsType(AuthorizePaymentProcessor processor) {
        this.processor = processor;
    }
}
