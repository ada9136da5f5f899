/*
 * Stand-in for the app's backend, the profile part: the signed-in customer's profile (names,
 * birthday, avatar), contacts with their confirmation codes, addresses, vehicles and points; a guest's
 * profile, empty until the guest gives a contact for the order. The customers are the account part's (the push token
 * is the start part's).
 */
package server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class ProfileEndpoints implements StubServer.Endpoints {
    static final int CONTACT_NOT_FOUND = 708;

    private StubServer server;
    /** The contacts guests gave on the order's contact screen, by the app's session (its SessionId header). */
    private final Map<String, List<Map<String, Object>>> guestContacts = new java.util.concurrent.ConcurrentHashMap<>();

    private AccountEndpoints.Customer customer(StubServer.Call call) {
        return server.part(AccountEndpoints.class).customers.get(call.requireCustomer());
    }

    private static String str(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /** A date as the app sends it: an ISO date-time in UTC (JsonDateAdapter) or a plain date (birthDate query). */
    private static Date parseDate(String text) throws ParseException {
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        ParseException last = null;
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(text);
            } catch (ParseException e) {
                last = e;
            }
        }
        throw last;
    }

    /** A date as the app reads it (CustomerFormatHelper's ISO date-time, in UTC). */
    private static String formatDate(Date date) {
        if (date == null) return null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** The profile as ProfileDto carries it. */
    static Map<String, Object> profile(AccountEndpoints.Customer customer) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("customerId", customer.id);
        dto.put("firstName", customer.firstName);
        dto.put("lastName", customer.lastName);
        dto.put("birthDate", formatDate(customer.birthDate));
        dto.put("isDeviceVerified", true);
        Map<String, Object> image = null;
        if (customer.imageId != null) {
            image = new LinkedHashMap<>();
            image.put("imageId", customer.imageId);
        }
        dto.put("image", image);
        dto.put("contacts", customer.contacts);
        dto.put("addresses", customer.addresses);
        dto.put("cardNo", null);
        return dto;
    }

    /**
     * A guest's profile: no customer or addresses; the contact the guest gave for the order, if any, which is all the
     * guest has to be known by (there is no account to confirm it for), and the device unverified until then.
     */
    static Map<String, Object> guestProfile(List<Map<String, Object>> contacts) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("isDeviceVerified", !contacts.isEmpty());
        dto.put("contacts", contacts);
        dto.put("addresses", new ArrayList<>());
        return dto;
    }

    private static Map<String, Object> findContact(AccountEndpoints.Customer customer, String value) {
        for (Map<String, Object> contact : customer.contacts) {
            if (String.valueOf(contact.get("contactValue")).equalsIgnoreCase(String.valueOf(value))) return contact;
        }
        return null;
    }

    private static JsonObject findById(List<JsonObject> items, String key, String id) {
        for (JsonObject item : items) {
            if (id != null && id.equals(str(item, key))) return item;
        }
        return null;
    }

    private static int typeOf(JsonObject body) {
        String type = str(body, "type");
        return type == null ? 1 : Integer.parseInt(type);
    }

    private static JsonObject saveAddress(AccountEndpoints.Customer customer, JsonObject address) {
        if (str(address, "customerAddressId") == null) {
            address.addProperty("customerAddressId", UUID.randomUUID().toString());
        }
        JsonObject old = findById(customer.addresses, "customerAddressId", str(address, "customerAddressId"));
        if (old == null) {
            customer.addresses.add(address);
        } else {
            customer.addresses.set(customer.addresses.indexOf(old), address);
        }
        return address;
    }

    @Override
    public void register(StubServer s) {
        server = s;
        AccountEndpoints accounts = s.part(AccountEndpoints.class);
        // A guest (no token at all) reads a profile of no one: the order screen builds a guest's cart from it, and
        // its checkout finds no confirmed contact there and asks for one (OrderPresenter.checkLegalProfile), which the
        // profile then holds.
        s.handle("GET", "Profile/Get", call -> StubServer.ok(call.token() == null
                ? guestProfile(guestContacts.getOrDefault(String.valueOf(call.header("SessionId")), List.of()))
                : profile(customer(call))));
        s.handle("POST", "Profile/Update", call -> {
            AccountEndpoints.Customer customer = customer(call);
            JsonObject body = call.json().getAsJsonObject();
            customer.firstName = str(body, "firstName");
            customer.lastName = str(body, "lastName");
            String birthDate = str(body, "birthDate");
            customer.birthDate = birthDate == null ? null : parseDate(birthDate);
            if (body.has("image") && body.get("image").isJsonObject()) {
                customer.imageId = str(body.getAsJsonObject("image"), "imageId");
            }
            return StubServer.ok(profile(customer));
        });
        s.handle("POST", "Profile/UpdateBirthDate", call -> {
            customer(call).birthDate = parseDate(call.query("birthDate"));
            return StubServer.ok(null);
        });
        s.handle("POST", "Profile/UploadAvatar", call -> {
            AccountEndpoints.Customer customer = customer(call);
            customer.imageId = UUID.randomUUID().toString();
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("imageId", customer.imageId);
            return StubServer.ok(image);
        });
        // The app makes the ids of new addresses itself (AddAddressDetailsFragment) and sends a new one through
        // either call (UpdateAddress when the screen was opened to add), so both keep the address under its id,
        // replacing the one of that id; an address without an id gets one.
        s.handle("POST", "Profile/AddAddress", call -> StubServer.ok(saveAddress(customer(call), call.json().getAsJsonObject())));
        s.handle("POST", "Profile/UpdateAddress", call -> StubServer.ok(saveAddress(customer(call), call.json().getAsJsonObject())));
        s.handle("POST", "Profile/DeleteAddress", call -> {
            AccountEndpoints.Customer customer = customer(call);
            JsonObject old = findById(customer.addresses, "customerAddressId", call.query("addressId"));
            if (old == null) return StubServer.error(713, "No such address");
            customer.addresses.remove(old);
            return StubServer.ok(null);
        });
        s.handle("POST", "Profile/SendConfirmationCode", call -> {
            customer(call);
            JsonObject body = call.json().getAsJsonObject();
            String channel = str(body, "confirmationType");
            AccountEndpoints.Confirmation confirmation = accounts.sendCode(str(body, "contact"),
                    channel == null ? 3 : Integer.parseInt(channel), null);
            return StubServer.ok(AccountEndpoints.confirmationDto(confirmation));
        });
        s.handle("POST", "Profile/ConfirmContact", call -> {
            AccountEndpoints.Customer customer = customer(call);
            JsonObject body = call.json().getAsJsonObject();
            Map<String, Object> contact = findContact(customer, str(body, "contact"));
            if (contact == null) return StubServer.error(CONTACT_NOT_FOUND, "No such contact");
            if (!accounts.checkCode(str(body, "contact"), str(body, "code"))) {
                return StubServer.error(AccountEndpoints.WRONG_VERIFICATION_CODE, "Wrong confirmation code");
            }
            contact.put("isConfirmed", true);
            return StubServer.ok(null);
        });
        s.handle("POST", "Profile/AddContact", call -> {
            JsonObject body = call.json().getAsJsonObject();
            if (call.token() == null) {
                // a guest's contact for the order (the order screen's contact screen): the one the guest is known by
                Map<String, Object> contact = AccountEndpoints.contact(str(body, "contact"), typeOf(body), true);
                contact.put("loginUse", true);
                guestContacts.put(String.valueOf(call.header("SessionId")), List.of(contact));
                return StubServer.ok(null);
            }
            AccountEndpoints.Customer customer = customer(call);
            if (findContact(customer, str(body, "contact")) == null) {
                customer.contacts.add(AccountEndpoints.contact(str(body, "contact"), typeOf(body), false));
            }
            return StubServer.ok(null);
        });
        s.handle("POST", "Profile/DeleteContact", call -> {
            AccountEndpoints.Customer customer = customer(call);
            Map<String, Object> contact = findContact(customer, str(call.json().getAsJsonObject(), "contact"));
            if (contact == null) return StubServer.error(CONTACT_NOT_FOUND, "No such contact");
            customer.contacts.remove(contact);
            return StubServer.ok(profile(customer));
        });
        s.handle("POST", "Profile/UpdateContact", call -> {
            AccountEndpoints.Customer customer = customer(call);
            JsonObject body = call.json().getAsJsonObject();
            Map<String, Object> contact = findContact(customer, str(body, "oldContact"));
            if (contact == null) return StubServer.error(CONTACT_NOT_FOUND, "No such contact");
            contact.put("contactValue", str(body, "newContact"));
            contact.put("isConfirmed", false);
            return StubServer.ok(null);
        });
        s.handle("POST", "Profile/ChangeContactForLogin", call -> {
            AccountEndpoints.Customer customer = customer(call);
            Map<String, Object> contact = findContact(customer, str(call.json().getAsJsonObject(), "contact"));
            if (contact == null) return StubServer.error(CONTACT_NOT_FOUND, "No such contact");
            for (Map<String, Object> other : customer.contacts) other.put("loginUse", other == contact);
            return StubServer.ok(null);
        });
        s.handle("GET", "Profile/GetCustomerVehicles", call -> {
            List<JsonObject> vehicles = customer(call).vehicles;
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("count", vehicles.size());
            page.put("results", vehicles);
            return StubServer.ok(page);
        });
        s.handle("POST", "Profile/SaveCustomerVehicle", call -> {
            AccountEndpoints.Customer customer = customer(call);
            JsonObject vehicle = call.json().getAsJsonObject();
            JsonObject old = findById(customer.vehicles, "customerVehicleId", str(vehicle, "customerVehicleId"));
            if (old != null) {
                customer.vehicles.set(customer.vehicles.indexOf(old), vehicle);
            } else {
                vehicle.addProperty("customerVehicleId", UUID.randomUUID().toString());
                customer.vehicles.add(vehicle);
            }
            return StubServer.ok(vehicle);
        });
        s.handle("POST", "Profile/DeleteCustomerVehicle", call -> {
            AccountEndpoints.Customer customer = customer(call);
            JsonObject vehicle = call.json().getAsJsonObject();
            JsonObject old = findById(customer.vehicles, "customerVehicleId", str(vehicle, "customerVehicleId"));
            if (old == null) return StubServer.error(801, "No such vehicle");
            customer.vehicles.remove(old);
            return StubServer.ok(old);
        });
        s.handle("GET", "Profile/GetPoints", call -> {
            // the customer's balance, which the home part keeps
            return StubServer.ok(java.util.Collections.singletonMap("value", server.part(HomeEndpoints.class).balanceOf(customer(call).id)));
        });
        s.handle("GET", "profile/points", call -> {
            Map<String, Object> points = new LinkedHashMap<>();
            points.put("availablePoints", server.part(HomeEndpoints.class).balanceOf(customer(call).id));
            points.put("reservedPoints", 0);
            points.put("pointsList", new ArrayList<>());
            return StubServer.ok(points);
        });
        s.handle("GET", "profile/points/history", call -> {
            customer(call);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("count", 0);
            page.put("results", new ArrayList<>());
            return StubServer.ok(page);
        });
    }
}
