/*
 * Hosts fragment screens under one of two navigation styles: a side drawer, or a Compose bottom
 * bar when AppSettingsHelper.isBottomNavigationType() is true. onCreate runs beforeCreate and then
 * setupToolbar. setupNavigation, reached from setupToolbar when a toolbar is already set or later
 * from attachToolbar, builds the drawer list and toggle and, in bottom mode, the bottom bar. A
 * pick in either the drawer (onNavItemSelected) or the bar (selectedFragment events on
 * navViewModel) becomes a fragment replacement inside MainActivity and an ActivityNavigator launch
 * anywhere else. After back presses and resumes, the shared MainViewModel is resynced to the
 * current fragment, and observeTenantState refreshes the drawer items from tenant and store
 * selection.
 */
package com.mirotra.customer.core.base.activities

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.base.fragments.BaseNestedFragment
import com.mirotra.customer.core.common.RequestCodes
import com.mirotra.customer.core.common.adapters.MenuAdapter
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.AppLockHelper
import com.mirotra.customer.core.common.helpers.AppSettingsHelper
import com.mirotra.customer.core.common.helpers.DialogHelper
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.helpers.ResourceHelper
import com.mirotra.customer.core.common.models.NavDrawerItem
import com.mirotra.customer.core.common.models.NavDrawerSection
import com.mirotra.customer.core.common.storage.CartStorage
import com.mirotra.customer.core.common.storage.StorePreferences
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.common.utils.StoreSelectionObserver
import com.mirotra.customer.core.common.viewModels.Event
import com.mirotra.customer.core.common.viewModels.MainViewModel
import com.mirotra.customer.core.common.viewModels.MainViewModelFactory
import com.mirotra.customer.core.common.views.BottomNavigationBar
import com.mirotra.customer.core.main.activities.MainActivity
import com.mirotra.customer.core.order.fragments.OrderHolderFragment
import com.mirotra.customer.core.pin.ui.PinPadView
import com.mirotra.customer.core.store.fragments.MenuHolderFragment
import com.mirotra.customer.core.store.network.dtos.TenantFullDto
import rx.Single

abstract class BaseNavDrawerActivity : BaseActivity() {

    /**
     * recyclerView, drawerContent, drawerToggle and navAdapter are filled only by setupNavigation.
     * They stay null in layouts without R.id.drawer_layout, so callers must tolerate null.
     */
    protected var recyclerView: RecyclerView? = null
    protected var drawerContent: FrameLayout? = null
    protected var drawerToggle: ActionBarDrawerToggle? = null
    protected var navAdapter: MenuAdapter? = null
    /**
     * Set by setupToolbar or setupNavigation from R.id.drawer_layout. It is null when the layout
     * has no drawer.
     */
    private var drawerLayout: DrawerLayout? = null
    /**
     * Assigned only in initializeBottomNavigation, so showBottomNavView and hideBottomNavView do
     * nothing before that runs.
     */
    private var bottomNavView: ComposeView? = null
    /**
     * Set by attachToolbar, or looked up from R.id.main_toolbar on demand by the toolbar button
     * methods. setupToolbar uses its presence to decide whether navigation can be wired right
     * away.
     */
    var toolbar2: Toolbar? = null
        private set
    /**
     * When false, the exit and pop-exit animations are passed as 0, meaning none. Enter animations
     * still play.
     */
    protected var animateTransitions = true
    /**
     * This flag is read during onCreate, through setupToolbar and setupNavigation. A subclass that
     * turns it off must do so in an initializer or beforeCreate.
     */
    protected var bottomNavEnabled = true
    /**
     * Scoped to this activity through viewModels, so the bottom bar composable and the activity
     * observers share one instance, and it outlives configuration changes.
     */
    val navViewModel: MainViewModel by viewModels { MainViewModelFactory(application) }

    /**
     * A single stored instance, so the removeOnBackStackChangedListener call in onDestroy removes
     * exactly the listener that initializeBottomNavigation added.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        if (bottomNavEnabled && AppSettingsHelper.isBottomNavigationType()) {
            updateBottomNavVisibility()
        }
    }

    /**
     * Keyed by fragment tag. navigateToItem treats a fragment found here as cached and skips the
     * MainActivity-specific branch for it.
     */
    private val fragmentsByTag: Map<String?, Fragment> = LinkedHashMap()

    /**
     * Runs before super.onCreate, so overrides cannot use views or anything BaseActivity sets up
     * in onCreate.
     */
    open fun beforeCreate() {}

