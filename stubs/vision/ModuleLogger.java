// Stand-in for ML Kit's internal per-module event logger (obfuscated in the served libraries):
// barcode.scanning hands one to each detector; it keeps the module name it logs under.
package vision;

public final class ModuleLogger {
    private final String moduleName;

    ModuleLogger(String moduleName) {
        this.moduleName = moduleName;
    }
}
