/*
 * Stand-in for the brand's web site, the part the app reads its legal documents from: the pages its config names
 * (garderio's AppConfig: privacy policy, terms of use, terms of services and payments), each a short HTML page here.
 * The setting "legal.url" (set by startShared) points the app's page fetches (webcontent.WebUrl) at .../api/legal/,
 * where each page keeps its file name.
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LegalEndpoints implements StubServer.Endpoints {

    /** The documents by their pages' file names: title and text. */
    final Map<String, String[]> documents = new LinkedHashMap<>();

    LegalEndpoints() {
        documents.put("privacy.html", new String[]{"Privacy policy",
                "We keep your name, phone and orders to serve your orders, and delete them when you close your account."});
        documents.put("terms-of-use-agreement.html", new String[]{"Terms of use",
                "By using the app you agree to order only for yourself and to pay for the orders you place."});
        documents.put("terms-of-services-and-payments.html", new String[]{"Terms of services and payments",
                "Orders are paid in the app or on receipt; a declined payment leaves the order unpaid."});
    }

    @Override
    public void register(StubServer s) {
        for (Map.Entry<String, String[]> document : documents.entrySet()) {
            String[] page = document.getValue();
            s.handle("GET", "legal/" + document.getKey(), call -> StubServer.page(
                    "<html><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>"));
        }
    }

    /** The text of the document at this address (its file name's page), null when the site has none. */
    public String textOf(String address) {
        String[] page = documents.get(address.substring(address.lastIndexOf('/') + 1));
        return page == null ? null : page[1];
    }
}
