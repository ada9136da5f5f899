/*
 * Collects flag definitions as they register themselves.
 */
package app.flags;

import java.util.ArrayList;
import java.util.Collection;

public class FlagRegistry {

    private final Collection definitions = new ArrayList();
    private final Collection buffered = new ArrayList();

    private final Collection observers = new ArrayList();

    public final void register(final FlagDefinition definition) {

        // Appends with no duplicate check.
        definitions.add(definition);
    }
}
