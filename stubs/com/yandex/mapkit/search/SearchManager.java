// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.runtime.network.NetworkError;

/** Geocoding is done by the map service, which can't be reached here: each search answers a network error. */
public class SearchManager {
  public SuggestSession createSuggestSession() {
    return new SuggestSession();
  }

  public Session submit(String text, Polygon area, SearchOptions options, Session.SearchListener listener) {
    return answer(listener);
  }

  public Session submit(Point point, Integer zoom, SearchOptions options, Session.SearchListener listener) {
    return answer(listener);
  }

  private Session answer(Session.SearchListener listener) {
    Session session = new Session();
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!session.cancelled) {
        listener.onSearchError(new NetworkError());
      }
    });
    return session;
  }
}
