/*
 * Stand-in for the app's backend, the order history and reviews part: Orders/GetHistory (the customer's placed
 * orders, newest first, paged by offset and count), Reviews/GetQuestions (the questions of a store's review form) and
 * Reviews/AddReview (one review per closed order, kept on the order that Orders/GetOrder answers). The orders are the
 * order part's; the operator closes one with close(orderId) and may ask happy reviewers for a review on the maps
 * with askReviewOnMap. See StubServer for how to add endpoints.
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class HistoryEndpoints implements StubServer.Endpoints {

    static final int STATUS_CLOSED = 11;
    static final int NOT_REVIEWABLE = 320;

    /** A review question (OrderReviewQuestionDto). */
    static final class Question {
        String questionId;
        String text;
        Integer vote;

        Question(String questionId, String text) {
            this.questionId = questionId;
            this.text = text;
        }
    }

    final List<Question> questions = new ArrayList<>(List.of(
            new Question("q-1", "How was the food?"), new Question("q-2", "How was the service?")));
    /** Text and services (ReviewService names) of the request for a review on the maps; none while text is null. */
    String reviewOnMapText;
    final Map<String, String> reviewOnMapServices = new LinkedHashMap<>();
    private StubServer server;

    private OrderEndpoints orders() {
        return server.part(OrderEndpoints.class);
    }

    private final AtomicLong pastNumbers = new AtomicLong(500);

    /**
     * The operator's record of orders the customer (by phone) placed before: count orders at the first store, each of
     * its first menu item, placed a minute apart, the last one now. Returns their ids, oldest first.
     */
    public synchronized List<String> addPlacedOrders(String phone, int count) {
        String customerId = null;
        for (AccountEndpoints.Customer customer : server.part(AccountEndpoints.class).customers.values()) {
            if (phone.equals(customer.phone)) customerId = customer.id;
        }
        if (customerId == null) throw new IllegalArgumentException("no customer with the phone " + phone);
        StoreEndpoints.Store store = server.part(StoreEndpoints.class).stores.values().iterator().next();
        StoreEndpoints.Item menuItem = store.menu.get(0).menuItems.get(0);
        List<String> ids = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            OrderEndpoints.Order order = new OrderEndpoints.Order();
            order.orderId = UUID.randomUUID().toString();
            order.customerId = customerId;
            order.storeId = store.id;
            order.number = pastNumbers.incrementAndGet();
            order.orderType = 3;
            order.orderStatus = OrderEndpoints.STATUS_NEW;
            order.dateCreated = new java.util.Date(now - (count - 1 - i) * 60_000L);
            OrderEndpoints.Item item = new OrderEndpoints.Item();
            item.orderItemId = UUID.randomUUID().toString();
            item.menuItemId = menuItem.menuItemId;
            item.name = menuItem.name;
            item.quantity = 1;
            item.basePrice = menuItem.price;
            item.price = menuItem.price;
            item.totalPrice = menuItem.price;
            order.orderItems.add(item);
            order.subTotal = menuItem.price;
            order.subTotalWithoutDelivery = menuItem.price;
            order.amount = menuItem.price;
            orders().orders.put(order.orderId, order);
            ids.add(order.orderId);
        }
        return ids;
    }

    /** The order's number, as the app shows it. */
    public String numberOf(String orderId) {
        return String.valueOf(orders().orders.get(orderId).number);
    }

    /** The review kept on the order (as Reviews/AddReview received it), or null. */
    public synchronized JsonObject reviewOf(String orderId) {
        return (JsonObject) orders().orders.get(orderId).orderReview;
    }

    public synchronized void close(String orderId) {
        orders().orders.get(orderId).orderStatus = STATUS_CLOSED;
    }

    synchronized void askReviewOnMap(String text, String service) {
        reviewOnMapText = text;
        reviewOnMapServices.put(service.equals("DOUBLE_GIS") ? "doubleGis" : service.equals("GOOGLE_MAPS") ? "googleMaps"
                : service.equals("TRIP_ADVISOR") ? "tripAdvisor" : service.equals("GOOGLE_REVIEWS") ? "googleReviews"
                : "yandex", service);
    }

    /** A copy of the order with its store and the store's tenant, as the history list shows it (OrderDto.store). */
    private OrderEndpoints.Order withStore(OrderEndpoints.Order order) {
        OrderEndpoints.Order copy = StubServer.GSON.fromJson(StubServer.GSON.toJson(order), OrderEndpoints.Order.class);
        StoreEndpoints stores = server.part(StoreEndpoints.class);
        StoreEndpoints.Store store = StubServer.GSON.fromJson(StubServer.GSON.toJson(stores.stores.get(order.storeId)), StoreEndpoints.Store.class);
        store.tenant = stores.tenant;
        copy.store = store;
        copy.orderType = OrderEndpoints.historyType(order.orderType);
        return copy;
    }

    private static Integer intOf(String value) {
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.handle("GET", "Orders/GetHistory", call -> {
            String customer = call.requireCustomer();
            List<OrderEndpoints.Order> list = new ArrayList<>();
            for (OrderEndpoints.Order order : orders().orders.values()) {
                if (customer.equals(order.customerId) && order.orderStatus != OrderEndpoints.STATUS_DRAFT) list.add(withStore(order));
            }
            list.sort(Comparator.comparing((OrderEndpoints.Order o) -> o.dateCreated)
                    .thenComparing(o -> o.number, Comparator.nullsFirst(Comparator.naturalOrder())).reversed());
            Integer offset = intOf(call.query("offset"));
            Integer count = intOf(call.query("count"));
            return StubServer.ok(HomeEndpoints.page(list, offset == null ? 0 : offset, count == null ? list.size() : count, true));
        });
        s.handle("GET", "Reviews/GetQuestions", call -> {
            Map<String, Object> result = new LinkedHashMap<>();
            synchronized (this) {
                result.put("results", new ArrayList<>(questions));
            }
            return StubServer.ok(result);
        });
        s.handle("POST", "Reviews/AddReview", call -> {
            String customer = call.requireCustomer();
            JsonObject review = call.json().getAsJsonObject();
            String orderId = review.has("orderId") && !review.get("orderId").isJsonNull() ? review.get("orderId").getAsString() : null;
            OrderEndpoints.Order order = orderId != null ? orders().orders.get(orderId) : null;
            if (order == null || !customer.equals(order.customerId)) return StubServer.error(307, "Order not found");
            Map<String, Object> result = new LinkedHashMap<>();
            synchronized (this) {
                if (order.orderStatus != STATUS_CLOSED || order.orderReview != null) {
                    return StubServer.error(NOT_REVIEWABLE, "The order can't be reviewed");
                }
                order.orderReview = review;
                int vote = review.has("vote") && !review.get("vote").isJsonNull() ? review.get("vote").getAsInt() : 0;
                Map<String, Object> onMap = null;
                if (reviewOnMapText != null && vote >= 4) {
                    onMap = new LinkedHashMap<>(reviewOnMapServices);
                    onMap.put("textForRequestReviewOnMap", reviewOnMapText);
                }
                result.put("requestReviewOnMap", onMap);
            }
            return StubServer.ok(result);
        });
    }
}
