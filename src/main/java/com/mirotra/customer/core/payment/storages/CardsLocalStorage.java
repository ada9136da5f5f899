/*
 * Keeps each store's payment instruments as one Gson-serialized JSON map in the account's user
 * data, and tracks which card is the default. removeInstrument, setDefaultInstrument,
 * saveInstrument and replaceInstruments each parse the whole map with loadInstruments, edit a
 * mutable copy for one store id, and write the whole map back with saveInstrumentMap.
 * fetchBindings pulls instruments from the lazily built network service and passes them to
 * replaceInstruments, which carries the old default across. When no card is flagged, readers treat
 * the store's last card as the default.
 */
package com.mirotra.customer.core.payment.storages;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.mirotra.customer.core.auth.PosAccountNotExistsException;
import com.mirotra.customer.core.auth.network.AuthNetworkServiceImpl;
import com.mirotra.customer.core.auth.AuthService;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.network.response.GetPaymentProcessorBindingsResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

// Local cache of the user's payment instruments, grouped by store id and
// kept as JSON in the account's user data.
public final class CardsLocalStorage {
    private static final String TAG = "CardsLocalStorage";
    /**
     * Lets Gson build lists of PaymentInstrument rather than untyped maps; assigned in the static
     * block.
     */
    private static final Type PAYMENT_MAP_TYPE;

    /**
     * GatewayFactory builds the service on the first getGateway call, so constructing this storage
     * creates no network object.
     */
    private final Lazy<AuthNetworkServiceImpl> gatewayLazy = LazyKt.lazy(GatewayFactory.INSTANCE);

    public CardsLocalStorage() {
        // Checked on every construction; the stored marker stops the wipe from repeating.
        if (shouldResetStorage()) {
            clearStorage();
        }
    }

    /**
     * An absent account, an empty value or a JSON null all give an empty immutable map, so callers
     * copy before editing. Synchronized on this instance, like saveInstrumentMap.
     */
    private synchronized Map<String, List<PaymentInstrument>> loadInstruments() {
        String jsonData = null;
        try {
            jsonData = AuthService.getUserData2("modern_payment_instruments");
        } catch (PosAccountNotExistsException ignored) {
            Logger.info(TAG, "No account");
        }
        if (jsonData == null || jsonData.length() == 0) {
            return MapsKt.emptyMap();
        } else {
            try {
                Map<String, List<PaymentInstrument>> data = JsonUtils.getGson().fromJson(jsonData, PAYMENT_MAP_TYPE);
                return data != null ? data : MapsKt.emptyMap();
            } catch (JsonSyntaxException ignored) {
                Logger.error(ignored);
                // Writing null clears the key, so the next load takes the empty-map branch instead
                // of failing to parse again.
                saveInstrumentMap(null); // reset it cause bad
                return MapsKt.emptyMap();
            }
        }
    }

    private AuthNetworkServiceImpl getGateway() {
        return gatewayLazy.getValue();
    }

    /**
     * Wipes only when the stored "last_version_code" is below BREAKING_VERy, then stores
     * BREAKING_VERy so the next check returns false. Example: a missing key reads as 0, and -1 > 0
     * is false, so nothing is wiped.
     */
    private boolean shouldResetStorage() {
        SharedPreferences prefs = Application.getInstance().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        final int last_version_code = prefs.getInt("last_version_code", 0);
        final int BREAKING_VERy = -1;

        if (BREAKING_VERy > last_version_code) {
            prefs.edit().putInt("last_version_code", BREAKING_VERy).apply();
            return true;
        }
        return false;
    }

    /**
     * A null or empty map is stored as null, which loadInstruments reads back as empty, so
     * removing the last store clears the key.
     */
    private synchronized void saveInstrumentMap(Map<String, ? extends List<? extends PaymentInstrument>> data) {
        String serialized = null;
        if(!(data == null || data.isEmpty())) {
            try {
                serialized = JsonUtils.getGson().toJson(data);
            } catch (JsonSyntaxException ignored) {
                Logger.error(ignored);
            }
        }
        try {
            AuthService.setUserData2("modern_payment_instruments", serialized);
        } catch (PosAccountNotExistsException ignored) {
            Logger.error(ignored);
        }
    }

