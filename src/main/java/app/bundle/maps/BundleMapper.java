package app.bundle.maps;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Mapper to transform bundles to maps and vice versa.
 */
public final class BundleMapper {

  public static final BundleMapper INSTANCE = new BundleMapper();

  private BundleMapper() {
  }

  /**
   * Converts a bundle to a map.
   * @param bundle The bundle of generic type.
   */
  public static final Map toMap(Bundle bundle) {
    // A null bundle yields an empty map, never null.
    Map map = new HashMap();
    if (bundle != null) {
      Iterator out = bundle.keySet().iterator();
      while(out.hasNext()) {
        String key = (String)out.next();
        // Values that are not byte arrays read as null here and are dropped from the map.
        byte[] value = bundle.getByteArray(key);
        if (value != null) {
          map.put(key, value);
        }
      }
    }
    return map;
  }

  /**
   * Converts a map to a bundle.
   * @param input The Map of generic type.
   */
  public static final Bundle toBundle(Map input) {
    // Null input throws here. Keys must be String and values byte[], or the casts throw
    // ClassCastException.
    Bundle bundle = new Bundle(input.size());
    Iterator out = input.entrySet().iterator();
    while(out.hasNext()) {
      Entry entry = (Entry)out.next();
      bundle.putByteArray((String)entry.getKey(), (byte[])entry.getValue());
    }

    return bundle;
  }
}
