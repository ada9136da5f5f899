/*
 * Wraps a Provider so that its get runs at most once, using double-checked locking on a volatile
 * value. A private sentinel marks the value as not yet computed, so a null result is cached like
 * any other value. The wrapped provider is dropped after its first successful call.
 */
package component.runtime;

import com.google.firebase.inject.Provider;

public class LazyProvider implements Provider {
  private static final Object UNINITIALIZED = new Object();
  private volatile Provider provider;
  private volatile Object value = UNINITIALIZED;

  public LazyProvider(Provider provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    Object result = this.value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = this.value;
        if (result == UNINITIALIZED) {
          // If get throws, the value stays at the sentinel and the next call tries again.
          this.value = this.provider.get();
          this.provider = null;
          result = this.value;
        }
      }
    }
    return result;
  }
}
