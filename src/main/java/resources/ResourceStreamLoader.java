package resources;

import java.io.InputStream;
import java.util.logging.Level;

import loading.StreamLoader;
import lombok.extern.java.Log;

@Log
public final class ResourceStreamLoader implements StreamLoader {

    public ResourceStreamLoader() {
    }

    @Override
    public InputStream loadStream(String path) {
        final InputStream streamOrNull = ResourceStreamLoader.class.getResourceAsStream(path);
        // A missing resource is logged and then returned as null, so callers must check for null.
        if (streamOrNull == null) {
            String msg = String.format("File %s not found", path);
            log.log(Level.WARNING, msg);
        }
        return streamOrNull;
    }

}
