// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit;

/** Keeps whether the map service is started; there is no map service here to start. */
public class MapKitFactory {
  private static final MapKitFactory INSTANCE = new MapKitFactory();
  private static String apiKey;
  private int started;

  public static MapKitFactory getInstance() {
    return INSTANCE;
  }

  public static void setApiKey(String key) {
    apiKey = key;
  }

  /**
   * An empty body here; MapKit initializes itself.
   */
  public static void initialize(android.content.Context context) {
  }

  public void onStart() {
    started++;
  }

  public void onStop() {
    if (started > 0) {
      started--;
    }
  }

  public boolean isStarted() {
    return started > 0;
  }
}
