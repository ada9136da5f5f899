/*
 * Holds the main screen's navigation and cart state and exposes it as LiveData: the drawer items,
 * the selected nav id, the fragment to show, the cart total and whether the drawer is open.
 * Selecting a drawer item reuses or builds a fragment, caches it by nav id and emits it wrapped in
 * an Event. selectNavForFragment maps a fragment that is already shown back to its nav id. The
 * cart total is rebuilt from a recent draft order in refreshState, and it grows when EVENT_THREE
 * arrives, which also forces the drawer open. Most state is written with setValue, so these
 * methods, the constructor included, must run on the main thread.
 */
package com.mirotra.customer.core.common.viewModels

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.fragments.BrandsPickerFragment
import com.mirotra.customer.core.common.fragments.ChoosingRefrigeratorFragment
import com.mirotra.customer.core.common.fragments.RegionsFragment
import com.mirotra.customer.core.common.fragments.RegionsPickerFragment
import com.mirotra.customer.core.common.fragments.ScannerPageFragment
import com.mirotra.customer.core.common.helpers.PreferenceStore
import com.mirotra.customer.core.common.helpers.AppSettingsHelper
import com.mirotra.customer.core.common.helpers.NotificationCenter
import com.mirotra.customer.core.common.models.NavDrawerItem
import com.mirotra.customer.core.common.models.NavDrawerItem.CART
import com.mirotra.customer.core.common.models.NavDrawerItem.DELIVERY_ZONES
import com.mirotra.customer.core.common.models.NavDrawerItem.HOME
import com.mirotra.customer.core.common.models.NavDrawerItem.MENU
import com.mirotra.customer.core.common.models.NavDrawerItem.MESSAGES
import com.mirotra.customer.core.common.models.NavDrawerItem.PROFILE
import com.mirotra.customer.core.common.models.NavDrawerItem.PROMO
import com.mirotra.customer.core.common.storage.CartStorage
import com.mirotra.customer.core.common.storage.StorePreferences
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneMapFragment
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneGoogleMapFragment
import com.mirotra.customer.core.history.fragments.OrderHistoryDetailFragment as HistoryDetailsFragment
import com.mirotra.customer.core.history.fragments.OrderHistoryFragment
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment
import com.mirotra.customer.core.messages.fragments.MessagesListFragment
import com.mirotra.customer.core.order.fragments.OrderHistoryDetailFragment
import com.mirotra.customer.core.order.fragments.OrderHolderFragment
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.profile.View.ProfileView
import com.mirotra.customer.core.promo.fragments.PromoListContainerFragment
import com.mirotra.customer.core.store.fragments.MenuHolderFragment
import com.mirotra.customer.core.store.fragments.MenuItemsFragment
import com.mirotra.customer.core.store.fragments.ShoppingCartFragment
import com.mirotra.customer.core.store.fragments.StoreFragment
import java.math.BigDecimal

class MainViewModel(application: android.app.Application) : AndroidViewModel(application), NotificationCenter.EventObserver {
    private val navItemsSource = MutableLiveData<List<NavDrawerItem>>()
    val navItems: LiveData<List<NavDrawerItem>> = navItemsSource

    private val selectedFragmentSource = MutableLiveData<Event<Fragment>>()
    val selectedFragment: LiveData<Event<Fragment>> = selectedFragmentSource

    private val selectedNavIdSource = MutableLiveData<Int>()
    val selectedNavId: LiveData<Int> = selectedNavIdSource

    /**
     * Cache of fragments keyed by nav drawer id. selectNavItem and selectNavForFragment fill it,
     * and getFragment reads it.
     */
    private val fragmentsByNavId = LinkedHashMap<Int, Fragment>()
    /**
     * Gets the fragment emitted by each selectNavItem call that gets past its early return.
     */
    private val fragmentHistory = ArrayList<Fragment>()

    private val currentNavItem = MutableLiveData<NavDrawerItem>()
    /**
     * Set on every selectNavItem call, including the ones that stop early because the item is
     * already selected.
     */
    val selectedItem = MutableLiveData<NavDrawerItem>()

    private val totalPriceSource = MutableLiveData<Double>()
    val totalPrice: LiveData<Double> = totalPriceSource

    private val cartVisibleSource = MutableLiveData<Boolean>()
    val cartVisible = cartVisibleSource

