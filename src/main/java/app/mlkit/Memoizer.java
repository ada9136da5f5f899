/*
 * Computes a value per key on first request and caches it for every later get with an equal key.
 */
package app.mlkit;

import java.util.HashMap;
import java.util.Map;

public abstract class Memoizer {
    private final Map cache = new HashMap();

    protected abstract Object create(Object key);

    public Object get(Object key) {
        Object value;
        synchronized (this.cache) {
            // containsKey rather than a null check means a null result is also cached and create
            // is not called again.
            if (!this.cache.containsKey(key)) {
                // create runs while the map lock is held, so a slow create blocks every other get
                // on this memoizer.
                Object created = this.create(key);
                this.cache.put(key, created);
                return created;
            }
            value = this.cache.get(key);
        }
        return value;
    }
}
