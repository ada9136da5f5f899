/*
 * Holds one eagerly created instance behind a private constructor, handed out by getInstance.
 */
package app.imaging;

import com.google.android.gms.common.internal.GmsLogger;

public class MlKitImageUtils {
    private static final GmsLogger LOGGER = new GmsLogger("MLKitImageUtils","");
    private static final MlKitImageUtils INSTANCE = new MlKitImageUtils();

    private MlKitImageUtils() {}

    public static MlKitImageUtils getInstance() {
        return INSTANCE;
    }

}
