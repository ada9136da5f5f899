package com.mirotra.customer.core.store.network.dtos;

import com.google.gson.annotations.SerializedName;

/**
 * A store's settings as the server sends them with the store: the outside systems it is tied to.
 */
public class StoreSettingsDto {
    /**
     * Initialised so settings sent without an integrations object still have one. Gson overwrites
     * it only when the key appears.
     */
    @SerializedName("integrations")
    public Integrations integrations = new Integrations();

    /** The outside systems the store works with. */
    public static class Integrations {
        /** Orders of an Apaasy store are placed through Apaasy, so they can't be repeated in the app. */
        @SerializedName("isApaasyEnabled")
        public boolean isApaasyEnabled;
    }
}
