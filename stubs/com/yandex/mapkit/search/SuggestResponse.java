// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

import java.util.ArrayList;
import java.util.List;

public class SuggestResponse {
  public static class Item {
    private final String displayText;

    public Item(String displayText) {
      this.displayText = displayText;
    }

    public String getDisplayText() {
      return displayText;
    }
  }

  private final List<Item> items;

  public SuggestResponse(List<Item> items) {
    this.items = new ArrayList<>(items);
  }

  public List<Item> getItems() {
    return items;
  }
}
