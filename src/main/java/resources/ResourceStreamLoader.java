/*
 * Loads resource files for a phone-number metadata loader from the classpath next to this class.
 * When a path has no resource it logs a warning and returns null instead of throwing.
 */
package resources;

import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.i18n.phonenumbers.MetadataLoader;

public final class ResourceStreamLoader implements MetadataLoader {
    private static final Logger log = Logger.getLogger(ResourceStreamLoader.class.getName());


    public ResourceStreamLoader() {
    }

    @Override
    public InputStream loadMetadata(String path) {
        // Resolved relative to this class's package unless the path begins with a slash.
        final InputStream streamOrNull = ResourceStreamLoader.class.getResourceAsStream(path);
        if (streamOrNull == null) {
            String msg = String.format("File %s not found", path);
            log.log(Level.WARNING, msg);
        }
        return streamOrNull;
    }

}
