// Stand-in for ML Kit barcode's internal format enum (obfuscated in the served barcode-scanning
// library): the constants barcode.scanning.BarcodeScanningModule maps format bits to.
package vision;

public enum FormatCode {
    FORMAT_UNKNOWN, FORMAT_CODE_128, FORMAT_CODE_39, FORMAT_CODE_93, FORMAT_CODABAR, FORMAT_DATA_MATRIX,
    FORMAT_EAN_13, FORMAT_EAN_8, FORMAT_ITF, FORMAT_QR_CODE, FORMAT_UPC_A, FORMAT_UPC_E, FORMAT_PDF417,
    FORMAT_AZTEC
}
