/*
 * Stand-in for the app's backend, the parts of the home screen, news and messages (events): global/GetNewsList,
 * global/GetNews, events/GetFiltered, events/GetEvent, events/SetEventsRead. See StubServer for how to add endpoints.
 * News is published and events are sent to a customer through publishNews / sendEvent (the backend's operator side).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class HomeEndpoints implements StubServer.Endpoints {

    /** A news item as the backend holds it (NewsDto / NewsDetailsDto). */
    static final class News {
        String newsId;
        String tenantId;
        String title;
        String description;
        String body;
        Date publishDate;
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

    synchronized News publishNews(String tenantId, String title, String description, String body) {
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

    @Override
    public void register(StubServer s) {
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
            return item == null ? StubServer.error(404, "News not found") : StubServer.ok(item);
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
                    ? StubServer.error(404, "Event not found") : StubServer.ok(event);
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

    private static <T> Page<T> page(List<T> list, int skip, int take, boolean count) {
        Page<T> page = new Page<>();
        int from = Math.min(skip, list.size());
        page.results = new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(take, 0))));
        page.count = count ? list.size() : null;
        return page;
    }
}
