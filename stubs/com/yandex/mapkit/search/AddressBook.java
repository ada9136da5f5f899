// Stand-in for the Yandex MapKit search SDK's geocoder data (the map service, not reachable here): a few addresses in memory.
package com.yandex.mapkit.search;

import com.yandex.mapkit.GeoObject;
import com.yandex.mapkit.GeoObjectCollection;
import com.yandex.mapkit.geometry.Geometry;
import com.yandex.mapkit.geometry.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The houses the search stand-in knows, each with its address parts and place. Suggestions are the
 * houses whose text holds every word typed; a text search finds the house of that text; a search
 * at a point finds the nearest house within 150 metres.
 */
final class AddressBook {

  static final class House {
    final String country, locality, street, number;
    final Point point;

    House(String country, String locality, String street, String number, double lat, double lng) {
      this.country = country;
      this.locality = locality;
      this.street = street;
      this.number = number;
      this.point = new Point(lat, lng);
    }

    String text() {
      return country + ", " + locality + ", " + street + ", " + number;
    }

    GeoObject geoObject() {
      GeoObject object = new GeoObject(Arrays.asList(Geometry.fromPoint(point)));
      object.getMetadataContainer().setItem(ToponymObjectMetadata.class, new ToponymObjectMetadata(new Address(Arrays.asList(
          new Address.Component(country, Arrays.asList(Address.Component.Kind.COUNTRY)),
          new Address.Component(locality, Arrays.asList(Address.Component.Kind.LOCALITY)),
          new Address.Component(street, Arrays.asList(Address.Component.Kind.STREET)),
          new Address.Component(number, Arrays.asList(Address.Component.Kind.HOUSE))))));
      return object;
    }
  }

  static final List<House> HOUSES = Arrays.asList(
      new House("Russia", "Moscow", "Tverskaya Street", "7", 55.7579, 37.6120),
      new House("Russia", "Moscow", "Arbat Street", "10", 55.7515, 37.5950),
      new House("Russia", "Moscow", "Profsoyuznaya Street", "130", 55.6390, 37.5180),
      new House("Russia", "Saint Petersburg", "Nevsky Prospekt", "28", 59.9357, 30.3260));

  private AddressBook() {
  }

  /**
   * Each typed word must occur in a house's text, and blank input gives no items, over just these
   * four houses.
   */
  static List<SuggestResponse.Item> suggest(String typed) {
    List<SuggestResponse.Item> items = new ArrayList<>();
    String[] words = typed.toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
    for (House house : HOUSES) {
      String text = house.text().toLowerCase(Locale.ROOT);
      boolean all = !typed.trim().isEmpty();
      for (String word : words) {
        all &= text.contains(word);
      }
      if (all) {
        items.add(new SuggestResponse.Item(house.text()));
      }
    }
    return items;
  }

  /**
   * Only a text equal to a house's full address, ignoring case and outer spaces, finds it; any
   * other query finds nothing.
   */
  static Response find(String text) {
    List<GeoObjectCollection.Item> found = new ArrayList<>();
    for (House house : HOUSES) {
      if (house.text().equalsIgnoreCase(text.trim())) {
        found.add(new GeoObjectCollection.Item(house.geoObject()));
      }
    }
    return new Response(new GeoObjectCollection(found));
  }

  /**
   * Gives at most one house, the nearest within 150 metres by haversine distance; a point farther
   * from all of them finds nothing.
   */
  static Response near(Point point) {
    House nearest = null;
    double best = 150;
    for (House house : HOUSES) {
      double metres = distance(point, house.point);
      if (metres <= best) {
        best = metres;
        nearest = house;
      }
    }
    List<GeoObjectCollection.Item> found = new ArrayList<>();
    if (nearest != null) {
      found.add(new GeoObjectCollection.Item(nearest.geoObject()));
    }
    return new Response(new GeoObjectCollection(found));
  }

  private static double distance(Point a, Point b) {
    double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
    double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
        * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * 6371000 * Math.asin(Math.sqrt(h));
  }
}
