// Stand-in for the Yandex MapKit search SDK (com.yandex.mapkit.search, not served by Maven Central): called members only.
package com.yandex.mapkit.search;

import java.util.ArrayList;
import java.util.List;

public class Address {
  public static class Component {
    /**
     * Lists fewer kinds than MapKit's Address.Component.Kind enum.
     */
    public enum Kind { UNKNOWN, COUNTRY, REGION, PROVINCE, AREA, LOCALITY, DISTRICT, STREET, HOUSE }

    private final String name;
    private final List<Kind> kinds;

    public Component(String name, List<Kind> kinds) {
      this.name = name;
      this.kinds = new ArrayList<>(kinds);
    }

    public String getName() {
      return name;
    }

    public List<Kind> getKinds() {
      return kinds;
    }
  }

  private final List<Component> components;

  public Address(List<Component> components) {
    this.components = new ArrayList<>(components);
  }

  public List<Component> getComponents() {
    return components;
  }
}
