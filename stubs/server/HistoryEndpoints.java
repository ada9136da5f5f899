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

final class HistoryEndpoints implements StubServer.Endpoints {

    static final int STATUS_CLOSED = 11;
    static final int NOT_REVIEWABLE = 330;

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

    synchronized void close(String orderId) {
        orders().orders.get(orderId).orderStatus = STATUS_CLOSED;
    }

    synchronized void askReviewOnMap(String text, String service) {
        reviewOnMapText = text;
        reviewOnMapServices.put(service.equals("DOUBLE_GIS") ? "doubleGis" : service.equals("GOOGLE_MAPS") ? "googleMaps"
                : service.equals("TRIP_ADVISOR") ? "tripAdvisor" : service.equals("GOOGLE_REVIEWS") ? "googleReviews"
                : "yandex", service);
    }

    /** A copy of the order with its store, as the history list shows it (OrderDto.store). */
    private OrderEndpoints.Order withStore(OrderEndpoints.Order order) {
        OrderEndpoints.Order copy = StubServer.GSON.fromJson(StubServer.GSON.toJson(order), OrderEndpoints.Order.class);
        copy.store = server.part(StoreEndpoints.class).stores.get(order.storeId);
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
            if (order == null || !customer.equals(order.customerId)) return StubServer.error(404, "Order not found");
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
