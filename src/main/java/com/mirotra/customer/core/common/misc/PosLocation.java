/*
 * Holds a latitude and longitude plus an optional address description, serialized by Gson as
 * longitude, latitude and addressDescription. The point (0,0) doubles as "no location": the
 * null-Location constructor produces it, isDefined and isValid reject it, and toLocation and
 * getLocation return null for it. equals and hashCode cover all three fields, so the same point
 * with different descriptions counts as unequal.
 */
package com.mirotra.customer.core.common.misc;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class PosLocation {

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("addressDescription")
    public String addressDescription;

    public PosLocation(Location location) {
        // A null Location yields (0,0), which isDefined then treats as undefined.
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        } else {
            longitude = 0;
            latitude = 0;
        }
    }

    public PosLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public PosLocation(LatLng latLng) {
        this.longitude = latLng.longitude;
        this.latitude = latLng.latitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public Location toLocation() {
        if (!isDefined()) return null;
        return location.ImageLoader.createLocation(latitude, longitude);
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isDefined() {
        // False only when both coordinates are zero. A point at latitude 0, longitude 10 counts as
        // defined; -0.0 compares equal to 0 here, so it is undefined too.
        return longitude != 0 || latitude != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PosLocation that = (PosLocation) o;

        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 and -0.0 as different,
        // which matches the bit patterns hashCode uses.
        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (Double.compare(that.latitude, latitude) != 0) return false;
        return addressDescription != null ? addressDescription.equals(that.addressDescription) : that.addressDescription == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(longitude);
        // Folds the 64-bit pattern into 32 bits by XORing the high half into the low half; the
        // result is then combined with factor 31, as in the usual field-by-field hash.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (addressDescription != null ? addressDescription.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PosLocation{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", addressDescription='" + addressDescription + '\'' +
                '}';
    }

    public Location getLocation() {
        return toLocation();
    }

    /** isDefined under the name the map picker uses: not the (0,0) "no location". */
    public boolean isValid() {
        return isDefined();
    }
}
