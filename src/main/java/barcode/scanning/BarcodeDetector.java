/*
 * Common type, with no methods, for the two detector variants the factory chooses between.
 */
package barcode.scanning;

interface BarcodeDetector {
}
