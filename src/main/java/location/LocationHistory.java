package location;

import com.mirotra.customer.core.common.misc.PosLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The locations the customer confirmed on the location pickers, newest first, each once, for as long as the app
 * runs.
 */
public final class LocationHistory {

    /** How many locations are kept. */
    public static final int MAX_SIZE = 10;

    private static final LocationHistory INSTANCE = new LocationHistory();

    private final List<PosLocation> locations = new ArrayList<>();

    public static LocationHistory getInstance() {
        return INSTANCE;
    }

    /** Puts the location first; an equal one seen before moves up, the oldest beyond MAX_SIZE drops out. */
    public synchronized void add(PosLocation location) {
        if (location == null) {
            return;
        }
        // remove uses equals, so an equal earlier entry goes before the new one is put first, and
        // each location is kept once. For example, [A, B, C] plus B gives [B, A, C].
        locations.remove(location);
        locations.add(0, location);
        // One add grows the list by at most one, so at most one entry drops out here.
        while (locations.size() > MAX_SIZE) {
            locations.remove(locations.size() - 1);
        }
    }

    public synchronized List<PosLocation> getAll() {
        // A copy taken under the lock, so later adds never change a list already handed out.
        return Collections.unmodifiableList(new ArrayList<>(locations));
    }
}
