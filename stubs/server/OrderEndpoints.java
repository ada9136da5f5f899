/*
 * Stand-in for the app's backend, the orders and payment part: Orders/CreateOrUpdate (sync), GetSyncResponse, GetOrder,
 * Checkout, CancelOrder, RepeatOrder, GetAvailableFreeItems, ApplyPoints, IsNewOrderPaid, UpdatePaymentProperties, TryPay, SavePayment, CancelPayment,
 * and the card bindings of Account/*PaymentProcessorBinding(s). Orders are priced from the stores part's menus.
 * GetOrder answers as the history API does (historyAnswer: its order type numbering, qty, the delivery address the order was
 * placed with, its table), the rest as the order screen reads.
 * The payment gateway is a plain stand-in (Gateway): it answers unpaid unless a test's own call sets approve.
 * TryPay takes a draft too (the order screen pays its synced draft online): paid, it is placed as Checkout places it.
 * An SBP TryPay answers the order's payment link (paid in a bank app, so the order stays unpaid); the SBP widget's
 * list of member banks (v1/members/qr, reached through the setting "sbp.url") is a plain stand-in too.
 * See StubServer for how to add endpoints.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class OrderEndpoints implements StubServer.Endpoints {

    static final int STATUS_DRAFT = 0, STATUS_NEW = 1, STATUS_CANCELED = 10;
    static final int PAYMENT_UNPAID = 1, PAYMENT_PAID = 2;

    /**
     * The backend's error codes for the gateway's refusals, in the app's numbering (PosErrorCode, which shows its own
     * texts for them): a card that can't be bound (BINDING_ERROR) and a declined operation (PAYMENT_OPERATION_DECLINED).
     */
    static final int BINDING_ERROR = 609, PAYMENT_DECLINED = 613;
    /** A promo code that no open promo holds (PosErrorCode.PROMO_CODE_NOT_FOUND, which the app words as Promo code not found). */
    static final int PROMO_CODE_NOT_FOUND = 904;
    /** The backend's refusal of points the order can't take (PosErrorCode.WRONG_POINTS_AMOUNT). */
    static final int WRONG_POINTS_AMOUNT = 330;

    /** The payment gateway behind TryPay: it declines (the order stays unpaid) unless approve is set. */
    static final class Gateway {
        volatile boolean approve;
    }

    static final class Modifier {
        String modifierId;
        BigDecimal price;
        Integer quantity;
    }

    static final class Item {
        String orderItemId;
        String menuItemId;
        String name;
        String note;
        Integer quantity;
        BigDecimal basePrice;
        BigDecimal price;
        BigDecimal totalPrice;
        List<Modifier> relatedModifiers = new ArrayList<>();
        List<Modifier> commonModifiers = new ArrayList<>();
    }

    /** A free item the order takes under the store's offer (GiftItemResponseDto). */
    static final class FreeItem {
        String orderItemId;
        String freeMenuItemId;
        String name;
        String promoId;
        Integer quantity;
    }

    /** An order as the backend keeps it; answered as SyncOrderResponseDto / HistoryDetailedOrderDto. */
    static final class Order {
        String orderId;
        transient String customerId;
        transient String storeId;
        Long number;
        Integer orderType;
        Integer wantPayBy;
        Integer orderStatus = STATUS_DRAFT;
        Integer paymentStatus = PAYMENT_UNPAID;
        List<Item> orderItems = new ArrayList<>();
        List<Object> serviceItems = new ArrayList<>();
        List<FreeItem> selectedFreeOrderItems = new ArrayList<>();
        List<Object> promoCodes = new ArrayList<>();
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal subTotalWithoutDelivery = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal tips = BigDecimal.ZERO;
        String note;
        String tableId;
        Integer partySize;
        /** The note a cash customer pays with, for the change (the order screen's Change from). */
        BigDecimal changeFrom;
        String deliveryAddressId;
        /** The customer's saved address under deliveryAddressId as the order was placed with it (GetOrder's deliveryAddress). */
        transient JsonObject deliveryAddress;
        Date deliveryTime;
        Date dateCreated = new Date();
        Object store;
        Object orderReview;
        Boolean orderCannotBeProcessed = false;
        Boolean canUsePromoCode = true;
        Integer maxFreeOrderItems = 0;
        Integer pointsSpent = 0;
        Integer maxPointsUsableForOrder = 0;
        BigDecimal totalTaxes = BigDecimal.ZERO;
        BigDecimal totalDiscounts = BigDecimal.ZERO;
        BigDecimal serviceFee = BigDecimal.ZERO;
        BigDecimal surcharge = BigDecimal.ZERO;
        Integer pointsEarned = 0;
    }

    static final class Binding {
        String bindingId;
        String maskedPan;
        Integer processorType;
        String paymentProcessorHash;
        transient String customerId;
    }

    final Gateway gateway = new Gateway();
    final Map<String, Order> orders = new ConcurrentHashMap<>();
    final Map<String, Binding> bindings = new ConcurrentHashMap<>();
    private final AtomicLong numbers = new AtomicLong(1000);
    private StubServer server;

    private StoreEndpoints stores() {
        return server.part(StoreEndpoints.class);
    }

    private StoreEndpoints.Item findMenuItem(StoreEndpoints.Store store, String menuItemId) {
        for (StoreEndpoints.Category category : stores().menuOf(store)) {
            for (StoreEndpoints.Item item : category.menuItems) {
                if (item.menuItemId.equals(menuItemId)) return item;
            }
        }
        return null;
    }

    private static StoreEndpoints.Modifier findModifier(List<StoreEndpoints.Modifier> modifiers, String id) {
        for (StoreEndpoints.Modifier m : modifiers) {
            if (m.relatedModifierId.equals(id)) return m;
            StoreEndpoints.Modifier child = findModifier(m.children, id);
            if (child != null) return child;
        }
        return null;
    }

    private static int intOf(JsonObject o, String name, int fallback) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : fallback;
    }

    private static String stringOf(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** Prices the request's items from the store's menu: (item price + modifiers) times quantity. */
    private void applyRequest(Order order, JsonObject body) {
        StoreEndpoints.Store store = stores().stores.get(order.storeId);
        List<PromoEndpoints.Promo> promos = promosOf(order, body);
        List<Item> items = new ArrayList<>();
        BigDecimal subTotal = BigDecimal.ZERO;
        if (body.has("orderItems") && body.get("orderItems").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("orderItems")) {
                JsonObject request = e.getAsJsonObject();
                StoreEndpoints.Item menuItem = findMenuItem(store, stringOf(request, "menuItemId"));
                if (menuItem == null) throw new StubServer.Failure(400, 302, "Menu item not found");
                Item item = new Item();
                item.orderItemId = stringOf(request, "orderItemId") != null ? stringOf(request, "orderItemId") : UUID.randomUUID().toString();
                item.menuItemId = menuItem.menuItemId;
                item.name = menuItem.name;
                item.note = stringOf(request, "note");
                item.quantity = intOf(request, "quantity", 1);
                item.basePrice = menuItem.priceWithPromo;
                BigDecimal unit = menuItem.priceWithPromo;
                if (request.has("relatedModifiers") && request.get("relatedModifiers").isJsonArray()) {
                    for (JsonElement m : request.getAsJsonArray("relatedModifiers")) {
                        JsonObject mr = m.getAsJsonObject();
                        StoreEndpoints.Modifier modifier = findModifier(menuItem.relatedModifiers, stringOf(mr, "modifierId"));
                        if (modifier == null) throw new StubServer.Failure(400, 303, "Modifier not found");
                        Modifier priced = new Modifier();
                        priced.modifierId = modifier.relatedModifierId;
                        priced.price = modifier.priceWithPromo;
                        priced.quantity = intOf(mr, "quantity", 1);
                        unit = unit.add(modifier.priceWithPromo.multiply(BigDecimal.valueOf(priced.quantity)));
                        item.relatedModifiers.add(priced);
                    }
                }
                item.price = unit;
                item.totalPrice = unit.multiply(BigDecimal.valueOf(item.quantity));
                subTotal = subTotal.add(item.totalPrice);
                items.add(item);
            }
        }
        order.orderItems = items;
        order.orderType = intOf(body, "orderType", order.orderType != null ? order.orderType : StoreEndpoints.ORDER_TAKE_OUT);
        if (body.has("wantPayBy") && !body.get("wantPayBy").isJsonNull()) order.wantPayBy = body.get("wantPayBy").getAsInt();
        order.note = stringOf(body, "note");
        order.tableId = stringOf(body, "tableId");
        order.deliveryAddressId = stringOf(body, "deliveryAddressId");
        if (body.has("partySize") && !body.get("partySize").isJsonNull()) order.partySize = body.get("partySize").getAsInt();
        order.deliveryTime = body.has("deliveryTime") && !body.get("deliveryTime").isJsonNull() ? StubServer.GSON.fromJson(body.get("deliveryTime"), Date.class) : null;
        order.changeFrom = body.has("changeFrom") && !body.get("changeFrom").isJsonNull() ? body.get("changeFrom").getAsBigDecimal() : null;
        BigDecimal delivery = order.orderType == StoreEndpoints.ORDER_DELIVERY && store.deliveryPrice != null ? store.deliveryPrice : BigDecimal.ZERO;
        order.subTotalWithoutDelivery = subTotal;
        order.subTotal = subTotal.add(delivery);
        takeFreeItems(order, store, body);
        giveTo(order, promos);
        applyPoints(order, order.pointsSpent);
    }

    /**
     * The store's free items offer: an order from its minimum earns up to its number of them (maxFreeOrderItems); of
     * the free items the customer chose (selectedFreeOrderItems) those on offer are kept, as far as the order earns them.
     */
    private void takeFreeItems(Order order, StoreEndpoints.Store store, JsonObject body) {
        StoreEndpoints.FreeItems offer = store.freeItems;
        order.maxFreeOrderItems = offer != null && order.subTotal.compareTo(offer.minSubTotal) >= 0 ? offer.maxItems : 0;
        List<FreeItem> kept = new ArrayList<>();
        int count = 0;
        JsonElement chosen = body.get("selectedFreeOrderItems");
        for (int i = 0; chosen != null && chosen.isJsonArray() && i < chosen.getAsJsonArray().size(); i++) {
            JsonObject request = chosen.getAsJsonArray().get(i).getAsJsonObject();
            FreeItem item = new FreeItem();
            item.freeMenuItemId = stringOf(request, "freeMenuItemId");
            item.quantity = intOf(request, "quantity", 1);
            StoreEndpoints.Item menuItem = findMenuItem(store, item.freeMenuItemId);
            if (offer == null || menuItem == null || !offer.menuItemIds.contains(item.freeMenuItemId) || count + item.quantity > order.maxFreeOrderItems) continue;
            item.orderItemId = stringOf(request, "orderItemId") != null ? stringOf(request, "orderItemId") : UUID.randomUUID().toString();
            item.name = menuItem.name;
            item.promoId = offer.promoId;
            count += item.quantity;
            kept.add(item);
        }
        order.selectedFreeOrderItems = kept;
    }

    /** The promos of the request's promo codes (their coupon ids), each open at the order's store now; a code none holds is refused. */
    private List<PromoEndpoints.Promo> promosOf(Order order, JsonObject body) {
        List<PromoEndpoints.Promo> promos = new ArrayList<>();
        if (!body.has("promoCodes") || !body.get("promoCodes").isJsonArray()) return promos;
        for (JsonElement code : body.getAsJsonArray("promoCodes")) {
            PromoEndpoints.Promo promo = server.part(PromoEndpoints.class).byCode(code.getAsString(), order.storeId);
            if (promo == null) throw new StubServer.Failure(400, PROMO_CODE_NOT_FOUND, "Promo code not found");
            promos.add(promo);
        }
        return promos;
    }

    /** The order keeps the promos' codes (PromoCodeResponseDto) and what they take off its amount (totalDiscounts). */
    private static void giveTo(Order order, List<PromoEndpoints.Promo> promos) {
        order.promoCodes = new ArrayList<>();
        order.totalDiscounts = BigDecimal.ZERO;
        for (PromoEndpoints.Promo promo : promos) {
            order.promoCodes.add(Map.of("promoCode", promo.couponId));
            order.totalDiscounts = order.totalDiscounts.add(PromoEndpoints.discountOn(promo, order.subTotalWithoutDelivery.subtract(order.totalDiscounts)));
        }
    }

    /**
     * The most points the order can take: the store's share of the items (Store.pointsPercent), no more than the
     * customer holds (the balance the home part keeps); none for a guest.
     */
    private int maxPoints(Order order, StoreEndpoints.Store store) {
        if (order.customerId == null) return 0;
        int share = order.subTotalWithoutDelivery.multiply(BigDecimal.valueOf(store.pointsPercent)).divide(BigDecimal.valueOf(100)).intValue();
        return Math.min(share, server.part(HomeEndpoints.class).balanceOf(order.customerId));
    }

    /** The points spent on the order (as far as it can take them) pay that much of its amount. */
    private void applyPoints(Order order, int points) {
        order.maxPointsUsableForOrder = maxPoints(order, stores().stores.get(order.storeId));
        order.pointsSpent = Math.min(points, order.maxPointsUsableForOrder);
        order.amount = order.subTotal.subtract(BigDecimal.valueOf(order.pointsSpent)).subtract(order.totalDiscounts != null ? order.totalDiscounts : BigDecimal.ZERO);
    }

    /** Opening hours as the backend sends them (seconds from Monday 00:00 UTC): Monday to Saturday, and Sunday. */
    private static List<Map<String, Object>> allWeek() {
        List<Map<String, Object>> periods = new ArrayList<>();
        long day = 24 * 60 * 60;
        for (long[] fromTo : new long[][] {{0, 6 * day - 60}, {6 * day, 7 * day - 60}}) {
            Map<String, Object> period = new LinkedHashMap<>();
            period.put("secondsInWeekFrom", fromTo[0]);
            period.put("secondsInWeekTo", fromTo[1]);
            periods.add(period);
        }
        return periods;
    }

    private Order answer(Order order) {
        StoreEndpoints.Store store = stores().stores.get(order.storeId);
        Order copy = StubServer.GSON.fromJson(StubServer.GSON.toJson(order), Order.class);
        // as a JSON tree: read back as plain objects, the store's whole numbers would become decimals ("3.0")
        JsonObject full = StubServer.GSON.toJsonTree(store).getAsJsonObject();
        full.add("tenant", StubServer.GSON.toJsonTree(stores().tenant));
        copy.store = full;
        return copy;
    }

    /**
     * The order types in the history API's numbering (OrderDetailViewModel names them by it: 1 to go, 3 delivery,
     * 4 on a table, 5 bar, 6 taxi, 7 quick), from the order screen's numbering the orders are kept in
     * (OrderDto.OrderType: 1 dine-in, 3 take-out, 4 delivery, 5 quick, 6 bar, 7 drive-thru).
     */
    static Integer historyType(Integer orderType) {
        if (orderType == null) return null;
        switch (orderType) {
            case 3: return 1;
            case 4: return 3;
            case 1: return 4;
            case 6: return 5;
            case 7: return 6;
            case 5: return 7;
            default: return orderType;
        }
    }

    /** The order as the history API answers it (HistoryDetailedOrderDto): its type in that numbering, each item's quantity as qty. */
    private JsonObject historyAnswer(Order order) {
        JsonObject answer = StubServer.GSON.toJsonTree(answer(order)).getAsJsonObject();
        if (order.orderType != null) answer.addProperty("orderType", historyType(order.orderType));
        answer.add("deliveryAddress", order.deliveryAddress);
        // the table it is for, as the store's floor plan has it
        for (StoreEndpoints.FloorPlan plan : stores().stores.get(order.storeId).floorPlans) {
            for (StoreEndpoints.Table table : plan.tables) if (table.tableId.equals(order.tableId)) answer.add("table", StubServer.GSON.toJsonTree(table));
        }
        for (JsonElement item : answer.getAsJsonArray("orderItems")) {
            JsonElement quantity = item.getAsJsonObject().remove("quantity");
            if (quantity != null) item.getAsJsonObject().add("qty", quantity);
        }
        return answer;
    }

    /** The draft becomes a placed order under the next number (checked out, or paid online from the order screen). */
    private void place(Order order) {
        order.orderStatus = STATUS_NEW;
        order.number = numbers.incrementAndGet();
        if (order.pointsSpent > 0) server.part(HomeEndpoints.class).creditPoints(order.customerId, -order.pointsSpent);
        AccountEndpoints.Customer customer = order.customerId == null ? null : server.part(AccountEndpoints.class).customers.get(order.customerId);
        for (JsonObject address : customer == null ? List.<JsonObject>of() : customer.addresses) {
            if (address.get("customerAddressId").getAsString().equals(order.deliveryAddressId)) order.deliveryAddress = address.deepCopy();
        }
    }

    private Order requireOrder(StubServer.Call call, String orderId) {
        Order order = orderId != null ? orders.get(orderId) : null;
        if (order == null) throw new StubServer.Failure(404, 307, "Order not found");
        String customer = call.customer();
        if (order.customerId != null && !order.customerId.equals(customer)) throw new StubServer.Failure(404, 307, "Order not found");
        return order;
    }

    @Override
    public void register(StubServer s) {
        server = s;
        // The stores part's stores come without opening hours (closed at any time, so no order passes the app's
        // check): until that part gives them their own, they are open all week.
        for (StoreEndpoints.Store store : stores().stores.values()) {
            if (store.openHours.isEmpty()) store.openHours.addAll(allWeek());
        }
        s.handle("POST", "Orders/CreateOrUpdate", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String orderId = stringOf(body, "orderId");
            Order order = orderId != null ? orders.get(orderId) : null;
            if (order == null) {
                String storeId = stringOf(body, "storeId");
                if (storeId == null || !stores().stores.containsKey(storeId)) return StubServer.error(204, "Store not found");
                order = new Order();
                order.orderId = orderId != null ? orderId : UUID.randomUUID().toString();
                order.storeId = storeId;
                order.customerId = call.customer();
            } else if (order.orderStatus != STATUS_DRAFT) {
                return StubServer.error(320, "Invalid order status");
            } else if (stores().stores.containsKey(stringOf(body, "storeId"))) {
                order.storeId = stringOf(body, "storeId"); // the draft moved to the store the customer chose
            }
            applyRequest(order, body);
            orders.put(order.orderId, order);
            return StubServer.ok(answer(order));
        });
        s.handle("GET", "Orders/GetSyncResponse", call -> StubServer.ok(answer(requireOrder(call, call.query("orderId")))));
        s.handle("GET", "Orders/GetOrder", call -> StubServer.ok(historyAnswer(requireOrder(call, call.query("orderId")))));
        s.handle("POST", "Orders/Checkout", call -> {
            Order order = requireOrder(call, call.query("orderId"));
            if (order.orderStatus != STATUS_DRAFT) return StubServer.error(320, "Invalid order status");
            if (order.orderItems.isEmpty()) return StubServer.error(301, "The order is empty");
            place(order);
            return StubServer.ok(answer(order));
        });
        s.handle("POST", "Orders/CancelOrder", call -> {
            Order order = requireOrder(call, call.query("orderId"));
            if (order.orderStatus == STATUS_DRAFT) {
                orders.remove(order.orderId);
            } else if (order.paymentStatus == PAYMENT_PAID) {
                return StubServer.error(311, "The order is paid");
            } else {
                order.orderStatus = STATUS_CANCELED;
            }
            return StubServer.ok(null);
        });
        s.handle("POST", "Orders/RepeatOrder", call -> {
            JsonObject body = call.json().getAsJsonObject();
            Order old = requireOrder(call, stringOf(body, "orderId"));
            Order order = new Order();
            order.orderId = stringOf(body, "newOrderId") != null ? stringOf(body, "newOrderId") : UUID.randomUUID().toString();
            order.storeId = old.storeId;
            order.customerId = call.customer();
            JsonObject request = StubServer.GSON.toJsonTree(old).getAsJsonObject();
            // the old order's items ordered anew: its time and promo codes are chosen again
            request.remove("deliveryTime");
            request.remove("promoCodes");
            applyRequest(order, request);
            orders.put(order.orderId, order);
            return StubServer.ok(answer(order));
        });
        // the points the customer spends on a draft (more than the order can take, or than held: WRONG_POINTS_AMOUNT)
        s.handle("POST", "Orders/ApplyPoints", call -> {
            Order order = requireOrder(call, call.query("orderId"));
            if (order.orderStatus != STATUS_DRAFT) return StubServer.error(320, "Invalid order status");
            int points = call.query("points") != null ? Integer.parseInt(call.query("points")) : 0;
            if (points < 0 || points > maxPoints(order, stores().stores.get(order.storeId))) return StubServer.error(WRONG_POINTS_AMOUNT, "Wrong points amount");
            applyPoints(order, points);
            return StubServer.ok(null);
        });
        // the store's free items offer, while the order earns it: its items (AvailableGiftItemResponseDto), none chosen
        s.handle("GET", "Orders/GetAvailableFreeItems", call -> {
            Order order = requireOrder(call, call.query("orderId"));
            StoreEndpoints.Store store = stores().stores.get(order.storeId);
            List<Object> offers = new ArrayList<>();
            if (store.freeItems != null && order.maxFreeOrderItems > 0) {
                List<Object> items = new ArrayList<>();
                for (String id : store.freeItems.menuItemIds) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("menuItemId", id);
                    item.put("name", findMenuItem(store, id).name);
                    item.put("quantity", 0);
                    items.add(item);
                }
                Map<String, Object> offer = new LinkedHashMap<>();
                offer.put("promoId", store.freeItems.promoId);
                offer.put("promoName", store.freeItems.promoName);
                offer.put("maxItemsQuantity", order.maxFreeOrderItems);
                offer.put("selectedItemsQty", 0);
                offer.put("menuItems", items);
                offers.add(offer);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("results", offers);
            return StubServer.ok(result);
        });
        s.handle("GET", "Orders/IsNewOrderPaid", call -> {
            Order order = requireOrder(call, call.query("orderId"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("value", order.paymentStatus == PAYMENT_PAID);
            return StubServer.ok(result);
        });
        s.handle("POST", "Orders/TryPay", call -> {
            JsonObject body = call.json().getAsJsonObject();
            Order order = requireOrder(call, stringOf(body, "orderId"));
            if (order.paymentStatus == PAYMENT_PAID) return StubServer.error(311, "The order is paid");
            if (order.orderStatus == STATUS_CANCELED) return StubServer.error(321, "Invalid status for payment");
            if (body.has("tipAmount") && !body.get("tipAmount").isJsonNull()) order.tips = body.get("tipAmount").getAsBigDecimal();
            if ("30".equals(stringOf(body, "transactionType"))) {
                // SBP: the payment link whose last part is the QR id; the customer pays it in a bank app
                Map<String, Object> link = new LinkedHashMap<>();
                link.put("formUrl", "https://qr.nspk.ru/" + order.orderId.replace("-", "").toUpperCase(Locale.ROOT));
                return StubServer.ok(link);
            }
            if (!gateway.approve) return StubServer.error(PAYMENT_DECLINED, "The payment was declined");
            order.paymentStatus = PAYMENT_PAID;
            order.amount = order.amount.add(order.tips); // the tip is paid with the order
            if (order.orderStatus == STATUS_DRAFT) place(order);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("binding", null);
            return StubServer.ok(result);
        });
        s.handle("GET", "v1/members/qr", call -> StubServer.raw(sbpMembers()));
        s.handle("POST", "Orders/UpdatePaymentProperties", call -> {
            JsonObject body = call.json().getAsJsonObject();
            Order order = requireOrder(call, stringOf(body, "orderId"));
            if (order.paymentStatus == PAYMENT_PAID) return StubServer.error(311, "The order is paid");
            if (body.has("paymentType") && !body.get("paymentType").isJsonNull()) order.wantPayBy = body.get("paymentType").getAsInt();
            if (body.has("changeFrom") && !body.get("changeFrom").isJsonNull()) order.changeFrom = body.get("changeFrom").getAsBigDecimal();
            if (body.has("tipAmount") && !body.get("tipAmount").isJsonNull()) order.tips = body.get("tipAmount").getAsBigDecimal();
            return StubServer.ok(answer(order));
        });
        s.handle("POST", "Orders/SavePayment", call -> StubServer.ok(null));
        s.handle("POST", "Orders/CancelPayment", call -> {
            requireOrder(call, call.query("orderId"));
            return StubServer.ok(null);
        });
        s.handle("GET", "Account/GetPaymentProcessorBindings", call -> {
            String customer = call.requireCustomer();
            List<Binding> mine = new ArrayList<>();
            for (Binding b : bindings.values()) if (customer.equals(b.customerId)) mine.add(b);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("results", mine);
            return StubServer.ok(result);
        });
        s.handle("POST", "Account/CreatePaymentProcessorBinding", call -> {
            String customer = call.requireCustomer();
            JsonObject body = call.json().getAsJsonObject();
            String card = stringOf(body, "cardNumber");
            if (card == null || card.length() < 12) return StubServer.error(BINDING_ERROR, "Invalid card number");
            if (!gateway.approve) return StubServer.error(PAYMENT_DECLINED, "The card was declined");
            Binding binding = new Binding();
            binding.bindingId = UUID.randomUUID().toString();
            binding.maskedPan = "**** " + card.substring(card.length() - 4);
            binding.processorType = StoreEndpoints.PROCESSOR_WORLD_NET;
            binding.customerId = customer;
            bindings.put(binding.bindingId, binding);
            return StubServer.ok(binding);
        });
        s.handle("POST", "Account/DeletePaymentProcessorBinding", call -> {
            String customer = call.requireCustomer();
            Binding binding = bindings.get(stringOf(call.json().getAsJsonObject(), "bindingId"));
            if (binding == null || !customer.equals(binding.customerId)) return StubServer.error(811, "Binding not found");
            bindings.remove(binding.bindingId);
            return StubServer.ok(null);
        });
    }

    /** A test's own call: the gateway approves the payments from now on (true) or declines them again (false). */
    public void approvePayments(boolean approve) {
        gateway.approve = approve;
    }

    /** The SBP widget's member banks as it lists them: each bank app's link takes the QR id and a query string. */
    static Map<String, Object> sbpMembers() {
        List<Map<String, Object>> members = new ArrayList<>();
        for (String[] bank : new String[][] {{"Alfa Bank", "alfa"}, {"Sberbank", "sber"}, {"T-Bank", "tbank"}}) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("name", bank[0]);
            member.put("logo", "https://banks.example/" + bank[1] + ".png");
            member.put("url", bank[1] + "://qr.nspk.ru/{QRC_ID}?{QUERY_STRING}");
            members.add(member);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("version", "1.0");
        list.put("platform", "android");
        list.put("type", "qr");
        list.put("members", members);
        return list;
    }
}
