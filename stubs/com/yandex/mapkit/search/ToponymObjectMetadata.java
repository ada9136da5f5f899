// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

public class ToponymObjectMetadata {
  private final Address address;

  public ToponymObjectMetadata(Address address) {
    this.address = address;
  }

  public Address getAddress() {
    return address;
  }
}
