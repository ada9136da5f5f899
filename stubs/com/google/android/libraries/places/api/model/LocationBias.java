// Stand-in for the Google Places SDK's LocationBias (the Places SDK is not served).
package com.google.android.libraries.places.api.model;

public interface LocationBias {
}
