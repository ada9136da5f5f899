/*
 * Persists the chosen store and a dialog state as JSON strings in the store_prefs preferences
 * file. Each getter parses the stored JSON again, so it returns a new object rather than a shared
 * one. saveStore, saveDialogState and getSelectedStore forward to setStore, setDialogState and
 * getStore under other names.
 */
package com.mirotra.customer.core.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mirotra.customer.core.common.utils.DialogState;
import com.mirotra.customer.core.store.network.dtos.StoreLessDto;

import kotlin.jvm.internal.Intrinsics;

public final class StorePreferences {
    private static final String PREFS_NAME = "store_prefs";
    private static final String STORE_KEY = "store";
    private static final String DIALOG_STATE_KEY = "dialog_state";
    public static final Companion COMPANION = new Companion(null);
    public static final int CAPACITY = 8;
    private final SharedPreferences prefs;
    private final Gson gson;

    public StorePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.gson = new Gson();
    }

    public final void setStore(StoreLessDto store) {
        // The remove and the put are separate edits applied in this order, so the stored value
        // ends up as the new JSON.
        clearStore();
        // A null store serialises to JSON null, which getStore later parses back to null.
        String json = this.gson.toJson(store);
        this.prefs.edit().putString(STORE_KEY, json).apply();
    }

    public final StoreLessDto getStore() {
        String json = this.prefs.getString(STORE_KEY, null);
        if (json == null) {
            return null;
        }
        return (StoreLessDto) this.gson.fromJson(json, StoreLessDto.class);
    }

    public final void clearStore() {
        this.prefs.edit().remove(STORE_KEY).apply();
    }

    public final DialogState getDialogState() {
        String json = this.prefs.getString(DIALOG_STATE_KEY, null);
        if (json == null) {
            // With nothing stored, a default DialogState is returned and nothing is written.
            return new DialogState();
        }
        Object fromJson = this.gson.fromJson(json, DialogState.class);
        // A stored value that parses to null, such as JSON null from setDialogState(null), fails
        // this check and throws instead of returning null.
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (DialogState) fromJson;
    }

    public final void setDialogState(DialogState dialogState) {
        String json = this.gson.toJson(dialogState);
        this.prefs.edit().putString(DIALOG_STATE_KEY, json).apply();
    }

    public final void clearDialogState() {
        this.prefs.edit().remove(DIALOG_STATE_KEY).apply();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /** The store a menu is opened for, under the name the store screen uses. */
    public final void saveStore(StoreLessDto store) {
        setStore(store);
    }

    /**
     * Same as setDialogState under another name.
     */
    public final void saveDialogState(DialogState dialogState) {
        setDialogState(dialogState);
    }

    /** The store chosen last (getStore), under the name the home screen uses. */
    public final StoreLessDto getSelectedStore() {
        return getStore();
    }
}