    /**
     * The fragment is tagged with its simple class name, and that name is also the back stack
     * entry name. Two instances of one class therefore share a tag. commit is asynchronous, so the
     * fragment is not attached when this returns.
     */
    protected fun addFragment(fm: FragmentManager, fragment: Fragment, container: Int, addToBackStack: Boolean) {
        val transaction = fm.beginTransaction()
        transaction.setCustomAnimations(
            2130771999, if (animateTransitions) 2130772000 else 0,
            2130771999, if (animateTransitions) 2130772000 else 0
        )
        transaction.add(container, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
            transaction.commit()
        } else transaction.commit()
    }

    /**
     * Behaves like addFragment, but the caller chooses the enter and exit animations. The exit
     * animation is still dropped when animateTransitions is false.
     */
    protected fun addFragmentWithAnimations(
        fm: FragmentManager, fragment: Fragment, container: Int, addToBackStack: Boolean,
        enter: Int, exit: Int
    ) {
        val transaction = fm.beginTransaction()
        transaction.setCustomAnimations(
            enter, if (animateTransitions) exit else 0,
            enter, if (animateTransitions) exit else 0
        )
        transaction.add(container, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
            transaction.commit()
        } else transaction.commit()
    }

    /**
     * replace removes every fragment in the container before adding this one. With addToBackStack,
     * a back press restores the removed fragments.
     */
    protected fun replaceFragment(fm: FragmentManager, fragment: Fragment, container: Int, addToBackStack: Boolean) {
        val transaction = fm.beginTransaction()
        transaction.setCustomAnimations(
            2130771999, if (animateTransitions) 2130772000 else 0,
            2130771999, if (animateTransitions) 2130772000 else 0
        )
        transaction.replace(container, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
            transaction.commit()
        } else {
            transaction.commit()
        }
    }

    /**
     * items starts as an empty list and fills when navItems is posted, which buildNavItems
     * triggers. Guests without a token who tap Profile or Messages are sent to authorization, and
     * the selection is left unchanged.
     */
    @Composable
    fun SetBottomNavView(viewModel: MainViewModel) {
        val items by viewModel.navItems.observeAsState(emptyList())

        BottomNavigationBar(
            viewModel = viewModel,
            items = items,
            onItemSelected = { itemId ->
                val item = NavDrawerItem.Companion.findByNavDrawerId(itemId)
                if ((item == NavDrawerItem.PROFILE || item == NavDrawerItem.MESSAGES) && PosAccount.getToken() == null) {
                    // Navigate to authorization screen
                    ActivityNavigator.openAuth(this)
                } else {
                    // findByNavDrawerId must map itemId to a known item, or the !! throws. indexOf
                    // gives -1 if the item is not among the items currently observed.
                    viewModel.selectNavItem(item!!, items.indexOf(item))
                }
            }
        )
    }

    /**
     * Acts only on a root screen, that is, with no back stack entries in the activity or in the
     * current fragment's child manager. It requires a current fragment whenever the activity back
     * stack is empty. In bottom mode a guest in a non-root task gets an up arrow, and everyone
     * else gets neither arrow nor hamburger. In drawer mode the hamburger is shown only in
     * MainActivity.
     */
    fun updateDrawerToggleState() {
        if (drawerToggle != null && supportFragmentManager.backStackEntryCount <= 0 &&
            getCurrentFragment()!!.childFragmentManager.backStackEntryCount <= 0
        ) {
            if (AppSettingsHelper.isBottomNavigationType()) {
                if (!PosAccount.isLogged() && !isTaskRoot) {
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                } else {
                    drawerToggle?.setDrawerIndicatorEnabled(false)
                    supportActionBar?.setDisplayHomeAsUpEnabled(false)
                }
            } else {
                drawerToggle?.setDrawerIndicatorEnabled(isMainActivity())
            }
        }
    }

    override fun hideBottomNavView() {
        bottomNavView?.visibility = View.GONE
    }

