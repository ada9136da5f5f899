// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

public class SearchFactory {
  private static final SearchFactory INSTANCE = new SearchFactory();

  public static SearchFactory getInstance() {
    return INSTANCE;
  }

  /**
   * The type is ignored here, unlike MapKit, which builds that kind of manager.
   */
  public SearchManager createSearchManager(SearchManagerType type) {
    return new SearchManager();
  }
}