    /**
     * Drops every store at once without loading; a missing account is only logged.
     */
    public void clearStorage() {
        try {
            AuthService.setUserData2("modern_payment_instruments", null);
        } catch (PosAccountNotExistsException e) {
            Log.e(TAG, "Error clearing storage", e);
        }
    }

    /**
     * Blank ids do nothing. After filtering, every remaining default flag is cleared. Example:
     * removing B from A(default), B, C leaves A and C unflagged, so getDefaultInstrument returns
     * C.
     */
    public void removeInstrument(String paymentInstrumentID, String companyID) {
        if (paymentInstrumentID == null || paymentInstrumentID.length() == 0
                || companyID == null || companyID.length() == 0) return;

        Map<String, List<PaymentInstrument>> savedData = MapsKt.toMutableMap(loadInstruments());
        List<PaymentInstrument> cards = savedData.get(companyID);
        if (cards == null) cards = new ArrayList<>();
        cards = CollectionsKt.filter(cards, card -> !Intrinsics.areEqual(card.getId(), paymentInstrumentID));

        updateDefaultFlags(cards, null);

        if(cards.isEmpty()) {
            savedData.remove(companyID);
        } else {
            savedData.put(companyID, cards);
        }
        saveInstrumentMap(savedData);
    }

    /**
     * Emits true once the fetched list has replaced the store's cards; any error in the request or
     * mapping becomes false instead of an error.
     */
    public Observable<Boolean> fetchBindings(String storeID) {
        return getGateway()
                .getConfirmationOptions2(storeID)
                .map(response -> {
                    // Bindings whose conversion returns null are skipped rather than stored.
                    List<PaymentInstrument> result = CollectionsKt.mapNotNull(
                            ((GetPaymentProcessorBindingsResponse.Inner) response.result).results,
                            dto -> dto.toPaymentInstrument());
                    replaceInstruments(result, storeID);
                    return true;
                })
                .onErrorReturn(err -> false);
    }

    /**
     * First card flagged default, else the last card in stored order; null for a blank id or an
     * empty store.
     */
    public PaymentInstrument getDefaultInstrument(String storeId) {
        if(storeId == null || storeId.length() == 0) return null;

        List<PaymentInstrument> allInstruments = getInstruments(storeId);
        if(allInstruments.isEmpty()) return null;

        PaymentInstrument result = null;
        for(PaymentInstrument card : allInstruments) {
            if(card.isDefault) {
                result = card;
                break;
            }
        }
        if (result == null) result = CollectionsKt.last(allInstruments);

        return result;
    }

    /**
     * Returns the first card whose id equals instrumentID, or null when none matches or an
     * argument is blank.
     */
    public PaymentInstrument getInstrument(String storeID, String instrumentID) {
        PaymentInstrument result = null;
        if(storeID == null || storeID.length() == 0
                || instrumentID == null || instrumentID.length() == 0) return result;
        Iterator cards = getInstruments(storeID).iterator();

        PaymentInstrument i;
        do {
            if(!cards.hasNext()) {
                return result;
            }
            i = (PaymentInstrument) cards.next();
        } while(!Intrinsics.areEqual(i.getId(), instrumentID));
        result = i;
        return result;
    }

    public List<PaymentInstrument> getInstruments(String storeID) {
        if(storeID == null || storeID.length() == 0) return CollectionsKt.emptyList();

        List<PaymentInstrument> cards = loadInstruments().get(storeID);
        return cards == null ? CollectionsKt.emptyList() : cards;
    }

    /**
     * Flags the card with instrumentId and clears the others; an id not in the store clears every
     * flag. An unknown store leaves storage unchanged.
     */
    public void setDefaultInstrument(String instrumentId, String storeId){
        if(instrumentId == null || instrumentId.length() == 0
                || storeId == null || storeId.length() == 0) return;

        Map<String, List<PaymentInstrument>> saved = MapsKt.toMutableMap(loadInstruments());
        List<PaymentInstrument> cards = saved.get(storeId);

        if(cards == null)return;
        List<PaymentInstrument> modifiableCards = CollectionsKt.toMutableList(cards);
        if(modifiableCards != null) {
            for (PaymentInstrument instrument : modifiableCards) {
                instrument.isDefault = Intrinsics.areEqual(instrument.getId(), instrumentId);
            }

            saved.put(storeId, modifiableCards);
            saveInstrumentMap(saved);
        }
    }


