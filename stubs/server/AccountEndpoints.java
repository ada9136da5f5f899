/*
 * Stand-in for the app's backend, the account part: customers and their credentials, confirmation
 * codes sent by SMS / call / Telegram (kept in an outbox here instead of being sent), sign-in with a
 * code or a password, registration, token refresh, logout and customer info.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountEndpoints implements StubServer.Endpoints {
    static final int LOGIN_FAILED = 102;
    static final int ACCOUNT_NOT_FOUND = 115;
    static final int ACCOUNT_ALREADY_REGISTERED = 116;
    static final int INVALID_REFRESH_TOKEN = 117;
    static final int WRONG_VERIFICATION_CODE = 719;
    /** A request that lacks a field the server requires. */
    static final int FIELD_REQUIRED = 807;
    /**
     * The registration form: each field's type as CustomerInfoFieldDto numbers it (1 phone, 2 first name,
     * 3 last name, 4 e-mail, 5 password), its name in the Register request, and whether it is required.
     */
    static final Object[][] REGISTRATION_FIELDS = {
            {1, "homePhone", true},
            {2, "firstName", true},
            {3, "lastName", false},
            {4, "email", false},
            {5, "password", true},
    };
    static final long TOKEN_LIFETIME_MS = 60L * 60 * 1000;
    static final long REFRESH_LIFETIME_MS = 30L * 24 * 60 * 60 * 1000;

    /** A customer account with the profile the profile endpoints serve. */
    public static final class Customer {
        final String id = UUID.randomUUID().toString();
        String phone;
        String email;
        String password;
        String firstName;
        String lastName;
        Date birthDate;
        String imageId;
        boolean registrationComplete;
        boolean deleted;
        final List<Map<String, Object>> contacts = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> vehicles = new ArrayList<>();
    }

    /** A started confirmation: the code sent to a contact. */
    static final class Confirmation {
        String id;
        String contact;
        int channel;
        String code;
        boolean confirmed;
    }

    /** The server's token pair (AuthDto). */
    static final class Tokens {
        @SerializedName("access_token") String accessToken;
        @SerializedName("refresh_token") String refreshToken;
        Date tokenExpired;
        Date refreshTokenExpired;
    }

    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<String, Confirmation> confirmationsById = new ConcurrentHashMap<>();
    private final Map<String, Confirmation> lastConfirmationByContact = new ConcurrentHashMap<>();
    private final Map<String, String> customerByRefreshToken = new ConcurrentHashMap<>();
    /** The channels offered for confirming a phone (ConfirmationTypeEnum values: 1 flash call, 2 Telegram, 3 SMS). */
    public final List<Integer> phoneChannels = new ArrayList<>(List.of(3));
    private final SecureRandom random = new SecureRandom();
    private StubServer server;

    /** Adds a customer who has finished registration, signed in by this phone. */
    public synchronized Customer addCustomer(String phone, String firstName, String lastName) {
        Customer customer = new Customer();
        customer.phone = phone;
        customer.firstName = firstName;
        customer.lastName = lastName;
        customer.registrationComplete = true;
        customer.contacts.add(contact(phone, 2, true));
        customers.put(customer.id, customer);
        return customer;
    }

    /** The code last sent to a contact (the message the customer would read), or null. */
    public String lastCodeSentTo(String contact) {
        Confirmation confirmation = lastConfirmationByContact.get(contact);
        return confirmation == null ? null : confirmation.code;
    }

    /** The customer a session token belongs to, or null. */
    public Customer customerOfToken(String token) {
        String id = server.sessions.customerOf(token);
        return id == null ? null : customers.get(id);
    }

    static Map<String, Object> contact(String value, int type, boolean confirmed) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("contactValue", value);
        contact.put("contactType", String.valueOf(type));
        contact.put("isConfirmed", confirmed);
        contact.put("loginUse", type == 2);
        return contact;
    }

    synchronized Customer byLogin(String login) {
        if (login == null) return null;
        for (Customer customer : customers.values()) {
            if (!customer.deleted && (login.equals(customer.phone) || login.equalsIgnoreCase(String.valueOf(customer.email)))) {
                return customer;
            }
        }
        return null;
    }

    /** Starts a confirmation: a new code for the contact, which the outbox keeps. */
    Confirmation sendCode(String contact, int channel, String requestId) {
        Confirmation confirmation = new Confirmation();
        confirmation.id = requestId != null ? requestId : UUID.randomUUID().toString();
        confirmation.contact = contact;
        confirmation.channel = channel;
        confirmation.code = String.format(Locale.US, "%04d", random.nextInt(10000));
        confirmationsById.put(confirmation.id, confirmation);
        lastConfirmationByContact.put(contact, confirmation);
        return confirmation;
    }

    /** Whether the code is the last one sent to the contact; a right code is used up. */
    boolean checkCode(String contact, String code) {
        Confirmation confirmation = lastConfirmationByContact.get(contact);
        if (confirmation == null || code == null || !confirmation.code.equals(code.trim())) return false;
        confirmation.confirmed = true;
        lastConfirmationByContact.remove(contact);
        return true;
    }

    static Map<String, Object> confirmationDto(Confirmation confirmation) {
        Map<String, Object> dto = new LinkedHashMap<>();
        dto.put("confirmationRequestId", confirmation.id);
        dto.put("confirmationCheckType", "1");
        dto.put("linkForCustomer", confirmation.channel == 2 ? "https://t.me/" + confirmation.id : null);
        dto.put("codeLength", confirmation.code.length());
        return dto;
    }

    private Tokens issueTokens(Customer customer) {
        Tokens tokens = new Tokens();
        long now = System.currentTimeMillis();
        tokens.accessToken = server.sessions.issue(customer.id);
        tokens.refreshToken = UUID.randomUUID().toString();
        tokens.tokenExpired = new Date(now + TOKEN_LIFETIME_MS);
        tokens.refreshTokenExpired = new Date(now + REFRESH_LIFETIME_MS);
        customerByRefreshToken.put(tokens.refreshToken, customer.id);
        return tokens;
    }

    private static String str(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /** ForgotPassword / SendPasswordBySms: a code to the phone, with or without the channel options. */
    private StubServer.Reply sendPassword(StubServer.Call call) {
        JsonObject body = call.json().getAsJsonObject();
        String phone = str(body, "value");
        if (byLogin(phone) == null) return StubServer.error(ACCOUNT_NOT_FOUND, "No account for " + phone);
        String type = str(body, "confirmationType");
        Confirmation confirmation = sendCode(phone, type == null ? 3 : Integer.parseInt(type), str(body, "deviceId"));
        return StubServer.ok(type == null ? null : confirmationDto(confirmation));
    }

    @Override
    public void register(StubServer s) {
        server = s;
        s.handle("POST", "Account/GetCustomerInfo", call -> {
            Customer customer = byLogin(str(call.json().getAsJsonObject(), "value"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("isExisting", customer != null);
            info.put("isRegistrationComplete", customer != null && customer.registrationComplete);
            info.put("isDeleted", false);
            info.put("showCaptcha", false);
            info.put("fields", registrationFields(str(call.json().getAsJsonObject(), "value"), customer));
            return StubServer.ok(info);
        });
        s.handle("POST", "Account/GetConfirmationOptions", call -> {
            JsonObject body = call.json().getAsJsonObject();
            List<Map<String, Object>> results = new ArrayList<>();
            if ("2".equals(str(body, "contactType"))) {
                for (int channel : phoneChannels) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("confirmationType", String.valueOf(channel));
                    results.add(item);
                }
            }
            Map<String, Object> options = new LinkedHashMap<>();
            options.put("results", results);
            options.put("count", results.size());
            return StubServer.ok(options);
        });
        s.handle("POST", "Account/ForgotPassword", this::sendPassword);
        s.handle("POST", "Account/SendPasswordBySms", this::sendPassword);
        s.handle("GET", "Account/CheckConfirmationRequestWithoutCode", call -> {
            Confirmation confirmation = confirmationsById.get(String.valueOf(call.query("confirmationRequestId")));
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("value", confirmation != null && confirmation.confirmed);
            return StubServer.ok(value);
        });
        s.handle("POST", "Account/Login", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String login = str(body, "phoneNumber") != null ? str(body, "phoneNumber") : str(body, "email");
            String password = str(body, "password");
            Customer customer = byLogin(login);
            if (customer == null || !(checkCode(login, password)
                    || (customer.password != null && customer.password.equals(password)))) {
                return StubServer.error(LOGIN_FAILED, "Wrong phone number or code");
            }
            return StubServer.ok(issueTokens(customer));
        });
        s.handle("POST", "Account/ConfirmForgotPassword", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String contact = str(body, "contact");
            Customer customer = byLogin(contact);
            if (customer == null) return StubServer.error(ACCOUNT_NOT_FOUND, "No account for " + contact);
            if (!checkCode(contact, str(body, "confirmationCode"))) {
                return StubServer.error(WRONG_VERIFICATION_CODE, "Wrong confirmation code");
            }
            customer.password = str(body, "newPassword");
            return StubServer.ok(null);
        });
        s.handle("POST", "Account/Register", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String phone = str(body, "homePhone");
            String email = str(body, "email");
            for (Object[] field : REGISTRATION_FIELDS) {
                String value = str(body, (String) field[1]);
                if ((Boolean) field[2] && (value == null || value.trim().isEmpty())) {
                    return StubServer.error(FIELD_REQUIRED, "The field " + field[1] + " is required");
                }
            }
            Customer customer = byLogin(phone != null ? phone : email);
            if (customer != null && customer.registrationComplete) {
                return StubServer.error(ACCOUNT_ALREADY_REGISTERED, "Account already registered");
            }
            synchronized (this) {
                if (customer == null) {
                    customer = new Customer();
                    customers.put(customer.id, customer);
                }
                customer.phone = phone;
                customer.email = email;
                customer.password = str(body, "password");
                customer.firstName = str(body, "firstName");
                customer.lastName = str(body, "lastName");
                customer.registrationComplete = true;
                if (phone != null) customer.contacts.add(contact(phone, 2, false));
                if (email != null) customer.contacts.add(contact(email, 1, false));
            }
            return StubServer.ok(null);
        });
        s.handle("POST", "Account/RefreshToken", call -> {
            String refresh = str(call.json().getAsJsonObject(), "refreshToken");
            String customerId = refresh == null ? null : customerByRefreshToken.remove(refresh);
            if (customerId == null) return StubServer.error(INVALID_REFRESH_TOKEN, "Invalid refresh token");
            return StubServer.ok(issueTokens(customers.get(customerId)));
        });
        s.handle("POST", "Account/Logout", call -> {
            call.requireCustomer();
            s.sessions.revoke(call.token());
            return StubServer.ok(null);
        });
        s.handle("POST", "Account/RemoveAccount", call -> {
            Customer customer = customers.get(call.requireCustomer());
            customer.deleted = true;
            s.sessions.revoke(call.token());
            return StubServer.ok(null);
        });
    }

    /**
     * The form a registration asks for (CustomerInfoFieldDto: type as its number, value, isRequired), in the
     * order the form shows it, with what the server already holds of the contact.
     */
    private static List<Map<String, Object>> registrationFields(String contact, Customer customer) {
        List<Map<String, Object>> fields = new ArrayList<>();
        for (Object[] field : REGISTRATION_FIELDS) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("type", String.valueOf(field[0]));
            String name = (String) field[1];
            String value = null;
            if ("homePhone".equals(name)) value = customer != null ? customer.phone : contact;
            else if (customer != null && "firstName".equals(name)) value = customer.firstName;
            else if (customer != null && "lastName".equals(name)) value = customer.lastName;
            else if (customer != null && "email".equals(name)) value = customer.email;
            dto.put("value", value);
            dto.put("isRequired", field[2]);
            fields.add(dto);
        }
        return fields;
    }

    /** The customer who signs in with this phone or e-mail, or null. */
    public Customer customerOf(String login) {
        return byLogin(login);
    }
}
