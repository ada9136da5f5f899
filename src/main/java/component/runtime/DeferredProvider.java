package component.runtime;

import model.Deferred;
import model.ModelHolder;

/**
 * Holder whose delegate is supplied once, later. Callbacks registered before that run when it
 * arrives.
 */
class DeferredProvider implements ModelHolder, Deferred {
  private static final Deferred.Listener NOOP_LISTENER = provider -> {
  };
  /**
   * Sentinel for "not provided yet". Until then get returns null.
   */
  private static final ModelHolder NULL_PROVIDER = () -> null;
  private Deferred.Listener listener;

  private volatile ModelHolder delegate;

  private DeferredProvider(Deferred.Listener listener, ModelHolder delegate) {
    this.listener = listener;
    this.delegate = delegate;
  }

  static DeferredProvider createUninitialized() {
    return new DeferredProvider(NOOP_LISTENER, NULL_PROVIDER);
  }

  static DeferredProvider createInitialized(ModelHolder provider) {
    return new DeferredProvider(null, provider);
  }

  void setDelegate(ModelHolder provider) {
    Deferred.Listener oldListener;
    // Only an uninitialized instance accepts a delegate. Instances from createInitialized always
    // throw here.
    if (this.delegate != NULL_PROVIDER) {
      throw new IllegalStateException("provide() can be called only once.");
    }
    synchronized (this) {
      oldListener = this.listener;
      this.listener = null;
      this.delegate = provider;
    }
    // Callbacks run on the calling thread, outside the lock, after get can already see the
    // delegate.
    oldListener.accept(provider);
  }

  @Override
  public void whenAvailable(Deferred.Listener callback) {
    ModelHolder provider = this.delegate;
    if (provider != NULL_PROVIDER) {
      callback.accept(provider);
      return;
    }
    ModelHolder provider2 = null;
    synchronized (this) {
      provider = this.delegate;
      if (provider != NULL_PROVIDER) {
        provider2 = provider;
      } else {
        Deferred.Listener listener = this.listener;
        // Chains the new callback after the earlier ones, so all of them fire in registration
        // order.
        this.listener = provider3 -> {
          listener.accept(provider3);
          callback.accept(provider3);
        };
      }
    }

    // Covers a delegate that arrived between the unlocked read and taking the lock. The callback
    // runs outside the lock.
    if (provider2 != null) {
      callback.accept(provider2);
    }
  }

  @Override
  public Object get() {
    return this.delegate.get();
  }
}