    /**
     * Order matters: items are built and the back stack listener is registered before
     * R.id.bottomNav is looked up. Content and observers are attached only when the current
     * fragment is stackable. Otherwise the bar is left untouched and nothing is observed.
     */
    open fun initializeBottomNavigation() {
        if (!bottomNavEnabled || !AppSettingsHelper.isBottomNavigationType()) return

        navViewModel.buildNavItems()

        // Listen for fragment back stack changes
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        val currentFragment = getCurrentFragment()
        bottomNavView = findViewById(R.id.bottomNav)
        if (currentFragment != null && navViewModel.isStackable(currentFragment)
        ) {
            showBottomNavView()
            bottomNavView?.setContent {
                SetBottomNavView(viewModel = navViewModel)
            }

            // Each change of the selected id replaces the bar's content, so the composable is
            // rebuilt with the new selection. The observer is bound to this activity's lifecycle.
            navViewModel.selectedNavId.observe(this, LiveDataObserverWrapper { _: Int? ->
                bottomNavView?.setContent(BottomNavContentLambda(this))
            })

            // getContentIfNotHandled hands out each fragment event once. A redelivered LiveData
            // value, for example after re-observing, does not navigate again.
            navViewModel.selectedFragment.observe(this, LiveDataObserverWrapper { event: Event<out Fragment>? ->
                event?.getContentIfNotHandled()?.let {
                    // Navigation needs both the event's fragment and a selected item. If
                    // selectedItem is null, the event is consumed without any effect.
                    navViewModel.selectedItem.value?.let { navItem -> navigateToItem(it, navItem) }
                }
            })

            // Run last, after the observers exist, so the bar's selection matches the fragment
            // already on screen.
            navViewModel.selectNavForFragment(currentFragment)
        }
    }

    /**
     * Closes the drawer first, then syncs the bottom bar using the fragment returned by
     * item.optionsFragment.call(). The checks below return without navigating when the target is
     * already shown. For example, if the current fragment carries the MENU tag and its child
     * content fragment has tag T, choosing an item with tag T returns. Choosing any other tag
     * schedules navigation.
     */
    fun onNavItemSelected(item: NavDrawerSection, load: Boolean) {
        drawerContent?.let { drawerLayout?.closeDrawer(it) }

        navViewModel.selectNavForFragment(item.optionsFragment.call())

        val currentFragment = getCurrentFragment() ?: return

        // Matched by type here and by tag below. Both guards stop reselecting the menu from
        // reloading it.
        if (currentFragment is MenuHolderFragment && item.tag == "menu") {
            return
        }

        if (currentFragment.tag != null &&
            currentFragment.tag == NavDrawerSection.MENU.tag
        ) {
            // Relies on any fragment tagged with MENU's tag being a MenuHolderFragment. Otherwise
            // the cast throws.
            val menuFragment: BaseNestedFragment = currentFragment as MenuHolderFragment
            if (menuFragment.getChildContentFragment() != null) {
                val fragment = menuFragment.getChildContentFragment()!!
                val tag = fragment.tag
                if (tag != null && item.tag == tag) {
                    return
                }

                scheduleItemNavigation(item, load)
                return
            }
        }

        if (currentFragment.tag != null &&
            currentFragment.tag == item.tag
        ) {
            return
        }

        scheduleItemNavigation(item, load)
    }

    override fun getLayoutResId(): Int {
        return 2131558569
    }

    /**
     * The logout dialog is posted 300 ms after the drawer starts closing, so it shows over a
     * drawer that is already going away. drawerContent must be non-null here.
     */
    fun closeDrawerDelayed() {
        drawerLayout?.closeDrawer(drawerContent!!)
        Handler().postDelayed({
            val pinDialog = DialogHelper.createLogoutDialog(this)
            showDialog(pinDialog)
        }, 300L)
    }

    /**
     * Existing views are removed first, so the action view holds at most one custom button. The -2
     * values are WRAP_CONTENT, and the button is placed at the top end.
     */
    override fun addToolbarButton(view: View) {
        if (toolbar2 == null) {
            toolbar2 = findViewById(R.id.main_toolbar)
        }
        val actionView = toolbar2?.findViewById<ViewGroup>(R.id.customActionView)
        actionView?.removeAllViews()
        val layoutParams = Toolbar.LayoutParams(-2, -2, Gravity.TOP or Gravity.END)
        actionView?.layoutParams = layoutParams
        actionView?.addView(view)
    }

