// Stand-in for ML Kit's internal logger registry (obfuscated in the served libraries): one logger
// a module name, as barcode.scanning.BarcodeDetectorFactory asks for it.
package vision;

import java.util.HashMap;
import java.util.Map;

public final class ModuleLoggers {
    private static final Map<String, ModuleLogger> LOGGERS = new HashMap<>();

    private ModuleLoggers() {
    }

    public static synchronized ModuleLogger forModule(String moduleName) {
        ModuleLogger logger = LOGGERS.get(moduleName);
        if (logger == null) {
            logger = new ModuleLogger(moduleName);
            LOGGERS.put(moduleName, logger);
        }
        return logger;
    }
}
