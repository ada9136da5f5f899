// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;

/**
 * Geocoding is done by the map service, which can't be reached here: each search is answered from
 * the few houses of AddressBook (a text search by the house's text, a point search by the nearest
 * house), on the main thread, as the SDK answers.
 */
public class SearchManager {
  public SuggestSession createSuggestSession() {
    return new SuggestSession();
  }

  /**
   * Area, zoom and options are ignored here, unlike MapKit; onSearchError is never called.
   */
  public Session submit(String text, Polygon area, SearchOptions options, Session.SearchListener listener) {
    return answer(AddressBook.find(text), listener);
  }

  public Session submit(Point point, Integer zoom, SearchOptions options, Session.SearchListener listener) {
    return answer(AddressBook.near(point), listener);
  }

  private Session answer(Response response, Session.SearchListener listener) {
    Session session = new Session();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!session.cancelled) {
        listener.onSearchResponse(response);
      }
    });
    return session;
  }
}
