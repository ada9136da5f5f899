/*
 * Single-argument function that picks, from a list of stores, the id of the first one with a
 * payment processor, returning an empty string instead of null.
 */
package com.mirotra.customer.core.profile.ViewModel;

import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FirstStoreIdExtractor extends Lambda implements Function1 {
    public static final FirstStoreIdExtractor INSTANCE = new FirstStoreIdExtractor();

    FirstStoreIdExtractor() {
        super(1);
    }

    public final String firstStoreId(List<StoreLessDto> list) {
        // Scans in list order and stops at the first match; an empty list, or one where no store
        // has a processor, leaves found null.
        Iterator<StoreLessDto> iterator = list.iterator();
        StoreLessDto found = null;
        // First store that has a payment processor
        while (iterator.hasNext()) {
            StoreLessDto dto = iterator.next();
            if (dto.getPaymentProcessor() != null) {
                found = dto;
                break;
            }
        }
        String id = found != null ? found.id : null;
        // No match and a match whose id is null both collapse to "", while [A without processor, B
        // with processor and id "7"] gives "7".
        return id == null ? "" : id;
    }

    @Override
    public Object invoke(Object invoke) {
        return this.firstStoreId((List) invoke);
    }
}
