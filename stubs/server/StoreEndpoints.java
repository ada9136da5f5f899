/*
 * Stand-in for the app's backend, the stores part: Stores/GetTenant, Stores/GetFiltered, Stores/Get, Stores/GetMenu2,
 * Stores/GetMenuUpdated, Stores/GetTenantDeliveryZones, Stores/AddToFavorite, Stores/RemoveFromFavorite, Stores/GetReviews
 * (the reviews kept on the store's orders), Stores/GetReservations (the tables booked).
 * In-memory tenant, stores, menus and delivery zones (see addStore / addZone); filters, paging and distances are
 * worked out per request. See StubServer for how to add endpoints.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StoreEndpoints implements StubServer.Endpoints {

    static final int ORDER_DINE_IN = 1, ORDER_TAKE_OUT = 3, ORDER_DELIVERY = 4, ORDER_DRIVE_THRU = 7;
    static final int PAY_CASH = 1, PAY_CARD = 2, PAY_MOBILE = 4;
    static final int PROCESSOR_TEST = -1;
    /** WorldNet: charges through TryPay (a saved card or none) and reads the paid state back; the app's TEST processor pays nothing. */
    static final int PROCESSOR_WORLD_NET = 8;

    /** The tenant (TenantFullDto); bitSettings: 1 delivery, 2 online ordering, 32 tenant delivery zones. */
    static final class Tenant {
        String tenantId = "tenant-1";
        String alias = "tenant.example";
        String name = "Demo Kitchen";
        String title = "Demo Kitchen";
        String currency = "643";
        String country = "643";
        int bitSettings = 1 | 2 | 32;
        String supportPhone = "+70000000000";
        /** The tenant's map provider (ExternalMap): type 0, Google's maps. */
        List<ExternalMap> externalMaps = new ArrayList<>(List.of(new ExternalMap()));
        /** How sign-in asks for agreement to the terms (TermsAgreementType): the text only. */
        String legalAgreementSignIn = "MESSAGE";
        /** The tenant's brands (BrandDto), which the app asks a customer to pick one of; none unless StartEndpoints.addBrand. */
        List<Brand> brands;
        /** The store that holds a one-menu tenant's menu (TenantFullDto.StoreSettings); none unless HomeEndpoints.showHomeScreen. */
        Map<String, String> storeSettings;
        /** The tenant's regions (RegionDto); none unless a test adds them. */
        List<Region> regions;
    }

    /** A brand of the tenant (BrandDto): its icon and pictures are image ids (none here). */
    static final class Brand {
        String brandId;
        String name;
        String description;
        Map<String, String> icon = new LinkedHashMap<>();
        List<Object> images = new ArrayList<>();
    }

    /** A region of the tenant (RegionDto): the customer picks one; its main store and centre, the brand it sells (null: none). */
    static final class Region {
        String regionId;
        String name;
        Double latitude;
        Double longitude;
        String mainStoreId;
        String brandId;
    }

    static final class ExternalMap {
        int externalMapType;
    }

    static final class Address {
        String city;
        String street;
        String building;
        Double latitude;
        Double longitude;
    }

    static final class ServiceType {
        int orderType;
        boolean isEnabled = true;
        List<PaymentTypeEntry> paymentTypes = new ArrayList<>();
    }

    static final class PaymentTypeEntry {
        int paymentType;

        PaymentTypeEntry(int paymentType) {
            this.paymentType = paymentType;
        }
    }

    /** A store (StoreFullDto); tenant is filled when answered. */
    static final class Store {
        String id;
        String name;
        String description;
        Address address = new Address();
        float rating;
        boolean isFavorite;
        String phone;
        Object tenant;
        int timeZone = 180;
        List<Object> openHours = new ArrayList<>();
        List<ServiceType> serviceTypes = new ArrayList<>();
        List<PaymentTypeEntry> supportedPaymentTypes = new ArrayList<>();
        int paymentProcessorType = PROCESSOR_WORLD_NET;
        String paymentProcessorHash = "worldnet";
        boolean subCategoriesEnabled = true;
        Boolean showNewItems = true;
        Boolean showPopularItems = true;
        BigDecimal deliveryPrice = BigDecimal.ZERO;
        /** A customer paying cash is asked which note to change (StoreLessDto.deliveryMoneyChangeEnabled). */
        boolean deliveryMoneyChangeEnabled;
        /** The tips offered with an online payment (TipsSettingsDto: tipsValue, each a percentTipValue); null: none. */
        Map<String, List<Map<String, Integer>>> tipSetting;
        /** The share of an order (percent) the customer's points may pay (the order's maxPointsUsableForOrder); 0: none. */
        transient int pointsPercent;
        transient List<Category> menu = new ArrayList<>();
        /** When the menu last changed (Stores/GetMenuUpdated). */
        transient java.util.Date menuUpdated = new java.util.Date();
        /** The store's floor plans with their tables (FloorPlanDto); none unless the store seats its guests. */
        List<FloorPlan> floorPlans = new ArrayList<>();
        /** The store asks how many guests an order is for (StoreLessDto.partySizeEnabled). */
        boolean partySizeEnabled;
        /** Its tables booked besides its orders' (Stores/GetReservations). */
        transient List<Reservation> bookings = new ArrayList<>();
        /** The store's photos besides its image (ImageDto), which the store screen lists; none here. */
        List<Object> relatedImages = new ArrayList<>();
        /** The tenant's region the store is in (StoreLessDto.regionId; the region's main store, see addRegion). */
        String regionId;
        /** The store's free items offer (Orders/GetAvailableFreeItems); null: none. */
        transient FreeItems freeItems;
    }

    /** A free items offer (AvailableGiftsResponseDto): up to maxItems of these menu items free with an order from minSubTotal. */
    static final class FreeItems {
        final String promoId, promoName;
        final BigDecimal minSubTotal;
        final int maxItems;
        final List<String> menuItemIds;

        FreeItems(String promoId, String promoName, String minSubTotal, int maxItems, String... menuItemIds) {
            this.promoId = promoId;
            this.promoName = promoName;
            this.minSubTotal = new BigDecimal(minSubTotal);
            this.maxItems = maxItems;
            this.menuItemIds = List.of(menuItemIds);
        }
    }

    /** A floor plan (FloorPlanDto): its walls as points and its tables, in the plan's units. */
    static final class FloorPlan {
        String planId;
        String name;
        List<Point> floorPoints = new ArrayList<>();
        List<Table> tables = new ArrayList<>();
    }

    static final class Point {
        float x, y;

        Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /** A table of a floor plan (TableDto): tableType 0 round, 1 square. */
    static final class Table {
        String tableId;
        int number;
        Integer seats;
        String tableType;
        float x, y, width, height, angle;
    }

    /** A table booked for a time (ReservationDto), on its plan. */
    static final class Reservation {
        String planId;
        List<String> tableIds = new ArrayList<>();
        java.util.Date dateFrom;
        java.util.Date dateTo;
        String orderId;
    }

    /** A menu category (MenuCategoryDto). */
    static final class Category {
        String id;
        String name;
        List<Item> menuItems = new ArrayList<>();
        List<Category> menuCategories = new ArrayList<>();
    }

    /** A menu item (MenuItemDto) with its modifiers (MenuRelatedModifierResponseDto tree). */
    static final class Item {
        String menuItemId;
        String categoryId;
        String name;
        BigDecimal price;
        BigDecimal priceWithPromo;
        String currency = "643";
        Boolean weightable = false;
        List<Modifier> relatedModifiers = new ArrayList<>();
        List<Object> modifierGroups = new ArrayList<>();
    }

    static final class Modifier {
        String relatedModifierId;
        String name;
        BigDecimal price;
        BigDecimal priceWithPromo;
        String groupId;
        Boolean groupIsOptional;
        Boolean isRequired = false;
        Boolean groupHideModifiersPrice = false;
        Integer groupMinQuantity;
        Integer groupMaxQuantity;
        Integer maxQuantity;
        /** How many of the modifier come free (MenuRelatedModifierResponseDto reads it unboxed when the order is placed). */
        Integer firstFreeQuantity = 0;
        Integer displayOrder;
        /** The step of the modifier choice this modifier is shown on (one group a step here). */
        Integer viewNumber = 0;
        List<Modifier> children = new ArrayList<>();
    }

    /** A delivery zone (CompactDeliveryZoneDto): polygons as encoded polylines. */
    static final class Zone {
        String deliveryZoneId;
        int color;
        List<String> polygons = new ArrayList<>();
        List<Object> prices = new ArrayList<>();
        transient List<double[]> ring;
        /** The region the zone serves (null: every region). */
        transient String regionId;
    }

    final Tenant tenant = new Tenant();
    final Map<String, Store> stores = new LinkedHashMap<>();
    final List<Zone> zones = new ArrayList<>();
    final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();
    private StubServer server;
    /** The store whose menu all the stores sell (see oneMenu); null: each its own. */
    private volatile String oneMenuStore;

    StoreEndpoints() {
        Store cafe = addStore("store-1", "Central Cafe", "Tverskaya", 55.7558, 37.6173, ORDER_TAKE_OUT, ORDER_DELIVERY);
        cafe.address.building = "12";
        Category drinks = addCategory(cafe, "cat-1", "Coffee");
        Item latte = addItem(drinks, "item-1", "Latte", "150.00");
        addModifier(latte, "mod-1", "Size", "Large", "40.00", false, 1, 1);
        addModifier(latte, "mod-2", "Size", "Small", "0.00", false, 1, 1);
        addItem(drinks, "item-2", "Espresso", "90.00");
        Category food = addCategory(cafe, "cat-2", "Pastry");
        addItem(food, "item-3", "Croissant", "120.00");
        cafe.freeItems = new FreeItems("promo-1", "A croissant on us", "500.00", 1, "item-3");
        cafe.deliveryMoneyChangeEnabled = true;
        cafe.pointsPercent = 50;
        Store pizza = addStore("store-2", "River Pizza", "Sadovaya", 55.7300, 37.6000, ORDER_DINE_IN, ORDER_TAKE_OUT);
        pizza.address.building = "5";
        pizza.partySizeEnabled = true;
        Category pizzas = addCategory(pizza, "cat-3", "Pizza");
        Item margherita = addItem(pizzas, "item-4", "Margherita", "450.00");
        addModifier(margherita, "mod-3", "Toppings", "Extra cheese", "60.00", true, 0, 3).maxQuantity = 3;
        addItem(pizzas, "item-5", "Pepperoni", "520.00");
        addItem(pizzas, "item-6", "Four Cheese", "560.00");
        addItem(pizzas, "item-7", "Hawaiian", "540.00");
        addItem(pizzas, "item-8", "Diavola", "550.00");
        addItem(pizzas, "item-9", "Vegetarian", "480.00");
        Category drinks2 = addCategory(pizza, "cat-4", "Drinks");
        addItem(drinks2, "item-10", "Lemonade", "150.00");
        addItem(drinks2, "item-11", "Cola", "120.00");
        Category desserts = addCategory(pizza, "cat-5", "Desserts");
        addItem(desserts, "item-12", "Tiramisu", "300.00");
        addItem(desserts, "item-13", "Cheesecake", "280.00");
        pizza.tipSetting = Map.of("tipsValue", List.of(Map.of("percentTipValue", 5), Map.of("percentTipValue", 10), Map.of("percentTipValue", 15)));
        addZone("zone-1", 0x330000FF, new double[][] {{55.70, 37.50}, {55.70, 37.70}, {55.80, 37.70}, {55.80, 37.50}});
        addGrill();
    }

    /**
     * A grill that seats its guests at the tables of its hall (one of them booked) and asks how many they are, and
     * serves cars at its drive-thru window.
     */
    private void addGrill() {
        Store grill = addStore("store-3", "Harbour Grill", "Leningradsky Prospekt", 55.7900, 37.5300, ORDER_DINE_IN, ORDER_DRIVE_THRU);
        grill.address.building = "39";
        grill.partySizeEnabled = true;
        Category burgers = addCategory(grill, "cat-6", "Burgers");
        addItem(burgers, "item-14", "Cheeseburger", "250.00");
        addItem(burgers, "item-15", "Fries", "120.00");
        FloorPlan hall = new FloorPlan();
        hall.planId = "plan-1";
        hall.name = "Main hall";
        hall.floorPoints.addAll(List.of(new Point(0, 0), new Point(600, 0), new Point(600, 400), new Point(0, 400)));
        float[][] places = {{60, 60}, {250, 60}, {440, 60}, {60, 240}, {250, 240}, {440, 240}};
        for (int i = 0; i < places.length; i++) {
            Table table = new Table();
            table.tableId = "table-" + (i + 1);
            table.number = i + 1;
            table.seats = i < 3 ? 2 : 4;
            table.tableType = i < 3 ? "0" : "1";
            table.x = places[i][0];
            table.y = places[i][1];
            table.width = 100;
            table.height = 100;
            hall.tables.add(table);
        }
        grill.floorPlans.add(hall);
        // table 2 booked by phone for the day
        Reservation booked = new Reservation();
        booked.planId = hall.planId;
        booked.tableIds.add("table-2");
        booked.dateFrom = new java.util.Date(System.currentTimeMillis() - 60 * 60 * 1000L);
        booked.dateTo = new java.util.Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000L);
        grill.bookings.add(booked);
    }

    Store addStore(String id, String name, String street, double lat, double lng, int... orderTypes) {
        Store store = new Store();
        store.id = id;
        store.name = name;
        store.address.city = "Moscow";
        store.address.street = street;
        store.address.latitude = lat;
        store.address.longitude = lng;
        for (int orderType : orderTypes) {
            ServiceType type = new ServiceType();
            type.orderType = orderType;
            type.paymentTypes.add(new PaymentTypeEntry(PAY_CASH));
            type.paymentTypes.add(new PaymentTypeEntry(PAY_MOBILE));
            store.serviceTypes.add(type);
        }
        store.supportedPaymentTypes.addAll(Arrays.asList(new PaymentTypeEntry(PAY_CASH), new PaymentTypeEntry(PAY_MOBILE)));
        stores.put(id, store);
        return store;
    }

    /** Adds a region to the tenant (Stores/GetTenant answers it in regions); its main store is in it. */
    public synchronized void addRegion(String id, String name, String mainStoreId, double lat, double lng) {
        addRegion(id, name, mainStoreId, lat, lng, null);
    }

    /** Adds a region of a brand (RegionDto.brandId): the brand's stores are those of its regions. */
    public synchronized void addRegion(String id, String name, String mainStoreId, double lat, double lng, String brandId) {
        Region region = new Region();
        region.brandId = brandId;
        if (stores.containsKey(mainStoreId)) stores.get(mainStoreId).regionId = id;
        region.regionId = id;
        region.name = name;
        region.mainStoreId = mainStoreId;
        region.latitude = lat;
        region.longitude = lng;
        if (tenant.regions == null) tenant.regions = new ArrayList<>();
        tenant.regions.add(region);
    }

    /** The store is in the region too (besides its main store). */
    public synchronized void addToRegion(String regionId, String storeId) {
        stores.get(storeId).regionId = regionId;
    }

    /** The tenant has no regions again, and its stores are in none. */
    public synchronized void removeRegions() {
        tenant.regions = null;
        stores.values().forEach(store -> store.regionId = null);
    }

    /**
     * One menu for all the tenant's stores (TENANT_MENU, 1 << 4): this store's, which every store sells; the customer
     * orders from it and picks the store in the cart. Null: each store its own menu again.
     */
    public synchronized void oneMenu(String storeId) {
        tenant.bitSettings = storeId != null ? tenant.bitSettings | 1 << 4 : tenant.bitSettings & ~(1 << 4);
        oneMenuStore = storeId;
    }

    /** The store's orders that hold their customer's review (Reviews/AddReview keeps each on its order). */
    List<OrderEndpoints.Order> reviewed(String storeId) {
        List<OrderEndpoints.Order> reviewed = new ArrayList<>();
        for (OrderEndpoints.Order order : server.part(OrderEndpoints.class).orders.values()) {
            if (order.orderReview != null && storeId != null && storeId.equals(order.storeId)) reviewed.add(order);
        }
        return reviewed;
    }

    /** The menu a store sells: a one-menu tenant's, else its own. */
    List<Category> menuOf(Store store) {
        return oneMenuStore != null ? stores.get(oneMenuStore).menu : store.menu;
    }

    /** Adds a delivery zone of a region: answered when that region (or no region) is asked for. */
    public synchronized void addRegionZone(String regionId, String id, int color, double[][] ring) {
        addZone(id, color, ring).regionId = regionId;
    }

    Category addCategory(Store store, String id, String name) {
        Category category = new Category();
        category.id = id;
        category.name = name;
        store.menu.add(category);
        return category;
    }

    Item addItem(Category category, String id, String name, String price) {
        Item item = new Item();
        item.menuItemId = id;
        item.categoryId = category.id;
        item.name = name;
        item.price = new BigDecimal(price);
        item.priceWithPromo = item.price;
        category.menuItems.add(item);
        return item;
    }

    Modifier addModifier(Item item, String id, String group, String name, String price, boolean optional, int min, int max) {
        Modifier modifier = new Modifier();
        modifier.relatedModifierId = id;
        modifier.name = name;
        modifier.price = new BigDecimal(price);
        modifier.priceWithPromo = modifier.price;
        modifier.groupId = group;
        modifier.groupIsOptional = optional;
        modifier.groupMinQuantity = min;
        modifier.groupMaxQuantity = max;
        modifier.maxQuantity = 1;
        modifier.displayOrder = item.relatedModifiers.size();
        item.relatedModifiers.add(modifier);
        return modifier;
    }

    Zone addZone(String id, int color, double[][] ring) {
        Zone zone = new Zone();
        zone.deliveryZoneId = id;
        zone.color = color;
        zone.ring = Arrays.asList(ring);
        zone.polygons.add(encodePolyline(zone.ring));
        zones.add(zone);
        return zone;
    }

    /** The encoded polyline format (five-decimal deltas, zig-zag, 5-bit chunks + 63). */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** The store as answered to a customer: with the tenant and the customer's favourite mark. */
    private Store answer(Store store, String customerId) {
        Store copy = StubServer.GSON.fromJson(StubServer.GSON.toJson(store), Store.class);
        copy.tenant = tenant;
        copy.isFavorite = customerId != null && favorites.getOrDefault(customerId, Set.of()).contains(store.id);
        // its rating: the average stars of its reviews (kept on its orders), as a share of five as the store screen reads it
        float stars = 0;
        int reviews = 0;
        for (OrderEndpoints.Order order : reviewed(store.id)) {
            JsonObject review = (JsonObject) order.orderReview;
            if (!review.has("vote") || review.get("vote").isJsonNull()) continue;
            stars += review.get("vote").getAsFloat();
            reviews++;
        }
        copy.rating = reviews == 0 ? 0 : stars / reviews / 5;
        return copy;
    }

    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** One PosFilter (selector, method code, value / multipleValues) applied to a store. */
    private boolean matches(Store store, JsonObject filter, String customerId) {
        String selector = filter.has("selector") && !filter.get("selector").isJsonNull() ? filter.get("selector").getAsString() : "";
        int method = filter.has("method") && !filter.get("method").isJsonNull() ? filter.get("method").getAsInt() : 0;
        List<String> values = new ArrayList<>();
        if (filter.has("value") && !filter.get("value").isJsonNull()) values.add(filter.get("value").getAsString());
        if (filter.has("multipleValues") && filter.get("multipleValues").isJsonArray()) {
            for (JsonElement v : filter.getAsJsonArray("multipleValues")) values.add(v.getAsString());
        }
        List<String> fieldValues = new ArrayList<>();
        switch (selector) {
            case "Name": fieldValues.add(store.name); break;
            case "StoreId": fieldValues.add(store.id); break;
            case "TenantId": fieldValues.add(tenant.tenantId); break;
            case "TenantAlias": fieldValues.add(tenant.alias); break;
            case "City": fieldValues.add(store.address.city); break;
            case "Street": fieldValues.add(store.address.street); break;
            case "ServiceType":
                for (ServiceType t : store.serviceTypes) if (t.isEnabled) fieldValues.add(String.valueOf(t.orderType));
                break;
            case "Favorite":
                fieldValues.add(customerId != null && favorites.getOrDefault(customerId, Set.of()).contains(store.id) ? "1" : "0");
                break;
            default:
                return true;
        }
        for (String field : fieldValues) {
            if (field == null) continue;
            String f = field.toLowerCase(Locale.ROOT);
            for (String value : values) {
                String v = value.toLowerCase(Locale.ROOT);
                boolean hit;
                switch (method) {
                    case 1: hit = f.contains(v); break;
                    case 11: hit = f.startsWith(v); break;
                    case 12: hit = f.endsWith(v); break;
                    default: hit = f.equals(v);
                }
                if (hit) return method != 13;
            }
        }
        return method == 13 || method == 3;
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.handle("GET", "Stores/GetTenant", call -> StubServer.ok(tenant));
        s.handle("POST", "Stores/GetFiltered", call -> {
            String customerId = call.customer();
            JsonObject body = call.json() != null ? call.json().getAsJsonObject() : new JsonObject();
            JsonArray filters = body.has("filters") && body.get("filters").isJsonArray() ? body.getAsJsonArray("filters") : new JsonArray();
            List<Store> found = new ArrayList<>();
            for (Store store : stores.values()) {
                // a filter whose relation is OR joins the next one in a group (name OR street); the groups are ANDed (AND the rest)
                boolean keep = true, or = false, group = false;
                for (JsonElement f : filters) {
                    JsonObject filter = f.getAsJsonObject();
                    boolean hit = matches(store, filter, customerId);
                    group = or ? group || hit : hit;
                    or = filter.has("relation") && !filter.get("relation").isJsonNull() && filter.get("relation").getAsInt() == 1;
                    if (!or) keep = keep && group;
                }
                if (keep && (!or || group)) found.add(store);
            }
            // a region asked for (GetStoresRequestDto.regionId) keeps its stores only
            if (body.has("regionId") && !body.get("regionId").isJsonNull()) found.removeIf(st -> !body.get("regionId").getAsString().equals(st.regionId));
            if (body.has("latitude") && !body.get("latitude").isJsonNull() && body.has("longitude") && !body.get("longitude").isJsonNull()) {
                double lat = body.get("latitude").getAsDouble(), lng = body.get("longitude").getAsDouble();
                Long max = body.has("maxDistance") && !body.get("maxDistance").isJsonNull() ? body.get("maxDistance").getAsLong() : null;
                found.removeIf(st -> max != null && max > 0 && distanceMeters(lat, lng, st.address.latitude, st.address.longitude) > max);
                found.sort(Comparator.comparingDouble(st -> distanceMeters(lat, lng, st.address.latitude, st.address.longitude)));
            }
            int skip = body.has("skip") && !body.get("skip").isJsonNull() ? body.get("skip").getAsInt() : 0;
            int take = body.has("take") && !body.get("take").isJsonNull() ? body.get("take").getAsInt() : found.size();
            List<Store> page = new ArrayList<>();
            for (int i = skip; i < Math.min(found.size(), skip + take); i++) page.add(answer(found.get(i), customerId));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("results", page);
            result.put("count", found.size());
            return StubServer.ok(result);
        });
        // A store's reviews (ReviewDto): those its customers left on its closed orders (Reviews/AddReview keeps each on
        // its order), newest order first, paged by skip and take, with their count.
        s.handle("POST", "Stores/GetReviews", call -> {
            String storeId = call.query("storeId");
            JsonObject body = call.json() != null ? call.json().getAsJsonObject() : new JsonObject();
            List<OrderEndpoints.Order> reviewed = reviewed(storeId);
            reviewed.sort(Comparator.comparing((OrderEndpoints.Order o) -> o.dateCreated).reversed());
            int skip = body.has("skip") && !body.get("skip").isJsonNull() ? body.get("skip").getAsInt() : 0;
            int take = body.has("take") && !body.get("take").isJsonNull() ? body.get("take").getAsInt() : reviewed.size();
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = skip; i < Math.min(reviewed.size(), skip + take); i++) {
                OrderEndpoints.Order order = reviewed.get(i);
                JsonObject kept = (JsonObject) order.orderReview;
                Map<String, Object> review = new LinkedHashMap<>();
                AccountEndpoints.Customer author = s.part(AccountEndpoints.class).customers.get(order.customerId);
                if (author != null) {
                    Map<String, Object> customer = new LinkedHashMap<>();
                    customer.put("firstName", author.firstName);
                    customer.put("lastName", author.lastName);
                    review.put("customer", customer);
                }
                review.put("message", kept.has("comment") && !kept.get("comment").isJsonNull() ? kept.get("comment").getAsString() : null);
                // the order's review gives stars (1..5); the store screen reads a review's vote as a share of its stars
                review.put("vote", kept.has("vote") && !kept.get("vote").isJsonNull() ? kept.get("vote").getAsFloat() / 5 : null);
                review.put("created", order.dateCreated);
                page.add(review);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("results", page);
            result.put("count", reviewed.size());
            return StubServer.ok(result);
        });
        s.handle("GET", "Stores/Get", call -> {
            Store store = stores.get(call.query("storeId"));
            if (store == null) return StubServer.error(204, "Store not found");
            return StubServer.ok(answer(store, call.customer()));
        });
        s.handle("GET", "Stores/GetMenu2", call -> {
            Store store = stores.get(call.query("storeId"));
            if (store == null) return StubServer.error(204, "Store not found");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("results", menuOf(store));
            return StubServer.ok(result);
        });
        s.handle("GET", "Stores/GetMenuUpdated", call -> {
            Store store = stores.get(call.query("storeId"));
            if (store == null) return StubServer.error(204, "Store not found");
            // the app reads ISO date-times with a literal Z (UTC)
            java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return StubServer.ok(Map.of("value", iso.format(store.menuUpdated)));
        });
        s.handle("POST", "Stores/GetTenantDeliveryZones", call -> {
            JsonObject body = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
            String regionId = body.has("regionId") && !body.get("regionId").isJsonNull() ? body.get("regionId").getAsString() : null;
            List<Zone> found = new ArrayList<>();
            for (Zone zone : zones) {
                if (regionId == null || zone.regionId == null || zone.regionId.equals(regionId)) found.add(zone);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("results", found);
            result.put("count", found.size());
            return StubServer.ok(result);
        });
        // A store's booked tables in a time (from: now when not given; to: the store's four hours after): its own bookings
        // and its placed orders' tables, each order's from its time (or its creation) for four hours.
        s.handle("POST", "Stores/GetReservations", call -> {
            JsonObject body = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
            Store store = stores.get(body.has("storeId") && !body.get("storeId").isJsonNull() ? body.get("storeId").getAsString() : "");
            if (store == null) return StubServer.error(204, "Store not found");
            long hours = 4 * 60 * 60 * 1000L;
            java.util.Date from = body.has("dateFrom") && !body.get("dateFrom").isJsonNull()
                    ? StubServer.GSON.fromJson(body.get("dateFrom"), java.util.Date.class) : new java.util.Date();
            java.util.Date to = body.has("dateTo") && !body.get("dateTo").isJsonNull()
                    ? StubServer.GSON.fromJson(body.get("dateTo"), java.util.Date.class) : new java.util.Date(from.getTime() + hours);
            List<Reservation> booked = new ArrayList<>(store.bookings);
            for (OrderEndpoints.Order order : s.part(OrderEndpoints.class).orders.values()) {
                if (!store.id.equals(order.storeId) || order.tableId == null || !Integer.valueOf(OrderEndpoints.STATUS_NEW).equals(order.orderStatus)) continue;
                Reservation reservation = new Reservation();
                reservation.orderId = order.orderId;
                reservation.tableIds.add(order.tableId);
                reservation.dateFrom = order.deliveryTime != null ? order.deliveryTime : order.dateCreated;
                reservation.dateTo = new java.util.Date(reservation.dateFrom.getTime() + hours);
                for (FloorPlan plan : store.floorPlans) {
                    for (Table table : plan.tables) if (table.tableId.equals(order.tableId)) reservation.planId = plan.planId;
                }
                booked.add(reservation);
            }
            String planId = body.has("planId") && !body.get("planId").isJsonNull() ? body.get("planId").getAsString() : null;
            booked.removeIf(r -> (planId != null && !planId.equals(r.planId)) || !r.dateFrom.before(to) || !r.dateTo.after(from));
            return StubServer.ok(Map.of("reservations", booked));
        });
        s.handle("POST", "Stores/AddToFavorite", call -> favorite(call, true));
        s.handle("POST", "Stores/RemoveFromFavorite", call -> favorite(call, false));
    }

    private StubServer.Reply favorite(StubServer.Call call, boolean add) {
        String customerId = call.requireCustomer();
        JsonObject body = call.json().getAsJsonObject();
        List<String> ids = new ArrayList<>();
        if (body.has("storeIds") && body.get("storeIds").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("storeIds")) ids.add(id.getAsString());
        }
        for (String id : ids) if (!stores.containsKey(id)) return StubServer.error(204, "Store not found");
        Set<String> mine = favorites.computeIfAbsent(customerId, k -> ConcurrentHashMap.newKeySet());
        if (add) mine.addAll(ids); else mine.removeAll(ids);
        Map<String, Object> result = new LinkedHashMap<>();
        List<Store> list = new ArrayList<>();
        for (String id : mine) list.add(answer(stores.get(id), customerId));
        result.put("results", list);
        return StubServer.ok(result);
    }
}
