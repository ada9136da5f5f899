/*
 * Static helpers that relate an ObserverList to snapshot objects, where the outcome turns on
 * whether the list has entries. reset and release read the static cache, while applyResult and
 * createResult take the list as an argument. With an empty list, applyResult, reset and release
 * return without doing anything, and createResult only builds its ReviewLink.
 */
package app.snapshot;

import lookup.ScopeLookup;

import collection.ObserverList;

import function.Callback;

import links.ReviewLink;
import links.ReviewLinksKt;

import androidx.compose.runtime.snapshots.g_2;

import runtime.RuntimeChecks;

import java.util.Map;

import scope.ObserverScope;

public abstract class SnapshotHelper {
    /**
     * Read by reset and release and exposed through getCache. Both methods treat null the same as
     * an empty list.
     */
    private static ObserverList cache;

    public static final ObserverList getCache() {
        return cache;
    }

    public static final void applyResult(ObserverList observers, g_2 snapshot, g_2 parent, Map map) {
        if (observers.size() > 0) {
            android.support.v4.media.session.b_2.a(observers.get(0));
            if (map != null) {
                ValuePair pair = (ValuePair) map.get(null);
            }
            throw null;
        }
    }

    public static final void reset(g_2 snapshot, ObserverScope scope) {
        ObserverList observers = cache;
        if (observers == null || observers.isEmpty()) {
            return;
        }
        // Reached only when the cache has entries. A null scope, or one that ScopeLookup.find
        // cannot resolve, is passed to RuntimeChecks.reportMissingScope.
        if (scope == null || ScopeLookup.find(scope) == null) {
            RuntimeChecks.reportMissingScope();
        }
        if (observers.size() > 0) {
            android.support.v4.media.session.b_2.a(observers.get(0));
            throw null;
        }
    }

    public static final void release(g_2 snapshot) {
        ObserverList observers = cache;
        if (observers == null || observers.size() <= 0) {
            return;
        }
        android.support.v4.media.session.b_2.a(observers.get(0));
        throw null;
    }

    public static final ReviewLink createResult(ObserverList observers, g_2 baseRecord, boolean readOnly, Callback firstCallback, Callback secondCallback) {
        if (observers.size() > 0) {
            android.support.v4.media.session.b_2.a(observers.get(0));
            throw null;
        }
        // With no observers, the two callbacks are paired in a ValuePair and passed with null to
        // ReviewLinksKt.create, and the resulting ReviewLink is returned. baseRecord and readOnly
        // are not read on this path.
        return ReviewLinksKt.create(new ValuePair(firstCallback, secondCallback), null);
    }
}
