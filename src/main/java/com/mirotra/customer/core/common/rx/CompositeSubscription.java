/*
 * Keeps a set of Rx subscriptions so they can be disposed together, and stays disposed once
 * unsubscribe() runs: later add or addAll calls dispose what they are given instead of storing it.
 * The set is created lazily on the first add and pruned of already-unsubscribed entries on each
 * later add, so a long-lived composite does not grow with finished work. Every path that disposes
 * children first takes them out under the lock and then unsubscribes them outside it, so child
 * callbacks never run while this object's monitor is held.
 */
package com.mirotra.customer.core.common.rx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;

/**
 * Every state change is checked twice: a volatile read skips the lock on the fast path, and a
 * second check under the lock guards against a racing unsubscribe().
 */
public final class CompositeSubscription implements Subscription {
    private Set<Subscription> subscriptions;
    private volatile boolean unsubscribed;

    public CompositeSubscription() {
    }

    public CompositeSubscription(Subscription... subscriptions) {
        // Duplicates collapse in the set; unlike add, this keeps entries that are already
        // unsubscribed until the next add prunes them.
        this.subscriptions = new HashSet<>(Arrays.asList(subscriptions));
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (!unsubscribed) {
            Set<Subscription> set;
            synchronized (this) {
                if (unsubscribed)
                    return;
                // The flag is set under the lock before the set is taken, so a racing add either
                // lands in the set being disposed or sees the flag and disposes its own
                // subscription.
                unsubscribed = true;
                set = subscriptions;
                subscriptions = null;
            }

            unsubscribeAll(set);
        }
    }

    public void add(Subscription subscription) {
        // A finished subscription is dropped without touching the set.
        if (subscription.isUnsubscribed())
            return;

        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<>(4);
                    } else {
                        removeUnsubscribed();
                    }

                    subscriptions.add(subscription);
                    return;
                }
            }
        }

        // Reached only when this composite is already unsubscribed, so the caller's subscription
        // is disposed rather than left running.
        subscription.unsubscribe();
    }

    public void addAll(Subscription... subscriptions) {
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (this.subscriptions == null) {
                        this.subscriptions = new HashSet<>(subscriptions.length);
                    } else {
                        removeUnsubscribed();
                    }
                    for (Subscription subscription : subscriptions) {
                        if (subscription.isUnsubscribed())
                            continue;
                        this.subscriptions.add(subscription);
                    }
                    return;
                }
            }
        }

        // The composite is unsubscribed, so every argument is disposed, including ones already
        // finished.
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
    }

    /**
     * Disposes the current subscriptions but leaves the composite usable for later adds, unlike
     * unsubscribe().
     */
    public void clear() {
        if (!unsubscribed) {
            Set<Subscription> set;
            synchronized (this) {
                // There is nothing to do when no set exists yet, and a later add creates a fresh
                // one.
                if (unsubscribed || subscriptions == null)
                    return;
                set = subscriptions;
                subscriptions = null;
            }

            unsubscribeAll(set);
        }
    }

    public boolean hasSubscriptions() {
        if (!unsubscribed) {
            synchronized (this) {
                return !unsubscribed && subscriptions != null && !subscriptions.isEmpty();
            }
        }
        return false;
    }

    public void remove(Subscription subscription) {
        if (!unsubscribed) {
            boolean unsubscribe;
            synchronized (this) {
                if (unsubscribed || subscriptions == null)
                    return;

                // Only a subscription that was actually held gets unsubscribed; removing an
                // unknown one leaves it running.
                unsubscribe = subscriptions.remove(subscription);
            }
            if (unsubscribe) {
                subscription.unsubscribe();
            }
        }

    }

    /**
     * Removes subscriptions that are already unsubscribed and releases the memory they hold.
     */
    private void removeUnsubscribed() {
        // Collects first and removes afterwards, since removing from the HashSet inside the
        // for-each loop would throw ConcurrentModificationException.
        List<Subscription> unsubscribedSubs = null;
        for (Subscription subscription : subscriptions) {
            if (subscription.isUnsubscribed()) {
                if (unsubscribedSubs == null) {
                    unsubscribedSubs = new ArrayList<>(1);
                }
                unsubscribedSubs.add(subscription);
            }
        }
        if (unsubscribedSubs != null) {
            subscriptions.removeAll(unsubscribedSubs);
        }
    }

    private static void unsubscribeAll(Collection<Subscription> subscriptions) {
        // A null set means nothing was ever added or the set was already cleared.
        if (subscriptions == null)
            return;

        // Keeps disposing the remaining subscriptions after one throws, then passes all the
        // collected errors to Exceptions.throwIfAny together.
        List<Throwable> es = null;
        for (Subscription sub : subscriptions) {
            try {
                sub.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<>();
                }
                es.add(e);
            }
        }
        rx.exceptions.Exceptions.throwIfAny(es);
    }
}
