package app.order;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.application.Application;

import rx.Single;

/**
 * The customer's account as the order model asks about it: whether one is signed in, and the store an order
 * moves to when its own store can't take its order type (the tenant's main store).
 */
public class AccountService {

    public boolean isLoggedIn() {
        return PosAccount.isLogged();
    }

    public Single<String> fetchDefaultStoreId() {
        // fromCallable defers the lookup until subscription, so the main store id is read when
        // subscribed, not when this method is called.
        return Single.fromCallable(() -> Application.getAppComponent().getTenantConfig().getMainStoreId());
    }

    /** The tenant (its terms agreement type, ...), as the order screen reads it from the account. */
    public Single<com.mirotra.customer.core.store.network.dtos.TenantFullDto> getTenant(boolean useCache) {
        // Unlike fetchDefaultStoreId, this reaches the tenant config at call time; useCache is
        // passed on unchanged.
        return Application.getAppComponent().getTenantConfig().getTenant(useCache);
    }
}
