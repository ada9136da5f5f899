/*
 * Gson type token for Map<String, String>, used to parse a JSON object into string pairs.
 */
package com.mirotra.customer.core.payment.processors;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, String>> {
    final MyPosPaymentProcessor processor;

    MapTypeToken(MyPosPaymentProcessor processor) {
        super();
        this.processor = processor;
    }
}
