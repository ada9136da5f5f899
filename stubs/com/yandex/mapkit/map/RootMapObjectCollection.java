// Stand-in for the Yandex MapKit SDK (com.yandex.mapkit, not served by Maven Central): called members only.
package com.yandex.mapkit.map;

public class RootMapObjectCollection extends MapObjectCollection {
  private Runnable onChange;

  void setOnChange(Runnable onChange) {
    this.onChange = onChange;
  }

  @Override
  void changed() {
    if (onChange != null) {
      onChange.run();
    }
  }
}