    /**
     * Closes by the START edge gravity, while the other methods close by the drawerContent view.
     */
    fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    /**
     * In MainActivity, whatever sits in main_container is removed in its own transaction. The
     * item's fragment is then placed under the item's tag with a back stack entry. Other
     * activities open MainActivity aimed at the item instead.
     */
    private fun scheduleItemNavigation(navItem: NavDrawerSection, load: Boolean) {
        val runnable = Runnable {
            if (isMainActivity()) {
                val currentOrderFragment =
                    supportFragmentManager.findFragmentById(R.id.main_container)
                if (currentOrderFragment != null) {
                    supportFragmentManager
                        .beginTransaction().remove(currentOrderFragment).commit()
                }
                replaceFragmentWithTag(navItem.optionsFragment.call(), navItem.tag, true)
            } else {
                ActivityNavigator.openMainWithTarget(this, navItem)
            }
        }
        // With load true, the work is posted 300 ms later on the current thread's looper. Without
        // it, the work runs immediately.
        if (load) {
            Handler().postDelayed(runnable, 300L)
        } else {
            runnable.run()
        }
    }

    /**
     * There are three paths. In MainActivity with no cached fragment, CART starts the order
     * screen, HOME, PROMO and DELIVERY_ZONES reopen main with the item, and MENU and every other
     * item replace the content. Outside MainActivity, each item launches an activity. Only a
     * cached fragment inside MainActivity reaches the final replace.
     */
    private fun navigateToItem(fragment: Fragment, navItem: NavDrawerItem) {
        val cachedFragment = fragmentsByTag[fragment.tag]
        val transaction = supportFragmentManager.beginTransaction()
        val currentStore = storeStorage.getStore()
        // storeId is null when no store has been saved.
        val storeId = currentStore?.id
        if (isMainActivity() && cachedFragment == null) {
            when (navItem) {
                NavDrawerItem.CART -> {
                    ActivityNavigator.startOrderWithAnimation(
                        this,
                        "order_id",
                        storeId,
                        false,
                        "",
                        false
                    )
                }

                NavDrawerItem.HOME -> {
                    ActivityNavigator.openMainWithNavItem(this, NavDrawerItem.HOME)
                }

                NavDrawerItem.MENU -> {
                    replaceFragmentWithTag(fragment, fragment.tag, true)
                }

                NavDrawerItem.PROMO, NavDrawerItem.DELIVERY_ZONES -> {
                    ActivityNavigator.openMainWithNavItem(this, navItem)
                }

                else -> {
                    replaceFragmentWithTag(fragment, fragment.tag, true)
                }
            }
            return
        }
        if (!isMainActivity()) {
            // The drawer-open state is stored through CartStorage before leaving this activity.
            preferencesStorage.setCartState(navViewModel.drawerOpen.value)
            if (getCurrentFragment() is OrderHolderFragment && navItem == NavDrawerItem.MENU) {
                // Logged-in users get the session's store id, and guests get the locally saved
                // store.
                ActivityNavigator.openStoreMenu(
                    this,
                    if (PosAccount.isLogged()) Application.getAppComponent().getSessionManager().storeId else storeId
                )
                return
            }
            when (navItem) {
                NavDrawerItem.CART -> {
                    ActivityNavigator.startOrderWithAnimation(
                        this,
                        "order_id",
                        storeId,
                        false,
                        "",
                        false
                    )
                }

                else -> {
                    ActivityNavigator.openMainWithNavItem(this, navItem)
                }
            }
            return
        }
        // The transaction was begun at the top but is only committed here. commitAllowingStateLoss
        // lets this run after state is saved, at the risk of the change being missing after a
        // restore.
        transaction.replace(R.id.main_container, fragment, fragment.tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Returns early until setupNavigation has created the adapter. Three Singles are zipped: the
     * tenant, whether the tenant has a selected region, and whether a store is saved. The zip runs
     * once all three have emitted, and its result value true is not used.
     */
    protected fun observeTenantState() {
        if (navAdapter == null) return
        val browseObservable =
            Application.getAppComponent().getTenantConfig().getTenantObservable(true)
        val regionSelectedObservable =
            Application.getAppComponent().getTenantConfig().getTenantObservable(true)
                .map { (it as TenantFullDto?)?.getSelectedRegion() != null }
        // Evaluated once, at the moment this method is called, not when the zip completes.
        val storesSelectedObservable = Single.just(storeStorage.getStore() != null)

        Single.zip(
            browseObservable, regionSelectedObservable, storesSelectedObservable
        ) { tenant: Any?, regionSelected: Any?, isStoreSelected: Boolean? ->
            val tenantDto = tenant as TenantFullDto?
            val isRegionSelected = regionSelected as Boolean?
            val hasStoreSelection = tenantDto != null && tenantDto.hasStoreSelection()
            val requireRegionSelection = tenantDto != null && tenantDto.isRegionSelectionRequired()
            val selectedRegion = tenantDto?.getSelectedRegion()
            // Holds the saved store's name, or an empty string when no store is saved.
            val selectedTenantName = StorePreferences(baseContext).getStore()?.name.orEmpty()

            // Both !! rely on the zip's non-null Boolean values. The mapped region flag is never
            // null.
            navAdapter?.reloadItems(
                hasStoreSelection,
                isRegionSelected!!,
                requireRegionSelection,
                selectedRegion,
                isStoreSelected!!,
                selectedTenantName
            )
            true
        }.subscribe({ }) { e: Throwable? ->
            // On failure the drawer falls back to its default items
            navAdapter?.reloadItems(false, false, false, null, false, "")
            Logger.logError(e)
        }
    }

    /**
     * Created on first use, which happens in the first onResume that meets the guest condition.
     */
    private val navHelper by lazy {
        StoreSelectionObserver(
            this,
            storeStorage,
            HostFragmentGetter(this),
            this
        )
    }

    /**
     * Lazy, so the storage objects are built after the activity has its Context rather than during
     * construction.
     */
    private val preferencesStorage by lazy { CartStorage(this) }

    private val storeStorage by lazy { StorePreferences(this) }

    /**
     * With a toolbar already attached, navigation is wired now. Otherwise the drawer is only found
     * and locked closed until attachToolbar calls setupNavigation.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        if (toolbar2 != null) {
            setupNavigation(toolbar2)
        } else {
            val view: View? = findViewById(R.id.drawer_layout)
            if (view != null) {
                drawerLayout = view as DrawerLayout
                updateDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }

    /**
     * The drawer is locked closed while the PIN screen is being shown. onPinScreenShown unlocks it
     * again.
     */
    override fun showPinScreen() {
        super.showPinScreen()
        updateDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onPinScreenShown(pinScreen: PinPadView, delay: Int) {
        super.onPinScreenShown(pinScreen, delay)
        updateDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * In bottom mode the requested mode is ignored. For example, setupNavigation's UNLOCKED
     * request still leaves the drawer LOCKED_CLOSED with the hamburger hidden.
     */
    fun updateDrawerLockMode(lockMode: Int) {
        if (AppSettingsHelper.isBottomNavigationType()) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle?.setDrawerIndicatorEnabled(false)
        } else drawerLayout?.setDrawerLockMode(lockMode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Rebuilds the drawer items when a screen started with REFRESH_NAV_MENU finishes with
        // RESULT_OK.
        if (requestCode == RequestCodes.REFRESH_NAV_MENU && resultCode == Activity.RESULT_OK) {
            observeTenantState()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * While the app is locked, back sends the task to the background instead of popping. An open
     * drawer absorbs the back press and only closes. Both branches resync the bottom selection,
     * and the second does so after super has popped.
     */
    override fun onBackPressed() {
        if (AppLockHelper.appLocked) {
            moveTaskToBack(true)
            return
        }
        if (drawerLayout != null && drawerContent != null &&
            drawerLayout!!.isDrawerOpen(drawerContent!!)
        ) {
            drawerLayout!!.closeDrawer(drawerContent!!)
            // Update selected item after going back
            getCurrentFragment()?.let { navViewModel.selectNavForFragment(it) }

        } else {
            super.onBackPressed()

            getCurrentFragment()?.let { navViewModel.selectNavForFragment(it) }
        }

    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (drawerToggle != null) {
            drawerToggle?.onConfigurationChanged(newConfig)
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect. The color
     * comes from a theme attribute. setupToolbar runs last, after the overlay container has been
     * found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        beforeCreate()
        super.onCreate(savedInstanceState)

        val w = this.window
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.statusBarColor = ResourceHelper.getColorFromAttr(this, 2130968902)
        overlayContainer = findViewById(R.id.overlay_container)
        setupToolbar()
    }

    override fun onDestroy() {
        //Remove back stack listener
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroy()
    }

    /**
     * Syncing after onCreate and state restore makes the toggle icon match whether the drawer is
     * open.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (drawerToggle != null) {
            drawerToggle?.syncState()
        }
    }

    /**
     * Bottom-bar visibility is recomputed on every resume, and the drawer items are refreshed on
     * every resume too.
     */
    override fun onResume() {
        super.onResume()
        if (bottomNavEnabled && AppSettingsHelper.isBottomNavigationType() &&
            navViewModel.isStackable(getCurrentFragment())) {
            // Show BottomNav ONLY if the current fragment should have navigation
            showBottomNavView()
            bottomNavView?.setContent {
                SetBottomNavView(viewModel = navViewModel)
            }
        } else {
            hideBottomNavView()
        }

        observeTenantState()
        // Store selection is observed only for unauthorized users who have not confirmed their
        // store and are not in test mode.
        if (!PosAccount.isLogged() && !storeStorage.getDialogState().confirmed && !ApiClientManager.isTestMode()) {
            navHelper.startObserving()
        }
    }

    override fun attachToolbar(t: Toolbar?) {
        toolbar2 = t
        setSupportActionBar(t)
        setupNavigation(t)
    }

    /**
     * The bottom bar is initialized even when the layout has no drawer. Drawer layouts must
     * contain R.id.nav_footer_item, or the !! throws.
     */
    protected fun setupNavigation(toolbar: Toolbar?) {
        if (bottomNavEnabled && AppSettingsHelper.isBottomNavigationType()) {
            initializeBottomNavigation()
        }

        drawerLayout = findViewById(R.id.drawer_layout)
        if (drawerLayout == null) return

        drawerContent = findViewById(R.id.drawer_content)
        recyclerView = findViewById(R.id.drawer_list)
        findViewById<View>(R.id.nav_footer_item)!!.setOnClickListener {
            ActivityNavigator.openLegalInfo(
                this
            )
        }

        navAdapter = MenuAdapter(this, false, false, false)
        recyclerView?.let {
            it.adapter = navAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        observeTenantState()

        drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            toolbar,
            2131952040,
            2131952039
        ) {
            // This override runs on every drawer state change and calls onSearchSubmitted on the
            // current fragment when it is a BaseFragment.
            override fun onDrawerStateChanged(newState: Int) {
                (getCurrentFragment() as? BaseFragment)?.onSearchSubmitted()
            }
        }

        drawerLayout!!.setDrawerListener(drawerToggle)

        (drawerToggle as ActionBarDrawerToggle).setDrawerIndicatorEnabled(isMainActivity())

        supportActionBar?.let { actionBar ->
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        (drawerToggle as ActionBarDrawerToggle).setToolbarNavigationClickListener { onBackPressed() }

        // In bottom mode this request is overridden, and the drawer stays locked closed.
        updateDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

        (drawerToggle as ActionBarDrawerToggle).syncState()
    }

    override fun showBottomNavView() {
        bottomNavView?.visibility = View.VISIBLE
    }

    /**
     * In drawer mode the hamburger is always enabled and resynced. In bottom mode, logged-in users
     * and task-root screens show no navigation icon, and guests deeper in a task get an up arrow.
     */
    override fun updateActionBarState() {
        supportActionBar?.let { actionBar ->
            if (!AppSettingsHelper.isBottomNavigationType()) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                drawerToggle?.setDrawerIndicatorEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                drawerToggle?.syncState()
            } else {
                if (PosAccount.isLogged()
                    || isTaskRoot
                ) {
                    actionBar.setDisplayHomeAsUpEnabled(false)
                    drawerToggle?.setDrawerIndicatorEnabled(false)
                } else actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    /**
     * Leaves the up arrow showing with the drawer indicator off.
     */
    override fun resetActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        drawerToggle?.setDrawerIndicatorEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Decides the branch in several methods: only MainActivity swaps fragments in place, and other
     * screens launch MainActivity instead.
     */
    private fun isMainActivity(): Boolean = this is MainActivity

    /**
     * Visibility and content change only when the current state differs. Back stack changes that
     * keep the same visibility do not reset the bar's content. Nothing changes when there is no
     * current fragment.
     */
    private fun updateBottomNavVisibility() {
        val currentFragment = getCurrentFragment() ?: return
        val shouldShowNav = navViewModel.isStackable(currentFragment)

        if (shouldShowNav) {
            if (bottomNavView?.visibility != View.VISIBLE) {
                showBottomNavView()
                bottomNavView?.setContent {
                    SetBottomNavView(viewModel = navViewModel)
                }
            }
        } else {
            if (bottomNavView?.visibility == View.VISIBLE) {
                hideBottomNavView()
            }
        }
    }

    companion object {
        const val POST_DELAY_MS = 300
    }

    /** Takes the screen's toolbar button off again, from the toolbar's action view where addToolbarButton puts it. */
    override fun clearToolbarButtons() {
        if (toolbar2 == null) {
            toolbar2 = findViewById(R.id.main_toolbar)
        }
        toolbar2?.findViewById<ViewGroup>(R.id.customActionView)?.removeAllViews()
    }
}
