/*
 * Static lookup tables for barcode formats and value types, plus a cached check that picks the
 * module name. Formats are keyed by single-bit values from 1 to 4096, mapped once to FormatCode
 * and once to LoggingFormat; value types are keyed 0 to 12. The module check runs once and is then
 * read from an AtomicReference.
 */
package barcode.scanning;

import vision.FormatCode;
import vision.LoggingFormat;
import vision.ValueTypeCode;

import android.util.SparseArray;

import app.mlkit.MlKitContext;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeScanningModule {
  /**
   * Unlike formatsByValue, this table has no entry for -1, so an unknown format has no logging
   * format.
   */
  private static final Map barcodeFormats;
  private static final SparseArray formatsByValue = new SparseArray();
  private static final SparseArray typesByValue = new SparseArray();
  /**
   * Empty until the first isModuleAvailable call stores the Boolean result.
   */
  static final AtomicReference moduleAvailableCache = new AtomicReference();

  static {
    formatsByValue.put(-1, FormatCode.FORMAT_UNKNOWN);
    formatsByValue.put(1, FormatCode.FORMAT_CODE_128);
    formatsByValue.put(2, FormatCode.FORMAT_CODE_39);
    formatsByValue.put(4, FormatCode.FORMAT_CODE_93);
    formatsByValue.put(8, FormatCode.FORMAT_CODABAR);
    formatsByValue.put(16, FormatCode.FORMAT_DATA_MATRIX);
    formatsByValue.put(32, FormatCode.FORMAT_EAN_13);
    formatsByValue.put(64, FormatCode.FORMAT_EAN_8);
    formatsByValue.put(128, FormatCode.FORMAT_ITF);
    formatsByValue.put(256, FormatCode.FORMAT_QR_CODE);
    formatsByValue.put(512, FormatCode.FORMAT_UPC_A);
    formatsByValue.put(1024, FormatCode.FORMAT_UPC_E);
    formatsByValue.put(2048, FormatCode.FORMAT_PDF417);
    formatsByValue.put(4096, FormatCode.FORMAT_AZTEC);
    typesByValue.put(0, ValueTypeCode.TYPE_UNKNOWN);
    typesByValue.put(1, ValueTypeCode.TYPE_CONTACT_INFO);
    typesByValue.put(2, ValueTypeCode.TYPE_EMAIL);
    typesByValue.put(3, ValueTypeCode.TYPE_ISBN);
    typesByValue.put(4, ValueTypeCode.TYPE_PHONE);
    typesByValue.put(5, ValueTypeCode.TYPE_PRODUCT);
    typesByValue.put(6, ValueTypeCode.TYPE_SMS);
    typesByValue.put(7, ValueTypeCode.TYPE_TEXT);
    typesByValue.put(8, ValueTypeCode.TYPE_URL);
    typesByValue.put(9, ValueTypeCode.TYPE_WIFI);
    typesByValue.put(10, ValueTypeCode.TYPE_GEO);
    typesByValue.put(11, ValueTypeCode.TYPE_CALENDAR_EVENT);
    typesByValue.put(12, ValueTypeCode.TYPE_DRIVER_LICENSE);
    HashMap hashMap = new HashMap();
    barcodeFormats = hashMap;
    hashMap.put(1, LoggingFormat.CODE_128);
    hashMap.put(2, LoggingFormat.CODE_39);
    hashMap.put(4, LoggingFormat.CODE_93);
    hashMap.put(8, LoggingFormat.CODABAR);
    hashMap.put(16, LoggingFormat.DATA_MATRIX);
    hashMap.put(32, LoggingFormat.EAN_13);
    hashMap.put(64, LoggingFormat.EAN_8);
    hashMap.put(128, LoggingFormat.ITF);
    hashMap.put(256, LoggingFormat.QR_CODE);
    hashMap.put(512, LoggingFormat.UPC_A);
    hashMap.put(1024, LoggingFormat.UPC_E);
    hashMap.put(2048, LoggingFormat.PDF417);
    hashMap.put(4096, LoggingFormat.AZTEC);
  }

  public static String getModuleName() {
    // true != x is the same as !x: with the dynamite module present the name is
    // "barcode-scanning", otherwise the Play services name.
    return true != isModuleAvailable() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning";
  }
  static boolean isModuleAvailable() {
    // Checking and storing are separate steps, so concurrent first calls may each run the module
    // check; each stores the same kind of result.
    if (moduleAvailableCache.get() != null) {
      return ((Boolean) moduleAvailableCache.get()).booleanValue();
    }
    // Reads the shared MlKitContext instance, so it must be set up before the first call.
    boolean moduleAvailable = DynamiteBarcodeDetector.hasDynamiteModule(MlKitContext.getInstance().getContext());
    moduleAvailableCache.set(Boolean.valueOf(moduleAvailable));
    return moduleAvailable;
  }
}
