/*
 * Sends customer, cart, order and profile analytics to the Carrot SDK through the singleton
 * Companion, whose methods turn DTOs and view objects into JSON event payloads or user properties.
 * setup must run first: it starts the SDK from the tenant's settings, and its success callback
 * sets the shared static enabled flag. Every tracking and profile method checks isReady, which
 * asks the SDK whether it is initialised, and returns without sending anything when it is not, so
 * calls made before setup are dropped, not queued. The profile methods authenticate the customer
 * with their id and hash, then push name, phone, email and birthday fields as properties.
 */
package com.mirotra.customer.core.common.analytics.carrot;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.yandex.metrica.ecommerce.ECommerceAmount;
import com.yandex.metrica.ecommerce.ECommerceCartItem;
import com.yandex.metrica.ecommerce.ECommercePrice;
import com.yandex.metrica.ecommerce.ECommerceProduct;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.models.AvailableCurrency;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.order.network.dtos.OrderDto;
import com.mirotra.customer.core.order.network.dtos.OrderItem;
import com.mirotra.customer.core.order.vo.OrderVo;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.store.network.dtos.CarrotQuestSettingsDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;
import com.mirotra.customer.core.store.vo.MenuItemVo;

import io.jaldafen.android.models.UserProperty;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import io.jaldafen.android.Carrot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarrotAnalytics {
    /**
     * Static so that the Companion and the outer static accessors share one value; only the setup
     * success callback sets it to true, through setTrackingEnabled, and tracking methods gate on
     * isReady rather than on this flag.
     */
    private static boolean enabled;


    public static final String TAG = "CarrotQuest";

    public static final int DEFAULT_VALUE = 0;

    /**
     * Single entry point for all tracking calls; the null argument picks the marker constructor,
     * which delegates to the private no-argument one.
     */
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final boolean isCarrotEnabled() {
            return getEnabled();
        }

        public final void setTrackingEnabled(boolean enabled) {
            setEnabled(enabled);
        }

        /**
         * Readiness comes from the SDK's own init state, not from the enabled flag; every track
         * and profile method below calls this first.
         */
        public final boolean isReady() {
            return Carrot.isInit();
        }

        /**
         * Настройка CarrotQuest SDK
         *
         * @param application Передаем {@link Application}
         * @param tenantFullDto Передаем {@link TenantFullDto}
         */
        public final void setup(Application application, TenantFullDto tenantFullDto)
        {
            Intrinsics.checkNotNullParameter(application, "application");
            Intrinsics.checkNotNullParameter(tenantFullDto, "tenantFullDto");

            // Read before the configured check but dereferenced only inside the branch, so a
            // tenant that is not configured skips setup without touching these settings.
            CarrotQuestSettingsDto carrotQuest = tenantFullDto.carrotQuest;

            if(tenantFullDto.isCarrotQuestConfigured())
            {
                // Results come back through the callback: onResponse casts the response to Boolean
                // and forwards it to onSetupSuccess, while onFailure only prints the message.
                Carrot.setup(application, carrotQuest.apiKey, carrotQuest.appId, new Carrot.Callback<Object>()
                {
                    @Override
                    public void onFailure(Throwable error)
                    {
                        // A null error prints as the text null instead of throwing.
                        String s = "CarrotquestSDK error = "+(error != null ? error.getMessage() : null);

                        System.out.println(s);

                    }

                    public void onSetupSuccess(boolean success)
                    {
                        // Only a true result turns tracking on; the success line below is printed
                        // either way.
                        if(success)
                        {
                            setTrackingEnabled(true);

                            Carrot.setDebug(true);
                        }

                        System.out.println("CarrotquestSDK success setup");

                    }

                    @Override
                    public void onResponse(Object response)
                    {
                        // The cast expects a Boolean; a null response would throw a
                        // NullPointerException when it is unboxed for onSetupSuccess.
                        Boolean success = (Boolean)response;
                        onSetupSuccess(success);
                    }
                });

                Carrot.setDebug(true);
            }


        }

        /**
         * Отправка события "Пользователь добавил товар в корзину"
         *
         * @param orderItem OrderItem
         * @param currency  AvailableCurrency
         */
        public final void trackCartItemAdded(OrderItem orderItem, AvailableCurrency currency) {
            if(isReady())
            {
                // A null item or currency, or a null total price below, ends the call without
                // sending an event.
                if(orderItem == null || currency == null) {
                    return;
                }

                BigDecimal totalPrice = orderItem.totalPrice;
                if (totalPrice == null) {
                    return;
                }

                // The amount is the item's total price, and the enum constant's name is passed as
                // the currency code.
                ECommercePrice actualPrice = new ECommercePrice(new ECommerceAmount(totalPrice, currency.name()));
                // The product id is the menu item id; a null category name becomes a one-element
                // path holding an empty string.
                ECommerceProduct categoriesPath = new ECommerceProduct(orderItem.menuItemId).setActualPrice(actualPrice).setName(orderItem.name).setCategoriesPath(CollectionsKt.listOf(orderItem.categoryName != null ? orderItem.categoryName : ""));
                Intrinsics.checkNotNullExpressionValue(categoriesPath, "setCategoriesPath(...)");
                // The quantity is fixed at 1.0 whatever the order item holds, and the same price
                // object serves as both the product price and the cart-item price.
                ECommerceCartItem eCommerceCartItem = new ECommerceCartItem(categoriesPath, actualPrice, 1.0);
                // A custom serializer replaces Gson's reflective output with a three-field object;
                // see serializeCartItem.
                JsonSerializer<ECommerceCartItem> serializer = (item, type, context) -> serializeCartItem(item, type, context);

                // A new Gson is built on every call, with the adapter bound only to
                // ECommerceCartItem, so other types keep default serialization.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(ECommerceCartItem.class, serializer)
                        .create();
                Intrinsics.checkNotNullExpressionValue(gson, "create(...)");

                String json = gson.toJson(eCommerceCartItem);


                Carrot.trackEvent("$cart_added", json);
            }
        }

        /**
         * Builds an object with $name, $amount and quantity: the name is the product name, the
         * amount is the product's fiat price amount as an int, and a missing price or fiat amount
         * gives 0. For example, a fiat amount of 349.90 with quantity 1.0 yields $amount 349 and
         * quantity 1.0.
         */
        private static final JsonElement serializeCartItem(ECommerceCartItem item, Type type, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add("$name", context.serialize(item.getProduct().getName()));
            ECommercePrice actualPrice = item.getProduct().getActualPrice();
            ECommerceAmount fiat;
            Number amount;
            // The assignment inside the condition lets the null test and the getAmount call share
            // a single getFiat lookup.
            if (actualPrice != null && (fiat = actualPrice.getFiat()) != null) {
                amount = fiat.getAmount();
            } else {
                amount = null;
            }
            // intValue drops the fractional part, so 12.99 becomes 12; a null amount falls back to
            // 0.0, which becomes 0.
            jsonObject.addProperty("$amount", Integer.valueOf((amount == null ? Double.valueOf(0.0) : amount).intValue()));
            jsonObject.addProperty("quantity", item.getQuantity());
            return jsonObject;
        }

        /**
         * Отправка события "Пользователь просмотрел корзину"
         *
         * @param orderDto OrderDto
         */
        public final void trackCartViewed(OrderDto orderDto) {

            // A null order throws before the readiness check, unlike trackCartItemAdded, which
            // returns quietly on null input.
            Intrinsics.checkNotNullParameter(orderDto, "orderDto");

            if(isReady()) {

                if(!Carrot.isInit()) {
                    return;
                }

                // Two parallel lists, one label and one line price per order item, kept in item
                // order.
                List<String> listName = new ArrayList<>();
                List listPrice = new ArrayList();

                int i = 0;
                // An empty item list yields quantity 0 and empty name and amount strings; a null
                // totalPrice or quantity on any item throws at the checks below.
                for (OrderItem orderItem : orderDto.orderItems) {
                    // Each label has the form name x quantity, for example Soup x 2.
                    listName.add(orderItem.name + " x " + orderItem.quantity);
                    BigDecimal totalPrice = orderItem.totalPrice;
                    Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
                    Number quantity = orderItem.quantity;
                    Intrinsics.checkNotNullExpressionValue(quantity, "quantity");
                    // The quantity is cut to a whole number before multiplying, so a totalPrice of
                    // 150 with quantity 2 gives a line price of 300.
                    BigDecimal quantityValue = BigDecimal.valueOf(quantity.intValue());
                    Intrinsics.checkNotNullExpressionValue(quantityValue, "valueOf(...)");
                    BigDecimal multiply = totalPrice.multiply(quantityValue);
                    Intrinsics.checkNotNullExpressionValue(multiply, "multiply(...)");
                    listPrice.add(multiply);
                    Number itemQuantity = orderItem.quantity;
                    Intrinsics.checkNotNullExpressionValue(itemQuantity, "quantity");
                    // i sums the whole quantities of all items and becomes the event's quantity
                    // field.
                    i += itemQuantity.intValue();
                }

                // Each line price is turned into an int with its fraction dropped, so 300.50
                // becomes 300.
                List amounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(listPrice, 10));
                Iterator it = listPrice.iterator();
                while (it.hasNext()) {
                    amounts.add(Integer.valueOf(((BigDecimal) it.next()).intValue()));
                }

                Iterable amountList = CollectionsKt.toList(amounts);
                // Joins with commas, no prefix or postfix, and limit -1, meaning no truncation,
                // giving for example 300,120.
                String amountsString = CollectionsKt.joinToString(amountList, ",", "", "", -1, "...", null);

                String namesString = listName.toString();
                Intrinsics.checkNotNullExpressionValue(namesString, "toString(...)");

                // Strips the brackets from List.toString, so [Soup x 2, Tea x 1] becomes Soup x 2,
                // Tea x 1; an empty list gives [] and so an empty string.
                String names = namesString.substring(1, listName.toString().length() - 1);
                Intrinsics.checkNotNullExpressionValue(names, "substring(...)");

                JsonObject obj = new JsonObject();
                // All three fields are flat strings or numbers, unlike trackCartItemAdded, which
                // serializes one structured cart item.
                obj.addProperty("quantity", i);
                obj.addProperty("$name", names);
                obj.addProperty("$amount", amountsString);
                Carrot.trackEvent("$cart_viewed", obj.toString());
            }
        }

        /**
         * Отправка события "Пользователь оплатил заказ"
         *
         * @param orderDto OrderDto
         */
        public final void trackOrderPaid(OrderDto orderDto) {
            Intrinsics.checkNotNullParameter(orderDto, "orderDto");
            if(isReady()) {
                // A null item list ends the call before any event is sent.
                if(orderDto.orderItems == null || !Carrot.isInit()) {
                    return;
                }

                String orderId = orderDto.orderId;

                StringBuilder sb = new StringBuilder();

                // Each item adds one line of the form product: name, price: price, quantity:
                // quantity, ending in a newline.
                for (OrderItem orderItem : orderDto.orderItems) {

                    sb.append("product: ");
                    sb.append(orderItem.name);
                    sb.append(", ");
                    sb.append("price: ");
                    sb.append(orderItem.price);
                    sb.append(", ");
                    sb.append("quantity: ");
                    sb.append(orderItem.quantity);
                    sb.append('\n');
                }

                // The payload sent carries only the order id.
                JsonObject obj = new JsonObject();
                obj.addProperty("$order_id", orderId);

                Carrot.trackEvent("$order_paid", obj.toString());
            }
        }

        /**
         * Отправка события "Пользователь завершил покупку"
         *
         * @param orderDto OrderDto
         */
        public final void trackOrderCompletedDto(OrderDto orderDto) {
            Intrinsics.checkNotNullParameter(orderDto, "orderDto");



            if(isReady() && Carrot.isInit())
            {
                String orderId = orderDto.orderId;
                Long number = orderDto.number;

                JsonObject obj = new JsonObject();
                obj.addProperty("$order_id", orderId);
                // The numeric order number goes beside the string id; store must not be null,
                // since its name is read directly and a null store would throw.
                obj.addProperty("$order_id_human", number);
                obj.addProperty("$order_amount", orderDto.amount);
                obj.addProperty("store_name", orderDto.store.name);

                Carrot.trackEvent("$order_completed", obj.toString());
                Carrot.setDebug(true);
            }
        }

        /**
         * Sends the same $order_completed payload as trackOrderCompletedDto, but built from the
         * OrderVo view object.
         */
        public final void trackOrderCompleted(OrderVo orderVo) {
            Intrinsics.checkNotNullParameter(orderVo, "order");

            if(isReady() && Carrot.isInit())
            {
                String orderId = orderVo.orderId;
                Long number = orderVo.number;

                JsonObject obj = new JsonObject();
                obj.addProperty("$order_id", orderId);
                obj.addProperty("$order_id_human", number);
                obj.addProperty("$order_amount", orderVo.amount);
                obj.addProperty("store_name", orderVo.store.name);

                Carrot.trackEvent("$order_completed", obj.toString());
                Carrot.setDebug(true);
            }
        }

        /**
         * Отправка события "Пользователь отменил заказ"
         *
         * @param orderId id заказа
         */
        public final void trackOrderCancelled(String orderId) {
            Intrinsics.checkNotNullParameter(orderId, "orderId");

            if(isReady() && Carrot.isInit())
            {
                JsonObject obj = new JsonObject();
                obj.addProperty("$order_id", orderId);

                Carrot.trackEvent("$order_cancelled", obj.toString());
                Carrot.setDebug(true);
            }
        }

        public final void trackOrderStarted(String orderID)
        {
            Intrinsics.checkNotNullParameter(orderID, "orderID");

            // Checks only isReady, without the extra Carrot.isInit test that the order methods
            // above repeat.
            if(isReady())
            {
                JsonObject obj = new JsonObject();
                obj.addProperty("$order_id", orderID);
                Carrot.trackEvent("$order_started", obj.toString());
            }
        }


        /**
         * Отправка произвольного события
         *
         * @param event Событие
         */
        public final void trackEvent(String event) {
            Intrinsics.checkNotNullParameter(event, "event");

            if(isReady())
            {
                // Names that CryptoUtils.isEmpty rejects are not sent; accepted ones go out with
                // no payload.
                if(!CryptoUtils.isEmpty(event)) {
                    Carrot.trackEvent(event);
                }

            }
        }

        /**
         * Авторизация пользователя в CarrotQuest, отправка его свойств и события "$authorized"
         *
         * @param profile ProfileDto
         */
        public final void updateProfile(ProfileDto profile) {
            Intrinsics.checkNotNullParameter(profile, "profile");

            if(isReady())
            {

                // Both the customer id and the hash are needed for Carrot.auth; if either is null,
                // nothing is sent, not even the $authorized event.
                if (profile.customerId != null && profile.carrotQuestUserIdHash != null) {
                    ArrayList arrayList = new ArrayList();
                    // Identity fields use UPDATE_OR_CREATE and birthday fields use SET_ONCE, but
                    // only each property's key and value reach setUserProperty below.
                    UserProperty.Operation operation = UserProperty.Operation.UPDATE_OR_CREATE;

                    arrayList.add(new UserProperty(operation, "$user_id", profile.customerId));
                    String str = profile.firstName;
                    if (str != null) {
                        arrayList.add(new UserProperty(operation, "$name", str));
                    }
                    if (profile.getLoginPhone() != null) {
                        arrayList.add(new UserProperty(operation, "$phone", profile.getLoginPhone()));
                    }
                    if (profile.getEmail() != null) {
                        arrayList.add(new UserProperty(operation, "$email", profile.getEmail()));
                    }
                    Date date = profile.birthDate;
                    if (date != null && date != null) {
                        Intrinsics.checkNotNull(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Field 2 is Calendar.MONTH, which counts from zero, so adding 1 gives 1
                        // to 12; a March birth date yields 3.
                        int i = calendar.get(2) + 1;
                        arrayList.add(new UserProperty(UserProperty.Operation.SET_ONCE, "birth_month", String.valueOf(i)));
                    }
                    Date date2 = profile.birthDate;
                    if (date2 != null && date2 != null) {
                        Intrinsics.checkNotNull(date2);
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(date2);
                        // Field 5 is Calendar.DAY_OF_MONTH, which counts from 1, so the 7th yields
                        // 7; both fields use the default time zone of Calendar.getInstance.
                        int i2 = calendar2.get(5);
                        arrayList.add(new UserProperty(UserProperty.Operation.SET_ONCE, "birth_day", String.valueOf(i2)));
                    }

                    // Auth is started first; the properties and the $authorized event below are
                    // sent right after the call returns, without waiting for this callback.
                    Carrot.auth(profile.customerId, profile.carrotQuestUserIdHash, new Carrot.Callback<Object>()
                    {
                        @Override
                        public void onFailure(Throwable error)
                        {
                            String s = "auth with error = "+(error != null ? error.getMessage() : null);
                            System.out.println(s);
                        }


                        public void onAuthResult(String result)
                        {
                            Intrinsics.checkNotNullParameter(result, "result");

                            // An empty result skips the debug switch but still prints the success
                            // line.
                            if(result.length() > 0)
                            {
                                isReady();

                                Carrot.setDebug(true);
                            }

                            System.out.println("auth is correct");
                        }

                        @Override
                        public void onResponse(Object response)
                        {
                            // The cast expects a String; a null response throws in onAuthResult at
                            // its not-null check.
                            String result = (String)response;
                            onAuthResult(result);
                        }


                    });

                    // Properties are sent one at a time, keyed by name, in the order they were
                    // added.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        UserProperty userProperty = (UserProperty) it.next();
                        Carrot.setUserProperty(userProperty.getKey(), userProperty.getValue());
                    }

                    // Sent only after auth has been started and the properties sent.
                    trackEvent(CarrotEvents.AUTHORIZED);
                }
            }
        }

        /**
         * Runs the same auth and property steps as updateProfile, with the same null rules, but
         * sends no $authorized event.
         */
        public final void identifyUser(ProfileDto profile) {
            Intrinsics.checkNotNullParameter(profile, "profile");

            if(isReady())
            {
                if(!(profile.customerId == null || profile.carrotQuestUserIdHash == null))
                {

                    ArrayList arrayList = new ArrayList();
                    UserProperty.Operation operation = UserProperty.Operation.UPDATE_OR_CREATE;

                    arrayList.add(new UserProperty(operation, "$user_id", profile.customerId));


                    String str = profile.firstName;
                    if(str != null)
                    {
                        arrayList.add(new UserProperty(operation, "$name", str));
                    }

                    if(profile.getLoginPhone() != null)
                    {
                        arrayList.add(new UserProperty(operation, "$phone", profile.getLoginPhone()));
                    }

                    if(profile.getEmail() != null)
                    {
                        arrayList.add(new UserProperty(operation, "$email", profile.getEmail()));
                    }

                    Date date = profile.birthDate;
                    if(date != null && date != null)
                    {
                        Intrinsics.checkNotNull(date);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int i = calendar.get(2) + 1;
                        arrayList.add(new UserProperty(UserProperty.Operation.SET_ONCE, "birth_month", String.valueOf(i)));
                    }
                    Date date2 = profile.birthDate;
                    if (date2 != null && date2 != null) {
                        Intrinsics.checkNotNull(date2);
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(date2);
                        int i2 = calendar2.get(5);
                        arrayList.add(new UserProperty(UserProperty.Operation.SET_ONCE, "birth_day", String.valueOf(i2)));
                    }

                    Carrot.auth(profile.customerId, profile.carrotQuestUserIdHash, new Carrot.Callback<Object>()
                    {
                        @Override
                        public void onFailure(Throwable error)
                        {
                            String s = "auth with error = "+(error != null ? error.getMessage() : null);
                            System.out.println(s);
                        }


                        public void onAuthResult(String result)
                        {
                            Intrinsics.checkNotNullParameter(result, "result");

                            if(result.length() > 0)
                            {
                                isReady();

                                Carrot.setDebug(true);
                            }

                            System.out.println("auth is correct");
                        }

                        @Override
                        public void onResponse(Object response)
                        {
                            String result = (String)response;
                            onAuthResult(result);
                        }

                    });

                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        UserProperty userProperty = (UserProperty) it.next();
                        Carrot.setUserProperty(userProperty.getKey(), userProperty.getValue());
                    }
                }

            }
        }

        /**
         * Отправка события "Пользователь просмотрел продукт"
         */
        public final void trackProductViewed(MenuItemVo menuItem) {
            Intrinsics.checkNotNullParameter(menuItem, "menuItem");

            if (isReady() && Carrot.isInit()) {
                String name = menuItem.name;
                BigDecimal price = menuItem.price;

                JsonObject obj = new JsonObject();
                obj.addProperty("$name", name);
                // The price goes in as a JSON number with its fraction kept, unlike the cart
                // events, which cut amounts to int.
                obj.addProperty("$amount", price);

                Carrot.trackEvent("$product_viewed", obj.toString());
            }
        }

        public final void trackRegionName(String regionName)
        {
            Intrinsics.checkNotNullParameter(regionName, "regionName");

            if(isReady())
            {
                if (!CryptoUtils.isEmpty(regionName))
                {
                    JsonObject obj = new JsonObject();
                    obj.addProperty("$name", regionName);

                    // Sends a custom event name without the $ prefix, with the region held under
                    // $name.
                    Carrot.trackEvent("region_name", obj.toString());
                }
            }
        }

        public final void trackStoreName(String storeName)
        {
            Intrinsics.checkNotNullParameter(storeName, "storeName");

            if(isReady())
            {
                if (!CryptoUtils.isEmpty(storeName))
                {
                    JsonObject obj = new JsonObject();
                    obj.addProperty("$name", storeName);

                    // Same shape as trackRegionName: a custom event with the store name under
                    // $name, skipped when the name is empty.
                    Carrot.trackEvent("store_name", obj.toString());
                }
            }
        }



        public final void registerUser(String phone,
                                       String firstName,
                                       Date birthDay,
                                       String email)
        {
            // Phone, first name and email must not be null; birthDay may be null.
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(email, "email");

            if(isReady())
            {
                JsonObject obj = new JsonObject();
                obj.addProperty("$name", firstName);
                obj.addProperty("$phone", phone);

                if (birthDay != null)
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(birthDay);
                    // Calendar.MONTH counts from zero, so 1 is added to give 1 to 12.
                    int i = calendar.get(2) + 1;
                    obj.addProperty("birth_month", String.valueOf(i));
                }
                else
                {
                    // Without a birthday both birth fields are still sent, as empty strings, so
                    // the payload always has the same keys.
                    obj.addProperty("birth_month", "");
                }


                if (birthDay != null)
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(birthDay);
                    // Field 5 is Calendar.DAY_OF_MONTH, which counts from 1.
                    int i = calendar.get(5);
                    obj.addProperty("birth_day", String.valueOf(i));
                }
                else
                {
                    obj.addProperty("birth_day", "");
                }



                obj.addProperty("$email", email);


                // Sent as an event payload rather than as user properties, and without calling
                // Carrot.auth.
                Carrot.trackEvent(CarrotEvents.REGISTERED, obj.toString());
            }
        }

        /** Whether tracking was set up successfully. */
        public final boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Static accessors on the outer class; the Companion's isCarrotEnabled and setTrackingEnabled
     * go through them.
     */
    public static final boolean getEnabled()
    {
        return enabled;
    }

    public static final void setEnabled(boolean isEnabled)
    {
        enabled = isEnabled;
    }
}
