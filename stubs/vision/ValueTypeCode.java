// Stand-in for ML Kit barcode's internal value-type enum (obfuscated in the served barcode-scanning
// library): the constants barcode.scanning.BarcodeScanningModule maps value types to.
package vision;

public enum ValueTypeCode {
    TYPE_UNKNOWN, TYPE_CONTACT_INFO, TYPE_EMAIL, TYPE_ISBN, TYPE_PHONE, TYPE_PRODUCT, TYPE_SMS, TYPE_TEXT,
    TYPE_URL, TYPE_WIFI, TYPE_GEO, TYPE_CALENDAR_EVENT, TYPE_DRIVER_LICENSE
}
