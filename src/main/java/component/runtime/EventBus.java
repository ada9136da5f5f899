/*
 * Delivers events to handlers registered per event class, running each handler on the executor it
 * chose. Until flushPendingEvents runs, published events are queued in order. The flush swaps the
 * queue for null under the lock and republishes each event, and from then on publish delivers
 * directly. Subscription changes are synchronized, and delivery iterates the handler maps outside
 * the lock.
 */
package component.runtime;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements Publisher, Subscriber {
  private final Executor defaultExecutor;

  private Queue pendingEvents = new ArrayDeque();

  /**
   * Maps each event class to a map from handler to executor. A handler appears once per class, and
   * subscribing it again replaces its executor.
   */
  private final Map subscribersByType = new HashMap<>();

  /**
   * Runs the handler, the key of the entry, with the event.
   */
  public static void deliverEvent(Map.Entry entry, Event event) {
    ((EventHandler) entry.getKey()).handle(event);
  }

  EventBus(Executor defaultExecutor) {
    this.defaultExecutor = defaultExecutor;
  }

  private synchronized Set getSubscribers(Event event) {
    Map handlers = (Map) this.subscribersByType.get(event.getType());
    // Returns the live entry set of a ConcurrentHashMap, which publish iterates outside the lock.
    // Its weakly consistent iterator tolerates concurrent subscribe and unsubscribe calls.
    return handlers == null ? Collections.emptySet() : handlers.entrySet();
  }

  void flushPendingEvents() {
    Queue queuedEvents;
    synchronized (this) {
      queuedEvents = this.pendingEvents;
      // Only the first flush finds a queue; later calls find null and do nothing.
      if (queuedEvents != null) {
        this.pendingEvents = null;
      }
    }
    if (queuedEvents != null) {
      Iterator queueIterator = queuedEvents.iterator();
      while (queueIterator.hasNext()) {
        // pendingEvents is already null at this point, so each queued event is delivered directly
        // rather than queued again.
        publish((Event) queueIterator.next());
      }
    }
  }

  public void publish(Event event) {
    Preconditions.requireNonNullObject(event);
    synchronized (this) {
      Queue queuedEvents = this.pendingEvents;
      // Before the flush, events are only queued and no handler runs.
      if (queuedEvents != null) {
        queuedEvents.add(event);
        return;
      }
    }
    Set subscribers = getSubscribers(event);
    Iterator subIterator = subscribers.iterator();
    while (subIterator.hasNext()) {
      // Each delivery is handed to the subscriber's executor, so publish does not wait for the
      // handlers.
      Map.Entry entry = (Map.Entry) subIterator.next();
      ((Executor) entry.getValue()).execute(() -> deliverEvent(entry, event));
    }
  }

  @Override
  public synchronized void subscribe(Class eventType, Executor executor, EventHandler handler) {
    Preconditions.requireNonNullObject(eventType);
    Preconditions.requireNonNullObject(handler);
    Preconditions.requireNonNullObject(executor);

    // The per-class map is created on first use. It is a ConcurrentHashMap so that publish can
    // iterate it without the lock.
    if (!this.subscribersByType.containsKey(eventType)) {
      subscribersByType.put(eventType, new ConcurrentHashMap());
    }
    ((ConcurrentHashMap) this.subscribersByType.get(eventType)).put(handler, executor);
  }

  @Override
  public void subscribe(Class eventType, EventHandler handler) {
    // Uses the executor given to the constructor.
    subscribe(eventType, this.defaultExecutor, handler);
  }

  @Override
  public synchronized void unsubscribe(Class eventType, EventHandler handler) {
    Preconditions.requireNonNullObject(eventType);
    Preconditions.requireNonNullObject(handler);
    // Unsubscribing a class or handler that was never registered does nothing.
    Map handlers = (Map) this.subscribersByType.get(eventType);
    if (handlers != null) {
      handlers.remove(handler);
    }
  }


}
