// Stand-in for the options holder of the legacy (Play services vision) barcode detector, which no
// served library holds: barcode.scanning.LegacyBarcodeDetector only creates one.
package vision;

public final class LegacyDetectorOptions {
}
