// Stand-in for ML Kit's internal model manager (obfuscated in the served libraries): one a
// process, bound to the application context, as barcode.scanning.BarcodeScannerImpl asks for it.
package vision;

import android.content.Context;

public final class ModelManager {
    private static ModelManager instance;
    private final Context context;

    private ModelManager(Context context) {
        this.context = context;
    }

    public static synchronized ModelManager getInstance(Context context) {
        if (instance == null) {
            instance = new ModelManager(context.getApplicationContext());
        }
        return instance;
    }
}
