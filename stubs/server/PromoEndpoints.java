/*
 * Stand-in for the app's backend, the promos part: Promo/GetFiltered (promos valid now, of the store asked for or of
 * every store, paged), Promo/Get and Promo/GetPersonal (the customer's own promos, their set progress counted from
 * the items the customer ordered). Promos are published through addPromo / addPersonalPromo and ended or extended
 * through setValidTo (the operator side). An open promo's coupon id is its promo code: an order given it (OrderEndpoints)
 * keeps it with its reduction (byCode, discountOn).
 * See StubServer for how to add endpoints.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PromoEndpoints implements StubServer.Endpoints {

    static final int AWARD_PRICE_REDUCTION = 1, AWARD_PERCENT_REDUCTION = 2, AWARD_POINTS = 4, AWARD_FREE_ITEMS = 5;
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** An id with a name, and for set items the quantity asked for and the quantity bought (QuantifiedDescribableDto). */
    static final class Entry {
        String id;
        String name;
        Integer qty;
        Integer boughtQty;
    }

    /** A promo as the backend holds it (PromoDetailsDto); customers is null for a promo open to everyone. */
    static final class Promo {
        String couponId;
        String name;
        String description;
        Date validFrom;
        Date validTo;
        Object imageDto;
        Object tenant;
        List<Object> timePeriods = new ArrayList<>();
        List<Entry> relevantStores = new ArrayList<>();
        Integer awardType;
        BigDecimal awardValue;
        List<Entry> relevantSetItems = new ArrayList<>();
        transient Set<String> customers;
    }

    final Map<String, Promo> promos = new LinkedHashMap<>();
    private StubServer server;

    PromoEndpoints() {
        Promo coffee = addPromo("promo-1", "Coffee morning", "10% off coffee before noon", AWARD_PERCENT_REDUCTION, "10", "store-1");
        coffee.relevantSetItems.add(entry("item-1", "Latte", 1));
        addPromo("promo-2", "Pizza night", "50 points for every pizza", AWARD_POINTS, "50", "store-2");
    }

    private static Entry entry(String id, String name, Integer qty) {
        Entry entry = new Entry();
        entry.id = id;
        entry.name = name;
        entry.qty = qty;
        return entry;
    }

    /** Publishes a promo valid from yesterday for 30 days, for the given stores (none: every store). */
    synchronized Promo addPromo(String id, String name, String description, int awardType, String awardValue, String... storeIds) {
        Promo promo = new Promo();
        promo.couponId = id;
        promo.name = name;
        promo.description = description;
        promo.validFrom = new Date(System.currentTimeMillis() - DAY);
        promo.validTo = new Date(System.currentTimeMillis() + 30 * DAY);
        promo.awardType = awardType;
        promo.awardValue = new BigDecimal(awardValue);
        for (String storeId : storeIds) promo.relevantStores.add(entry(storeId, null, null));
        promos.put(id, promo);
        return promo;
    }

    /** Moves a promo's end (the operator ending it early or extending it); a promo past its end is no longer listed. */
    public synchronized void setValidTo(String id, Date validTo) {
        promos.get(id).validTo = validTo;
    }

    /** Gives a customer a personal promo: buy qty of the menu item to earn the award. */
    synchronized Promo addPersonalPromo(String customerId, String id, String name, String menuItemId, String itemName, int qty) {
        Promo promo = promos.containsKey(id) ? promos.get(id) : addPromo(id, name, name, AWARD_FREE_ITEMS, "1");
        if (promo.customers == null) promo.customers = new HashSet<>();
        promo.customers.add(customerId);
        if (promo.relevantSetItems.isEmpty()) promo.relevantSetItems.add(entry(menuItemId, itemName, qty));
        return promo;
    }

    private static boolean validNow(Promo promo) {
        Date now = new Date();
        return (promo.validFrom == null || !now.before(promo.validFrom)) && (promo.validTo == null || !now.after(promo.validTo));
    }

    private static boolean forStore(Promo promo, String storeId) {
        if (storeId == null || storeId.isEmpty() || promo.relevantStores.isEmpty()) return true;
        for (Entry store : promo.relevantStores) {
            if (storeId.equals(store.id)) return true;
        }
        return false;
    }

    /** The customer's quantity of a menu item over the orders past draft. */
    private int boughtQuantity(String customerId, String menuItemId) {
        int total = 0;
        for (OrderEndpoints.Order order : server.part(OrderEndpoints.class).orders.values()) {
            if (!customerId.equals(order.customerId) || order.orderStatus == OrderEndpoints.STATUS_DRAFT
                    || order.orderStatus == OrderEndpoints.STATUS_CANCELED) continue;
            for (OrderEndpoints.Item item : order.orderItems) {
                if (menuItemId.equals(item.menuItemId)) total += item.quantity;
            }
        }
        return total;
    }

    /** The promo as answered: the tenant filled in, and for a customer the bought quantities of its set. */
    private Promo answer(Promo promo, String customerId) {
        Promo copy = StubServer.GSON.fromJson(StubServer.GSON.toJson(promo), Promo.class);
        copy.tenant = server.part(StoreEndpoints.class).tenant;
        for (Entry item : copy.relevantSetItems) {
            item.boughtQty = customerId == null ? 0 : boughtQuantity(customerId, item.id);
        }
        return copy;
    }

    private static String storeFilter(JsonObject body) {
        if (body.has("storeId") && !body.get("storeId").isJsonNull()) return body.get("storeId").getAsString();
        JsonElement filters = body.get("filters");
        if (filters != null && filters.isJsonArray()) {
            for (JsonElement f : filters.getAsJsonArray()) {
                JsonObject filter = f.getAsJsonObject();
                if (filter.has("selector") && "StoreId".equalsIgnoreCase(filter.get("selector").getAsString())
                        && filter.has("value") && !filter.get("value").isJsonNull()) {
                    return filter.get("value").getAsString();
                }
            }
        }
        return null;
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.handle("POST", "Promo/GetFiltered", call -> {
            JsonObject body = call.json() != null ? call.json().getAsJsonObject() : new JsonObject();
            String storeId = storeFilter(body);
            String customer = call.customer();
            List<Promo> list = new ArrayList<>();
            synchronized (this) {
                for (Promo promo : promos.values()) {
                    if (promo.customers == null && validNow(promo) && forStore(promo, storeId)) list.add(answer(promo, customer));
                }
            }
            int skip = body.has("skip") && !body.get("skip").isJsonNull() ? body.get("skip").getAsInt() : 0;
            int take = body.has("take") && !body.get("take").isJsonNull() ? body.get("take").getAsInt() : list.size();
            boolean count = body.has("count") && body.get("count").getAsBoolean();
            return StubServer.ok(HomeEndpoints.page(list, skip, take, count));
        });
        s.handle("GET", "Promo/Get", call -> {
            Promo promo;
            synchronized (this) {
                promo = promos.get(call.query("promoId"));
            }
            String customer = call.customer();
            if (promo == null || (promo.customers != null && !promo.customers.contains(customer))) {
                return StubServer.error(904, "Promo not found");
            }
            return StubServer.ok(answer(promo, customer));
        });
        s.handle("GET", "Promo/GetPersonal", call -> {
            String customer = call.requireCustomer();
            List<Promo> list = new ArrayList<>();
            synchronized (this) {
                for (Promo promo : promos.values()) {
                    if (promo.customers != null && promo.customers.contains(customer) && validNow(promo)) list.add(answer(promo, customer));
                }
            }
            return StubServer.ok(HomeEndpoints.page(list, 0, list.size(), false));
        });
    }

    /** The customer's personal promos valid now, with their progress (for the home screen). */
    synchronized List<Promo> personal(String customerId) {
        List<Promo> list = new ArrayList<>();
        if (customerId == null) return list;
        for (Promo promo : promos.values()) {
            if (promo.customers != null && promo.customers.contains(customerId) && validNow(promo)) list.add(answer(promo, customerId));
        }
        return list;
    }

    /** The promo open to everyone, valid now at the store, whose coupon id is the code (in any case), or null. */
    synchronized Promo byCode(String code, String storeId) {
        for (Promo promo : open(storeId)) {
            if (promo.couponId.equalsIgnoreCase(code)) return promo;
        }
        return null;
    }

    /** What a promo takes off an amount: its percent of it, or its price reduction (at most the amount); points and free items nothing. */
    static BigDecimal discountOn(Promo promo, BigDecimal amount) {
        if (promo.awardType == AWARD_PERCENT_REDUCTION) {
            return amount.multiply(promo.awardValue).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
        }
        return promo.awardType == AWARD_PRICE_REDUCTION ? promo.awardValue.min(amount) : BigDecimal.ZERO;
    }

    /** The promos open to everyone, valid now, of a store (null: any). */
    synchronized List<Promo> open(String storeId) {
        List<Promo> list = new ArrayList<>();
        for (Promo promo : promos.values()) {
            if (promo.customers == null && validNow(promo) && forStore(promo, storeId)) list.add(promo);
        }
        return list;
    }
}
