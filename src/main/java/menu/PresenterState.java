package menu;

import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

/**
 * The store menu presenter's state (store, store id and open category) as the menu screen saves
 * it across recreation.
 */
public class PresenterState {
    private StoreFullDto store;
    /**
     * Kept beside store so the store id is known even when no store object was saved.
     */
    private String storeId;
    private String categoryId;

    /**
     * For reading the state back from JSON. Fields the JSON lacks stay null.
     */
    public PresenterState() {
    }

    public PresenterState(StoreFullDto store, String storeId, String categoryId) {
        this.store = store;
        this.storeId = storeId;
        this.categoryId = categoryId;
    }

    public StoreFullDto getStore() {
        return store;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
