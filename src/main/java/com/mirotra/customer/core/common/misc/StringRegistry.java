/*
 * An in-memory set of strings with three ways to handle a duplicate. addOrThrow throws a
 * RuntimeException with a localized message. tryAdd shows a toast and returns false. addAsync, and
 * register which calls it, wrap addOrThrow in an rx Single that fails with that exception. remove
 * and unregister delete the entry, and removing an absent string does nothing.
 */
package com.mirotra.customer.core.common.misc;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;

import java.util.HashSet;

import rx.Single;

public class StringRegistry {

    private final HashSet<String> items = new HashSet<>();

    public void add(String item) {
        items.add(item);
    }

    public boolean contains(String item) {
        return items.contains(item);
    }

    public void remove(String item) {
        items.remove(item);
    }

    /**
     * Checks for the item, then adds it. A duplicate leaves the set unchanged and throws.
     */
    public void addOrThrow(String item) {
        if( contains(item) ) {
            throw new RuntimeException(StringResources.getString(R.string.cannot_add_item_to_string_registry));
        } else {
            add(item);
        }
    }

    public Single addAsync(String item) {
        // fromCallable defers the work, so nothing is added until subscription. Every subscription
        // runs addOrThrow again, so a second subscription to the same Single fails.
        return Single.fromCallable(() -> {
            addOrThrow(item);
            return CryptoUtils.EMPTY_LOCK;
        });
    }

    public boolean tryAdd(String item) {
        if( contains(item) ) {
            // The toast goes to the application's current activity; the set is left unchanged.
            ToastHelper.showToast(Application.getInstance().getCurrentActivity(), R.string.cannot_add_item_to_string_registry);
            return false;
        }
        add(item);
        return true;
    }

    public Single register(String item) {
        return addAsync(item);
    }

    public void unregister(String item) {
        remove(item);
    }
}
