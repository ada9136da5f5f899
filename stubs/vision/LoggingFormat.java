// Stand-in for ML Kit barcode's internal logging format enum (obfuscated in the served
// barcode-scanning library): the constants barcode.scanning.BarcodeScanningModule logs formats as.
package vision;

public enum LoggingFormat {
    CODE_128, CODE_39, CODE_93, CODABAR, DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF417, AZTEC
}
