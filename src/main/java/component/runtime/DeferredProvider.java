/*
 * A Provider whose real delegate may arrive later. Until setDelegate runs, get uses a provider
 * that returns null, and whenAvailable callbacks are chained into one listener that fires once the
 * delegate is set. An instance created already initialized runs callbacks at once.
 */
package component.runtime;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

class DeferredProvider implements Provider, Deferred {
  private static final Deferred.DeferredHandler NOOP_LISTENER = provider -> {
  };
  private static final Provider NULL_PROVIDER = () -> null;
  private Deferred.DeferredHandler listener;

  /**
   * Volatile so that whenAvailable and get can read it without the lock, and so the fast path sees
   * a delegate that setDelegate has just stored.
   */
  private volatile Provider delegate;

  private DeferredProvider(Deferred.DeferredHandler listener, Provider delegate) {
    this.listener = listener;
    this.delegate = delegate;
  }

  static DeferredProvider createUninitialized() {
    return new DeferredProvider(NOOP_LISTENER, NULL_PROVIDER);
  }

  /**
   * The listener is null here, which is fine because setDelegate refuses any instance whose
   * delegate is not the null provider.
   */
  static DeferredProvider createInitialized(Provider provider) {
    return new DeferredProvider(null, provider);
  }

  void setDelegate(Provider provider) {
    Deferred.DeferredHandler oldListener;
    // A second call, or any call on an initialized instance, fails here.
    if (this.delegate != NULL_PROVIDER) {
      throw new IllegalStateException("provide() can be called only once.");
    }
    synchronized (this) {
      oldListener = this.listener;
      this.listener = null;
      this.delegate = provider;
    }
    // The collected listener runs outside the lock, so callbacks may call back into this object
    // without deadlocking.
    oldListener.handle(provider);
  }

  @Override
  public void whenAvailable(Deferred.DeferredHandler callback) {
    Provider provider = this.delegate;
    // Fast path: once a delegate is set, the callback runs at once without locking.
    if (provider != NULL_PROVIDER) {
      callback.handle(provider);
      return;
    }
    Provider provider2 = null;
    synchronized (this) {
      // Read again under the lock because setDelegate may have run since the unlocked read.
      // Without this, a callback chained onto a listener that setDelegate had already taken would
      // never run.
      provider = this.delegate;
      if (provider != NULL_PROVIDER) {
        provider2 = provider;
      } else {
        Deferred.DeferredHandler listener = this.listener;
        // Each registration wraps the previous listener, so callbacks run in the order they were
        // added. Example: after A and then B, the chain is no-op, A, B.
        this.listener = provider3 -> {
          listener.handle(provider3);
          callback.handle(provider3);
        };
      }
    }

    if (provider2 != null) {
      // Called outside the lock, for the same reason as in setDelegate.
      callback.handle(provider2);
    }
  }

  @Override
  public Object get() {
    return this.delegate.get();
  }
}
