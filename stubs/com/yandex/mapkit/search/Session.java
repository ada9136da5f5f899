// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

/** One search request; it can be cancelled until its answer is delivered. */
public class Session {
  public interface SearchListener {
    void onSearchResponse(Response response);

    void onSearchError(com.yandex.runtime.Error error);
  }

  boolean cancelled;

  public void cancel() {
    cancelled = true;
  }
}