    // The lazy holders' JVM getters would clash with getSettingsStorage()/getStoreStorage() below
    @get:JvmName("settingsStorageHolder")
    private val settingsStorage by lazy { CartStorage(getApplication()) }
    @get:JvmName("storeStorageHolder")
    private val storeStorage by lazy { StorePreferences(getApplication()) }

    private fun getSettingsStorage() = settingsStorage
    private fun getStoreStorage() = storeStorage

    private val drawerOpenSource = MutableLiveData<Boolean>()
    val drawerOpen: LiveData<Boolean> = drawerOpenSource

    /**
     * The initial item list and the persisted drawer and total state are loaded here, so observers
     * get values before any selection happens.
     */
    init {
        initNavItems()
        // Paired with the removal in onCleared for the same event id.
        NotificationCenter.getInstance().addObserver(this, NotificationCenter.EVENT_THREE)
        refreshState()
    }

    override fun onCleared() {
        NotificationCenter.getInstance().removeObserver(this, NotificationCenter.EVENT_THREE)
        super.onCleared()
    }

    private fun initNavItems() {
        // The first slot depends on the home-screen setting, showing HOME when it is enabled and
        // MESSAGES otherwise.
        navItemsSource.value = listOf(
            if (AppSettingsHelper.isShowHomeScreen()) HOME else MESSAGES,
            DELIVERY_ZONES,
            MENU,
            PROMO,
            PROFILE,
            CART
        )
    }


    @Override
    override fun onNotification(eventId: Int, vararg params: Any?) {
        if (eventId == NotificationCenter.EVENT_THREE) {
            // The event must carry at least two params, and the second must be a BigDecimal, or
            // the cast throws.
            val price = params[1] as BigDecimal
            addToTotal(price.toDouble())
            // Forcing the drawer open does not persist the cart state, unlike a plain toggle.
            toggleDrawer(true)
        }
    }


    private fun addToTotal(amount: Double) {
        // A null total means nothing has been added yet, so the first amount becomes the total
        // instead of being added to null.
        if (totalPriceSource.value == null) {
            totalPriceSource.value = amount
            return
        }
        totalPriceSource.value = totalPriceSource.value?.plus(amount)
    }

    private fun recalculateTotal(orderDto: OrderDto?) {
        // Each item counts the larger of its base and total price times its quantity, where null
        // prices count as 0 and a null quantity as 1. For example, base 2.5, total 3.0 and
        // quantity 2 give 6.0. A null order or item list gives 0.0.
        totalPriceSource.value = orderDto?.orderItems?.sumOf { Math.max(it.localBasePrice?.toDouble() ?: 0.0, it.localTotalPrice?.toDouble() ?: 0.0) * (it.quantity ?: 1) } ?: 0.0
    }

    fun getFragment(navId: Int): Fragment? = fragmentsByNavId[navId]

    /**
     * Returns false for each listed fragment type and true for anything else, null included.
     */
    fun isStackable(fragment: Fragment?): Boolean {
        if (fragment is ShoppingCartFragment
            || fragment is RegionsPickerFragment
            || fragment is ScannerPageFragment
                || fragment is ChoosingRefrigeratorFragment
                || fragment is OrderHistoryFragment
            || fragment is RegionsFragment
            || fragment is OrderHolderFragment
            || fragment is HistoryDetailsFragment
            || fragment is com.mirotra.customer.core.order.fragments.OrderHistoryDetailFragment
            || fragment is StoreFragment
            || fragment is MenuItemsFragment
            || fragment is BrandsPickerFragment
            || fragment is StoreListHolderFragment
            || fragment is MessagesListFragment
            ) {
            return false
        }
        return true
    }