    /**
     * A card with the same id is replaced in place, keeping its position; otherwise the instrument
     * is appended. Flags then follow instrument.isDefault: if set, cards with its id are flagged
     * and the rest cleared; if not, every flag in the store is cleared. Example: saving
     * non-default B into A(default), B leaves neither flagged, so B, the last, acts as default.
     */
    public void saveInstrument(PaymentInstrument instrument, String storeID) {
        if(instrument == null || storeID == null || storeID.length() == 0) return;
        Logger.info(TAG, "persistInstrument "+instrument);
        Map<String, List<PaymentInstrument>> saved = MapsKt.toMutableMap(loadInstruments());
        List<PaymentInstrument> knownCards = saved.get(storeID);
        List<PaymentInstrument> cards = knownCards == null ? new ArrayList<>() : CollectionsKt.toMutableList(knownCards);

        int matched = CollectionsKt.indexOfFirst(cards,card -> Intrinsics.areEqual(card.getId(), instrument.getId()));

        if(matched >= 0) {
            cards.set(matched, instrument);
        } else {
            cards.add(instrument);
        }
        updateDefaultFlags(cards, instrument.isDefault ? instrument.getId() : null);
        saved.put(storeID, cards);
        saveInstrumentMap(saved);
    }

    /**
     * Replaces the store's list with cards, setting their isDefault flags first. The old default's
     * id stays default if present in the new list; otherwise the last new card is flagged.
     * Example: old default X, new [Y, Z] gives Z. An empty list is stored, not removed.
     */
    @SuppressWarnings("unchecked")
    public void replaceInstruments(List<? extends PaymentInstrument> cards, String companyID) {
        if(companyID == null || companyID.length() == 0) return;
        if (cards == null) return;

        Map<String, List<PaymentInstrument>> saved = MapsKt.toMutableMap(loadInstruments());
        List<PaymentInstrument> knownCards = saved.get(companyID);
        if (knownCards == null) knownCards = CollectionsKt.emptyList();

        PaymentInstrument defaultCard = null;
        for (PaymentInstrument instrument : knownCards) {
            if (instrument.isDefault) {
                defaultCard = instrument;
                break;
            }
        }
        @Nullable String initialDefaultID = defaultCard != null ? defaultCard.getId() : null;
        boolean hasAnyDefault = false;
        for (PaymentInstrument card : cards) {
            card.isDefault = Intrinsics.areEqual(card.getId(), initialDefaultID);
            if(card.isDefault){
                hasAnyDefault = true;
            }
        }
        if(!cards.isEmpty() && !hasAnyDefault){
            CollectionsKt.last(cards).isDefault = true;
        }
        saved.put(companyID, (List<PaymentInstrument>) cards);
        saveInstrumentMap(saved);
    }

    /**
     * isDefault ends true only where the id equals defaultId, so a null defaultId unflags every
     * card with a non-null id.
     */
    private void updateDefaultFlags(List<? extends PaymentInstrument> knownCards, @Nullable String defaultId){
        if (knownCards != null && !knownCards.isEmpty()) {
            // ensure default flag fine
            for (PaymentInstrument inst : knownCards) {
                inst.isDefault = Intrinsics.areEqual(inst.getId(), defaultId);
            }
        }
    }

    static {
        // The anonymous subclass keeps the generic arguments that erasure would drop.
        Type t = new TypeToken<Map<String, ? extends List<? extends PaymentInstrument>>>(){}.getType();
        PAYMENT_MAP_TYPE = t;
    }

    /** Loads the store's saved cards into this storage; emits whether that succeeded. */
    public Observable<Boolean> loadPaymentInstruments(String storeID) {
        return fetchBindings(storeID);
    }
}
