// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

public class SuggestOptions {
  private int suggestTypes;

  public SuggestOptions setSuggestTypes(int suggestTypes) {
    this.suggestTypes = suggestTypes;
    return this;
  }

  public int getSuggestTypes() {
    return suggestTypes;
  }
}