    fun selectNavItem(item: NavDrawerItem, navDrawerId: Int) {
        var fragment = getFragment(navDrawerId)

        selectedItem.value = item

        val lastSelectedId = selectedNavId.value
        // Reselecting the nav id that is already selected emits nothing and leaves the history
        // unchanged.
        if (lastSelectedId == item?.navDrawerId) {
            return
        }
        if (fragment != null) {
            // A cached fragment is reused only when its tag matches the item's tag. Otherwise the
            // item builds a new one for the current session state, and that replaces the cache
            // entry.
            if (item?.tag == fragment.tag) {
                selectedFragmentSource.value = Event(fragment)
            } else {
                fragment = item.optionsFragment(Application.getAppComponent().sessionManager.isSessionActive) as Fragment
                fragmentsByNavId[navDrawerId] = fragment
                fragment.let {
                    selectedFragmentSource.value = Event(it)
                }
            }
        } else {
            fragment = item.optionsFragment(Application.getAppComponent().sessionManager.isSessionActive) as Fragment
            fragmentsByNavId[navDrawerId] = fragment
            fragment.let {
                selectedFragmentSource.value = Event(it)
            }
        }
        // The selected id is published after the fragment, so observers of selectedNavId can
        // already find the new fragment through getFragment.
        selectedNavIdSource.value = navDrawerId
        selectedFragmentSource.value?.peekContent()?.let { fragmentHistory.add(it) }
    }


    /**
     * With forceVisible the drawer is posted open without touching storage. Otherwise the current
     * value is flipped, with null treated as closed, and the new state is persisted before it is
     * posted asynchronously.
     */
    fun toggleDrawer(forceVisible: Boolean = false) {
        if (forceVisible) {
            drawerOpenSource.postValue(true)
            return
        }
        val newValue = !(drawerOpenSource.value ?: false)
        getSettingsStorage().setCartState(newValue)
        drawerOpenSource.postValue(newValue)
    }

    fun refreshState() {
        val openValue = getSettingsStorage().getCartState()
        // The persisted drawer state is set synchronously, unlike the posted values in
        // toggleDrawer.
        drawerOpenSource.value = openValue
        val isStoreSelected = Application.getAppComponent().sessionManager.isSessionActive
        val storeIdForSelection =
            Application.getAppComponent().orderModel?.getFirstOrder()?.store?.id
        // The session's store id is used when a session is active, and the stored store's id
        // otherwise. The id passed below depends on the same flag.
        val actualStoreId = if (isStoreSelected) {
            Application.getAppComponent().sessionManager.storeId
        } else {
            getStoreStorage().store?.id
        }
        // Without a selected store the stored store's draft is used, otherwise the first order's store
        val selectedOrder = Application.getAppComponent().orderModel.findRecentDraftOrder(
            if (!isStoreSelected) actualStoreId else storeIdForSelection,
            true
        )
        // The total is replaced rather than added to, so amounts added by earlier events are
        // dropped.
        recalculateTotal(selectedOrder)
    }

    fun buildNavItems() {
        PreferenceStore.getPrefs().getString("tenant_id", "")

        val showHome = AppSettingsHelper.isShowHomeScreen()

        val list = ArrayList<NavDrawerItem>()
        list.add(if (showHome) HOME else MESSAGES)
        list.add(DELIVERY_ZONES)
        list.add(MENU)
        if (!ApiClientManager.isTestMode() || ApiClientManager.isTestMode()) {
            list.add(PROMO)
        }
        list.add(PROFILE)
        // Inserts CART at the second-to-last index, which puts it just ahead of PROFILE, the item
        // added last.
        list.add(list.size - 1, CART)

        navItemsSource.value = list
    }

    fun selectNavForFragment(fr: Fragment) {
        // Both delivery-zone map fragments map to DELIVERY_ZONES, and both the menu and store-list
        // holders map to MENU. Any other fragment gives -1.
        val i =
            if (fr is HomeScreenFragment) {
                HOME.navDrawerId
            } else if (fr is DeliveryZoneGoogleMapFragment) {
                DELIVERY_ZONES.navDrawerId
            } else if (fr is DeliveryZoneMapFragment) {
                DELIVERY_ZONES.navDrawerId
            } else if (fr is MenuHolderFragment) {
                MENU.navDrawerId
            } else if (fr is StoreListHolderFragment) {
                MENU.navDrawerId
            } else if (fr is PromoListContainerFragment) {
                PROMO.navDrawerId
            } else if (fr is ProfileView ) {
                PROFILE.navDrawerId
            } else if (fr is OrderHolderFragment) {
                CART.navDrawerId
            } else if (fr is MessagesListFragment) {
                MESSAGES.navDrawerId
            } else {
                -1
            }

        // Only known fragments are cached, but -1 is still published as the selected id, so no
        // drawer id stays selected.
        if (i != -1) {
            fragmentsByNavId[i] = fr
        }
        selectedNavIdSource.value = i
        currentNavItem.value?.let {
            it.tag = fr.tag.toString()
        } ?: return
    }
}
