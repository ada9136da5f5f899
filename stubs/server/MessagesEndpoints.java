/*
 * Stand-in for the app's backend, the operator side of the customer's messages (events): a message sent to the
 * customer signed in by a phone, and its read mark. The app's own calls (events/GetFiltered, events/GetEvent,
 * events/SetEventsRead) are answered by HomeEndpoints, which keeps the events. See StubServer for how to add endpoints.
 */
package server;

public final class MessagesEndpoints implements StubServer.Endpoints {
    private StubServer server;

    @Override
    public void register(StubServer s) {
        server = s;
    }

    /** Sends a message (type: its MessageType code) to the customer with this phone, under the tenant; its event id. */
    public String send(String phone, int type, String subject, String text) {
        AccountEndpoints.Customer customer = server.part(AccountEndpoints.class).customerOf(phone);
        if (customer == null) throw new IllegalArgumentException("no customer with phone " + phone);
        String tenantId = server.part(StoreEndpoints.class).tenant.tenantId;
        return server.part(HomeEndpoints.class).sendEvent(customer.id, tenantId, type, subject, text).id;
    }

    /** Whether the customer has read the message (events/SetEventsRead). */
    public boolean isRead(String eventId) {
        HomeEndpoints home = server.part(HomeEndpoints.class);
        synchronized (home) {
            HomeEndpoints.Event event = home.events.get(eventId);
            return event != null && event.isRead;
        }
    }
}
