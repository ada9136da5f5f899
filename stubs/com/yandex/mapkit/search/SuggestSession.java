// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.network.NetworkError;

/** Suggestions come from the map service, which can't be reached here: each request answers a network error. */
public class SuggestSession {
  public interface SuggestListener {
    void onResponse(SuggestResponse response);

    void onError(com.yandex.runtime.Error error);
  }

  private boolean cancelled;

  public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
    cancelled = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!cancelled) {
        listener.onError(new NetworkError());
      }
    });
  }

  public void reset() {
    cancelled = true;
  }
}
