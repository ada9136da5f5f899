// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.geometry.BoundingBox;

/**
 * Suggestions come from the map service, which can't be reached here: each request is answered
 * from the houses of AddressBook whose text holds every word typed, on the main thread.
 */
public class SuggestSession {
  public interface SuggestListener {
    void onResponse(SuggestResponse response);

    void onError(com.yandex.runtime.Error error);
  }

  private boolean cancelled;

  /**
   * Window and options are ignored here, unlike MapKit; onError is never called.
   */
  public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
    cancelled = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!cancelled) {
        listener.onResponse(new SuggestResponse(AddressBook.suggest(text)));
      }
    });
  }

  public void reset() {
    cancelled = true;
  }
}
