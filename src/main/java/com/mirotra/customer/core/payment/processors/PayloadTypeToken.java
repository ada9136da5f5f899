/*
 * Gson type token for Map<String, String>, so a JSON payload parses with its generic types kept.
 */
package com.mirotra.customer.core.payment.processors;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class PayloadTypeToken extends TypeToken<Map<String, String>> {
    final BccKzPaymentProcessor processor;

    PayloadTypeToken(BccKzPaymentProcessor processor) {
        this.processor = processor;
    }
}
