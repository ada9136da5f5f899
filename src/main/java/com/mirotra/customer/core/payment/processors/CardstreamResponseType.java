/*
 * Supplies the parser with the generic Map<String, String> type used to read the form payload.
 */
package com.mirotra.customer.core.payment.processors;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CardstreamResponseType extends TypeToken<Map<String, String>> {
    final CardstreamProcessor processor;

    CardstreamResponseType(CardstreamProcessor processor) {
        this.processor = processor;
    }
}
