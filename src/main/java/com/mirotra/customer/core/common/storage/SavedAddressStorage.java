/*
 * Remembers which profile addresses are marked as saved, as a JSON array of address ids under
 * saved_address_ids in the preferences file. Each change reads the whole id set, edits a copy and
 * writes it back, and each read parses the stored string afresh. filterSavedAddresses narrows a
 * list of address objects to those whose customerAddressId is in that set.
 */
package com.mirotra.customer.core.common.storage;

import android.content.SharedPreferences;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.google.gson.Gson;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.profile.network.dtos.ProfileAddressDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SavedAddressStorage {
    private static final String ADDRESS_IDS_KEY = "saved_address_ids";
    public static final int MAX_SAVED_ADDRESSES = 8;
    public static final Companion COMPANION = new Companion(null);
    private final Gson gson = new Gson();
    private final SharedPreferences prefs;

    public SavedAddressStorage() {
        // Mode 0 is private mode; preferences is the same file that VersionedListStore opens.
        SharedPreferences sharedPreferences = Application.getInstance().getSharedPreferences("preferences", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    /**
     * Keeps the input order and any repeated entries; the saved ids are read once for the whole
     * pass.
     */
    public final List<ProfileAddressDto> filterSavedAddresses(List<? extends ProfileAddressDto> addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        Set<String> savedIds = getSavedIds();
        Iterable source = addresses;
        Collection result = new ArrayList();
        Iterator iterator = source.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ProfileAddressDto address = (ProfileAddressDto) element;
            if (savedIds.contains(address.customerAddressId)) {
                result.add(element);
            }
        }
        return (List) result;
    }

    public final Set<String> getSavedIds() {
        String json = this.prefs.getString("saved_address_ids", "[]");
        try {
            // A missing key or a stored null falls back to "[]". Stored JSON null parses to a null
            // array and unreadable JSON throws, and both cases end in an empty set.
            String[] asArray = (String[]) this.gson.fromJson(json != null ? json : "[]", String[].class);
            if (asArray != null) {
                return ArraysKt.toSet(asArray);
            }
            return SetsKt.emptySet();
        } catch (Exception e) {
            return SetsKt.emptySet();
        }
    }

    public final boolean isAddressSaved(String addressId) {
        Intrinsics.checkNotNullParameter(addressId, "addressId");
        return getSavedIds().contains(addressId);
    }

    public final void removeSavedAddress(String addressId) {
        Intrinsics.checkNotNullParameter(addressId, "addressId");
        // Removing an id that is not stored rewrites the same set.
        Set ids = CollectionsKt.toMutableSet(getSavedIds());
        ids.remove(addressId);
        saveIds(ids);
    }

    public final void addSavedAddress(String addressId) {
        Intrinsics.checkNotNullParameter(addressId, "addressId");
        // Duplicates collapse in the set: with ["a","b"] stored, adding "b" writes the same two
        // ids, while adding "c" writes three.
        Set ids = CollectionsKt.toMutableSet(getSavedIds());
        ids.add(addressId);
        saveIds(ids);
    }

    private final void saveIds(Set<String> set) {
        String json = this.gson.toJson(set.toArray(new String[0]));
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // getSavedIds already sees the change.
        this.prefs.edit().putString("saved_address_ids", json).apply();
    }

    public final void clearSavedIds() {
        this.prefs.edit().remove("saved_address_ids").apply();
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
