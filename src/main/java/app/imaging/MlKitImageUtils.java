package app.imaging;

import logging.Logger;

public class MlKitImageUtils {
    private static final Logger LOGGER = new Logger("MLKitImageUtils","");
    /**
     * Eagerly built singleton; the private constructor below keeps it the only instance.
     */
    private static final MlKitImageUtils INSTANCE = new MlKitImageUtils();

    private MlKitImageUtils() {}

    public static MlKitImageUtils getInstance() {
        return INSTANCE;
    }

}
