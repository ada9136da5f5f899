// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

public enum SuggestType {
  UNSPECIFIED(0), GEO(1), BIZ(2), TRANSIT(4);

  public final int value;

  SuggestType(int value) {
    this.value = value;
  }
}
