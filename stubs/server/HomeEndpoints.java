/*
 * Stand-in for the app's backend, the parts of the home screen, news and messages (events): Global/GetHomeScreenContent,
 * global/GetNewsList, global/GetNews, events/GetFiltered, events/GetEvent, events/SetEventsRead. See StubServer for how
 * to add endpoints. News is published, events are sent and points credited to a customer through publishNews /
 * sendEvent / creditPoints (the backend's operator side). The home screen is made of the blocks in layout, in order,
 * each filled from the data of the parts (stores, promos, news, the customer's points and card).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import containers.ContainerType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class HomeEndpoints implements StubServer.Endpoints {

    /** A news item as the backend holds it (NewsDto / NewsDetailsDto). */
    public static final class News {

        String newsId;
        String tenantId;
        String title;
        String description;
        String body;
        Date publishDate;

        public String newsId() {
            return newsId;
        }
    }

    /** An event (message) sent to one customer (MessageDto); type is the MessageType code. */
    static final class Event {
        String id;
        transient String customerId;
        transient String tenantId;
        String subject;
        String text;
        String htmlBody;
        int type;
        boolean isRead;
        Date created;
        Date sent;
    }

    /** A page of a list, as the backend answers it: {count, results}. */
    static final class Page<T> {
        Integer count;
        List<T> results;
    }

    final Map<String, News> news = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Double> points = new LinkedHashMap<>();
    final Map<String, String> cards = new LinkedHashMap<>();
    private final AtomicLong cardNumbers = new AtomicLong(7000000000L);
    /** The home screen's blocks in order; points, QR and personal promos are left out for a guest. */
    final List<ContainerType> layout = new ArrayList<>(List.of(ContainerType.TYPE_POINTS, ContainerType.TYPE_QR,
            ContainerType.TYPE_PROMO, ContainerType.TYPE_PERSONAL_PROMO, ContainerType.TYPE_NEWS,
            ContainerType.TYPE_CATEGORIES, ContainerType.TYPE_NEW_ITEM, ContainerType.TYPE_STORES, ContainerType.TYPE_MAIN_STORE,
            ContainerType.TYPE_SCAN_QR));
    private StubServer server;

    HomeEndpoints() {
        publishNews("tenant-1", "We are open", "New cafe on Tverskaya", "<p>Come and try our coffee.</p>");
    }

    synchronized double creditPoints(String customerId, double amount) {
        double balance = points.getOrDefault(customerId, 0d) + amount;
        points.put(customerId, balance);
        return balance;
    }

    /** The customer's whole points, as the order and the profile read them. */
    synchronized int balanceOf(String customerId) {
        return (int) Math.floor(points.getOrDefault(customerId, 0d));
    }

    /** The customer's loyalty card number, given on first use. */
    synchronized String cardOf(String customerId) {
        return cards.computeIfAbsent(customerId, id -> String.valueOf(cardNumbers.incrementAndGet()));
    }

    /**
     * The operator's switch of the customer app's home screen: the app settings' SHOW_HOME_SCREEN bit
     * (CustomerAppSettingsDto.bitSettings 1 << 2), for a tenant with one menu for all its stores (TENANT_MENU, 1 << 4),
     * which the app opens on its home screen rather than on a store; that menu is the main store's (storeSettings), the
     * first store here. Off again: back to the store list.
     */
    public synchronized void showHomeScreen(boolean show) {
        StartEndpoints.AppSettings settings = server.part(StartEndpoints.class).settings;
        StoreEndpoints stores = server.part(StoreEndpoints.class);
        StoreEndpoints.Tenant tenant = stores.tenant;
        settings.bitSettings = show ? settings.bitSettings | 1 << 2 : settings.bitSettings & ~(1 << 2);
        tenant.bitSettings = show ? tenant.bitSettings | 1 << 4 : tenant.bitSettings & ~(1 << 4);
        tenant.storeSettings = show ? Map.of("mainStoreId", stores.stores.keySet().iterator().next()) : null;
    }

    public synchronized News publishNews(String tenantId, String title, String description, String body) {
        News item = new News();
        item.newsId = UUID.randomUUID().toString();
        item.tenantId = tenantId;
        item.title = title;
        item.description = description;
        item.body = body;
        item.publishDate = new Date();
        news.put(item.newsId, item);
        return item;
    }

    synchronized Event sendEvent(String customerId, String tenantId, int type, String subject, String text) {
        Event event = new Event();
        event.id = UUID.randomUUID().toString();
        event.customerId = customerId;
        event.tenantId = tenantId;
        event.type = type;
        event.subject = subject;
        event.text = text;
        event.htmlBody = "<p>" + text + "</p>";
        event.created = new Date();
        event.sent = event.created;
        events.put(event.id, event);
        return event;
    }

    private static Map<String, Object> image(String imageId) {
        if (imageId == null) return null;
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("imageId", imageId);
        return image;
    }

    /** One block's content (the Content*Dto of its type), or null when there is nothing to show in it. */
    private Object content(ContainerType type, String customer, String storeId) {
        StoreEndpoints stores = server.part(StoreEndpoints.class);
        StoreEndpoints.Store store = storeId != null && stores.stores.containsKey(storeId) ? stores.stores.get(storeId)
                : stores.stores.values().stream().findFirst().orElse(null);
        Map<String, Object> content = new LinkedHashMap<>();
        switch (type) {
            case TYPE_POINTS:
                content.put("points", points.getOrDefault(customer, 0d));
                content.put("reservedPoints", 0d);
                content.put("showProfileQr", true);
                content.put("pointsList", new ArrayList<>());
                return content;
            case TYPE_QR:
                content.put("cardNo", cardOf(customer));
                content.put("size", 2);
                return content;
            case TYPE_PROMO: {
                List<Object> list = new ArrayList<>();
                for (PromoEndpoints.Promo promo : server.part(PromoEndpoints.class).open(storeId)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("image", promo.imageDto);
                    item.put("name", promo.name);
                    item.put("itemId", promo.couponId);
                    list.add(item);
                }
                return list.isEmpty() ? null : list;
            }
            case TYPE_PERSONAL_PROMO: {
                List<Object> list = new ArrayList<>();
                for (PromoEndpoints.Promo promo : server.part(PromoEndpoints.class).personal(customer)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("couponId", promo.couponId);
                    item.put("name", promo.name);
                    item.put("description", promo.description);
                    item.put("image", promo.imageDto);
                    if (!promo.relevantSetItems.isEmpty()) {
                        item.put("boughQty", promo.relevantSetItems.get(0).boughtQty);
                        item.put("qty", promo.relevantSetItems.get(0).qty);
                    }
                    list.add(item);
                }
                return list.isEmpty() ? null : list;
            }
            case TYPE_NEWS: {
                List<Object> list = new ArrayList<>();
                List<News> sorted = new ArrayList<>(news.values());
                sorted.sort(Comparator.comparing((News n) -> n.publishDate).reversed());
                for (News item : sorted) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", item.newsId);
                    entry.put("publishDate", StubServer.GSON.toJsonTree(item.publishDate).getAsString());
                    entry.put("name", item.title);
                    entry.put("image", null);
                    list.add(entry);
                }
                return list.isEmpty() ? null : list;
            }
            case TYPE_CATEGORIES: {
                if (store == null || store.menu.isEmpty()) return null;
                List<Object> items = new ArrayList<>();
                for (StoreEndpoints.Category category : store.menu) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", category.name);
                    item.put("itemId", category.id);
                    item.put("image", null);
                    items.add(item);
                }
                content.put("items", items);
                content.put("itemsPerRow", 3d);
                return content;
            }
            case TYPE_STORES:
                if (store == null) return null;
                content.put("openedStores", (double) stores.stores.size());
                content.put("image", null);
                content.put("latitude", store.address.latitude);
                content.put("longitude", store.address.longitude);
                return content;
            case TYPE_MAIN_STORE:
                // the button into the store's menu, with the store's picture (the stores here have none)
                if (store == null) return null;
                content.put("imageId", null);
                return content;
            case TYPE_NEW_ITEM:
                // the store's new items card, where the store shows new items (its image: none here)
                if (store == null || !Boolean.TRUE.equals(store.showNewItems)) return null;
                content.put("imageId", null);
                return content;
            case TYPE_SCAN_QR:
                // the entry into the scanner, for a store's code in the venue: nothing to fill in
                return content;
            default:
                return null;
        }
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.handle("GET", "Global/GetHomeScreenContent", call -> {
            String customer = call.customer();
            String storeId = call.query("storeId");
            List<Map<String, Object>> blocks = new ArrayList<>();
            synchronized (this) {
                for (ContainerType type : layout) {
                    boolean personal = type == ContainerType.TYPE_POINTS || type == ContainerType.TYPE_QR
                            || type == ContainerType.TYPE_PERSONAL_PROMO;
                    if (personal && customer == null) continue;
                    Object content = content(type, customer, storeId == null || storeId.isEmpty() ? null : storeId);
                    if (content == null) continue;
                    Map<String, Object> block = new LinkedHashMap<>();
                    block.put("containerType", type.getContainerId());
                    block.put("content", content);
                    blocks.add(block);
                }
            }
            return StubServer.ok(page(blocks, 0, blocks.size(), true));
        });
        s.handle("GET", "global/GetNewsList", call -> {
            String tenantId = call.query("tenantId");
            List<News> list = new ArrayList<>();
            synchronized (this) {
                for (News item : news.values()) {
                    if (tenantId == null || tenantId.isEmpty() || tenantId.equals(item.tenantId)) list.add(item);
                }
            }
            list.sort(Comparator.comparing((News n) -> n.publishDate).reversed());
            return StubServer.ok(page(list, 0, list.size(), true));
        });
        s.handle("GET", "global/GetNews", call -> {
            News item;
            synchronized (this) {
                item = news.get(call.query("newsId"));
            }
            return item == null ? StubServer.error(801, "News not found") : StubServer.ok(item);
        });
        s.handle("POST", "events/GetFiltered", call -> {
            String customer = call.requireCustomer();
            JsonObject body = call.json().getAsJsonObject();
            List<Event> list = new ArrayList<>();
            synchronized (this) {
                for (Event event : events.values()) {
                    if (customer.equals(event.customerId) && matches(event, body.get("filters"))) list.add(event);
                }
            }
            boolean oldestFirst = false;
            JsonElement sorts = body.get("sortFilters");
            if (sorts != null && sorts.isJsonArray() && sorts.getAsJsonArray().size() > 0) {
                JsonElement desc = sorts.getAsJsonArray().get(0).getAsJsonObject().get("desc");
                oldestFirst = desc != null && !desc.getAsBoolean();
            }
            Comparator<Event> byCreated = Comparator.comparing((Event e) -> e.created);
            list.sort(oldestFirst ? byCreated : byCreated.reversed());
            int skip = body.has("skip") ? body.get("skip").getAsInt() : 0;
            int take = body.has("take") ? body.get("take").getAsInt() : list.size();
            boolean count = body.has("count") && body.get("count").getAsBoolean();
            return StubServer.ok(page(list, skip, take, count));
        });
        s.handle("GET", "events/GetEvent", call -> {
            String customer = call.requireCustomer();
            Event event;
            synchronized (this) {
                event = events.get(call.query("eventId"));
            }
            return event == null || !customer.equals(event.customerId)
                    ? StubServer.error(801, "Event not found") : StubServer.ok(event);
        });
        s.handle("POST", "events/SetEventsRead", call -> {
            String customer = call.requireCustomer();
            JsonElement ids = call.json().getAsJsonObject().get("eventIds");
            synchronized (this) {
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        Event event = events.get(id.getAsString());
                        if (event != null && customer.equals(event.customerId)) event.isRead = true;
                    }
                }
            }
            return StubServer.ok(null);
        });
    }

    /** The request's EQUALS filters on IsRead, TenantId and Type ("0"/"1" for read marks). */
    private static boolean matches(Event event, JsonElement filters) {
        if (filters == null || !filters.isJsonArray()) return true;
        for (JsonElement f : filters.getAsJsonArray()) {
            JsonObject filter = f.getAsJsonObject();
            String selector = filter.has("selector") ? filter.get("selector").getAsString() : "";
            String value = filter.has("value") && !filter.get("value").isJsonNull() ? filter.get("value").getAsString() : null;
            if (value == null) continue;
            if (selector.equalsIgnoreCase("IsRead") && !value.equals(event.isRead ? "1" : "0")) return false;
            if (selector.equalsIgnoreCase("TenantId") && !value.equals(event.tenantId)) return false;
            if (selector.equalsIgnoreCase("Type") && !value.equals(String.valueOf(event.type))) return false;
        }
        return true;
    }

    static <T> Page<T> page(List<T> list, int skip, int take, boolean count) {
        Page<T> page = new Page<>();
        int from = Math.min(skip, list.size());
        page.results = new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(take, 0))));
        page.count = count ? list.size() : null;
        return page;
    }

    /** creditPoints to the customer who signs in with this login (the operator finds the account by phone). */
    public double creditPointsTo(String login, double amount) {
        return creditPoints(server.part(AccountEndpoints.class).customerOf(login).id, amount);
    }

    /** The loyalty card number of the customer who signs in with this phone or e-mail (given on first use), or null. */
    public synchronized String cardNumberOf(String login) {
        AccountEndpoints.Customer customer = server.part(AccountEndpoints.class).customerOf(login);
        return customer == null ? null : cardOf(customer.id);
    }
}
