/*
 * Routes integer event ids from posters to observers held in one process-wide NotificationCenter.
 * Observers are kept per id in a SparseArray and called in registration order, and each must
 * implement EventObserver or dispatch fails on the cast. While a dispatch runs, dispatchDepth is
 * nonzero and addObserver and removeObserver only queue their change, so the list being walked
 * never changes. The outermost dispatch applies queued removals, then queued additions. While
 * deferringEvents is set, events not marked to bypass it go to deferredEvents instead of
 * observers.
 */
package com.mirotra.customer.core.common.helpers;

import android.util.SparseArray;

import java.util.ArrayList;

public class NotificationCenter {

    private static final String tag = "NotificationCenter";

    public interface EventObserver {
        void onNotification(int eventId, Object... args);
    }

    private static volatile NotificationCenter instance;
    private static int nextEventId = 1;

    public static NotificationCenter getInstance() {
        NotificationCenter localInstance = instance;
        if (localInstance == null) {
            synchronized (NotificationCenter.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new NotificationCenter();
                }
            }
        }
        return localInstance;
    }

    private SparseArray<ArrayList<Object>> observers = new SparseArray<>();
    /**
     * Observers removed during a dispatch, keyed by event id and applied once dispatchDepth
     * returns to zero.
     */
    private SparseArray<ArrayList<Object>> pendingRemovals = new SparseArray<>();
    private SparseArray<ArrayList<Object>> pendingAdditions = new SparseArray<>();
    private ArrayList<DeferredEvent> deferredEvents = new ArrayList<>(10);
    /**
     * Nesting count of running dispatches. An observer that posts from onNotification raises it to
     * 2, and queued changes wait until it is back at 0.
     */
    private int dispatchDepth = 0;
    /**
     * Event ids that post sends with deferEvent true, so they reach observers even while
     * deferringEvents holds other events back.
     */
    private int[] immediateIds;
    private boolean deferringEvents;

    private class DeferredEvent {
        private int eventId;
        private Object[] arguments;

        private DeferredEvent(int eventId, Object[] arguments) {
            this.eventId = eventId;
            this.arguments = arguments;
        }
    }

    /**
     * Ids come from nextEventId in declaration order, giving EVENT_ONE 1, EVENT_TWO 2 and
     * EVENT_THREE 3. nextEventId is declared above these constants, so it already holds 1 when
     * they are initialised.
     */
    public static final int EVENT_ONE = nextEventId++;
    public static final int EVENT_TWO = nextEventId++;
    public static final int EVENT_THREE = nextEventId++;
    /** An order was synced (args: the OrderDto); the order screens and the menu listen. */
    public static final int ORDER_UPDATED = EVENT_ONE;
    /** An item went to the cart (args: the item, its price); the bottom bar adds the price. */
    public static final int ORDER_ITEM_ADDED = EVENT_THREE;

    public void addObserver(Object observer, int eventId) {
        if (dispatchDepth != 0) {
            // Observers added while dispatching are applied once dispatching finishes
            ArrayList<Object> pendingObservers = pendingAdditions.get(eventId);
            if (pendingObservers == null) {
                pendingObservers = new ArrayList<>();
                pendingAdditions.put(eventId, pendingObservers);
            }
            pendingObservers.add(observer);
            return;
        }
        ArrayList<Object> objects = observers.get(eventId);
        if (objects == null) {
            observers.put(eventId, (objects = new ArrayList<>()));
        }
        // Duplicates are checked only here, so a duplicate queued in pendingAdditions is dropped
        // when it is applied.
        if (objects.contains(observer)) {
            return;
        }
        objects.add(observer);
    }

    /**
     * Scans immediateIds linearly. A match sends the event with deferEvent true, and any other id
     * is sent with false.
     */
    public void post(int eventId, Object... args) {
        boolean allowDuringAnimation = false;
        if (immediateIds != null) {
            for (int i : immediateIds)
                if (i == eventId) {
                    allowDuringAnimation = true;
                    break;
                }
        }

        if (allowDuringAnimation) {
            dispatch(eventId, true, args);
        } else {
            dispatch(eventId, false, args);
        }
    }

    public void dispatch(int eventId, boolean deferEvent, Object... args) {
        // Observers run now unless events are being deferred and this one is not marked to bypass
        // that.
        if (deferEvent || !deferringEvents) {
            dispatchDepth++;
            ArrayList<Object> objects = observers.get(eventId);
            if (objects != null && !objects.isEmpty()) {
                // Size is re-read on each pass, but adds and removes made from a callback are only
                // queued, so the list stays fixed while it is walked.
                for (int a = 0; a < objects.size(); a++) {
                  ((EventObserver) objects.get(a)).onNotification(eventId, args);
                }
            }
            dispatchDepth--;
            // Only the outermost dispatch applies queued changes, and with dispatchDepth at zero
            // the calls below act directly. Removals run first, so an observer removed and then
            // added during one dispatch ends up registered.
            if (dispatchDepth == 0) {
                if (pendingRemovals.size() != 0) {
                    for (int a = 0; a < pendingRemovals.size(); a++) {
                        int key = pendingRemovals.keyAt(a);
                        ArrayList<Object> removals = pendingRemovals.get(key);
                        for (int b = 0; b < removals.size(); b++) {
                            removeObserver(removals.get(b), key);
                        }
                    }
                    pendingRemovals.clear();
                }
                if (pendingAdditions.size() != 0) {
                    for (int a = 0; a < pendingAdditions.size(); a++) {
                        int key = pendingAdditions.keyAt(a);
                        ArrayList<Object> additions = pendingAdditions.get(key);
                        for (int b = 0; b < additions.size(); b++) {
                            addObserver(additions.get(b), key);
                        }
                    }
                    pendingAdditions.clear();
                }
            }
        } else {
            // The event is kept in arrival order, and no observer sees it here.
            DeferredEvent deferredEvent = new DeferredEvent(eventId, args);
            deferredEvents.add(deferredEvent);
        }
    }

    /**
     * ArrayList.remove drops the first equal entry. An unknown id or observer leaves everything
     * unchanged.
     */
    public void removeObserver(Object observer, int eventId) {
        if (dispatchDepth != 0) {
            // Observers removed while dispatching are applied once dispatching finishes
            ArrayList<Object> pendingObservers = pendingRemovals.get(eventId);
            if (pendingObservers == null) {
                pendingObservers = new ArrayList<>();
                pendingRemovals.put(eventId, pendingObservers);
            }
            pendingObservers.add(observer);
            return;
        }
        ArrayList<Object> objects = observers.get(eventId);
        if (objects != null) {
            objects.remove(observer);
        }
    }

}
