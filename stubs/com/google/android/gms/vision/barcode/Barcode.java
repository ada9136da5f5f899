// Stand-in for Play services vision's Barcode (not served): one code found in a frame.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;
}
