/*
 * Keeps the MlKitContext it is built with and defines three directory-name constants, which all
 * instances share along with one logger.
 */
package app.mlmodel;

import app.mlkit.MlKitContext;

import com.google.android.gms.common.internal.GmsLogger;

public class ModelFileHelper {

    /**
     * Each name is built from one format template, e.g. "translate" gives
     * com.google.mlkit.translate.models; custom and base follow the same pattern.
     */
    public static final String TRANSLATE_MODELS_DIR =
            String.format("com.google.mlkit.%s.models", "translate");

    public static final String CUSTOM_MODELS_DIR =
            String.format("com.google.mlkit.%s.models", "custom");

    static final String BASE_MODELS_DIR =
            String.format("com.google.mlkit.%s.models", "base");

    private static final GmsLogger logger = new GmsLogger("ModelFileHelper", "");

    private final MlKitContext fileManager;

    public ModelFileHelper(MlKitContext fileManager) {
        this.fileManager = fileManager;
    }
}
