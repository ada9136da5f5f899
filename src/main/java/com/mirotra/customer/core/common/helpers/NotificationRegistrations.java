/*
 * Records which observer was subscribed to which NotificationCenter event id, so an owner can drop
 * all of its subscriptions at once. register and addObserver subscribe and record one pair per id,
 * and unregister drops a single pair. unregisterAll removes every recorded pair from the center
 * and forgets the list.
 */
package com.mirotra.customer.core.common.helpers;

import com.mirotra.customer.core.common.utils.CryptoUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

public class NotificationRegistrations {
    private List<Pair<NotificationCenter.EventObserver, Integer>> registrations;

    public void register(NotificationCenter.EventObserver receiver, int... eventIds) {
        if (registrations == null) {
            // The list is created on the first register, sized for that call's ids; an empty id
            // array still creates it.
            registrations = new ArrayList<>(eventIds.length);
        }
        NotificationCenter center = NotificationCenter.getInstance();
        for (int i = 0; i < eventIds.length; i++) {
            int id = eventIds[i];
            center.addObserver(receiver, id);
            registrations.add(new Pair<>(receiver, id));
        }
    }

    public void unregister(NotificationCenter.EventObserver receiver, int id) {
        NotificationCenter.getInstance().removeObserver(receiver, id);
        if (registrations != null) {
            // androidx Pair compares both members with equals, so a new Pair with the same
            // observer and id matches the recorded one. Only the first match is removed.
            registrations.remove(new Pair<>(receiver, id));
        }
    }

    public void unregisterAll() {
        if (!CryptoUtils.isCollectionEmpty(registrations)) {
            NotificationCenter center = NotificationCenter.getInstance();
            for (Pair<NotificationCenter.EventObserver, Integer> registration : registrations) {
                center.removeObserver(registration.first, registration.second);
            }
        }
        registrations = null;
    }

    public void addObserver(NotificationCenter.EventObserver receiver, int eventId) {
        register(receiver, eventId);
    }
}
