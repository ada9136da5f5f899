/*
 * Provider of a set gathered from other providers. Providers added before the first get are held,
 * and that first get resolves them all under the lock. Providers added later are resolved at once
 * into the existing set. Equal values collapse into one element.
 */
package component.runtime;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class SetProvider implements Provider {
  private volatile Set resultSet = null;
  /**
   * Used only until the first get, after which it is null and only resultSet is read.
   */
  private volatile Set pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap<>());

  SetProvider(Collection providers) {
    pendingProviders.addAll(providers);
  }

  static SetProvider fromCollection(Collection providers) {
    return new SetProvider((Set) providers);
  }

  /**
   * Called only from get, under the lock and after resultSet exists, so addProvider cannot change
   * the pending set while it is drained.
   */
  private synchronized void resolvePending() {
    for(Provider provider : (Set<Provider>) pendingProviders) {
      this.resultSet.add(provider.get());
    }
    pendingProviders = null;
  }
  synchronized void addProvider(Provider provider) {
    // Once get has run, the provider is resolved immediately, inside the lock.
    if (resultSet != null) {
      resultSet.add(provider.get());
    }else {
      pendingProviders.add(provider);
    }
  }
  @Override
  public Set get() {
    // Checked again under the lock so that only one thread creates the set and drains the pending
    // providers.
    if (resultSet == null) {
      synchronized (this) {
        if (resultSet == null) {
          resultSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
          resolvePending();
        }
      }
    }
    // A read-only view of the live set, so values added later by addProvider appear in views
    // already handed out.
    return Collections.unmodifiableSet(resultSet);
  }
}
