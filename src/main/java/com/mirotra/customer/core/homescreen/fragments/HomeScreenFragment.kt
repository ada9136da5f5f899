/*
 * Builds the home screen as a Compose view and ties its view models to the fragment lifecycle.
 * onCreate wires a HomeScreenBlocksViewModel by hand from a repository over the home-screen API
 * and the fragment-scoped child view models. onStart starts that model, and onViewCreated fetches
 * the activity-scoped ReviewLinksViewModel and registers observers. Those observers reload the
 * block list when the store id changes, pass a loaded review request to ReviewLinksViewModel, and
 * show dialogs for scan outcomes. The composable content reads the fields that onCreate fills, so
 * onCreate has to run before the view is created.
 */
package com.mirotra.customer.core.homescreen.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.ui.binding.ListScreenBinding
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.RequestCodes
import com.mirotra.customer.core.common.helpers.PreferenceStore
import com.mirotra.customer.core.common.helpers.AppSettingsHelper
import com.mirotra.customer.core.common.helpers.DialogHelper
import com.mirotra.customer.core.common.helpers.QrScanHandler
import com.mirotra.customer.core.common.misc.qr.BarcodeScannerDialog
import com.mirotra.customer.core.common.utils.ApiClientManager
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.homescreen.dataSources.HomeScreenRepository
import com.mirotra.customer.core.homescreen.models.ContentCategoriesViewModel
import com.mirotra.customer.core.homescreen.models.HomeHeaderModel
import com.mirotra.customer.core.homescreen.models.HomeInfoModel
import com.mirotra.customer.core.homescreen.models.HomeItemModel
import com.mirotra.customer.core.homescreen.models.HomeProductModel
import com.mirotra.customer.core.homescreen.models.HomeScreenBlocksViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenViewModel
import com.mirotra.customer.core.homescreen.models.PersonalPromoViewModel
import com.mirotra.customer.core.homescreen.models.PointsHistoryViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.network.HomeScreenApi
import containers.ContainerType
import kotlinx.coroutines.launch

/**
 * Fragment hosting the Compose home screen; it owns the block list model and hands itself to the
 * top bar and body composables, which read listViewModel and qrScannerHelper.
 */
class HomeScreenFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; qrScannerHelper reads it with a non-null assertion, so that
     * getter throws if called before onViewCreated.
     */
    private var fragmentHelper: QrScanHandler? = null
    /**
     * Both uses go through safe calls: onResume restarts its preview and onDestroy dismisses it,
     * and each call is skipped while this is null.
     */
    private var qrScanner: BarcodeScannerDialog? = null
    private var binding: ListScreenBinding? = null

    /**
     * Made with its constructor in onCreate rather than through ViewModelProvider, so it is not
     * kept in the fragment's ViewModelStore and a new instance is built on each onCreate.
     */
    private lateinit var homeScreenListViewModel: HomeScreenBlocksViewModel
    private lateinit var pointsViewModel: PointsHistoryViewModel
    private lateinit var contentCategoriesViewModel: ContentCategoriesViewModel
    private lateinit var promoViewModel: HomeInfoModel
    private lateinit var storesOnHomeViewModel: HomeItemModel
    private lateinit var newsListViewModel: HomeHeaderModel
    private lateinit var personalPromoViewModel: PersonalPromoViewModel
    private lateinit var scannerViewModel: HomeProductModel
    private lateinit var reviewOnMapsViewModel: ReviewLinksViewModel
    /**
     * Last store id seen by the storeIdFlow collector in observeEvents; it stops a reload when the
     * flow reports the id already shown.
     */
    private var lastSelection: String? = null
    /**
     * Created lazily on first access through the HomeScreenViewModelInitializer factory, scoped to
     * this fragment.
     */
    private val homeViewModel: HomeScreenViewModel by viewModels { HomeScreenViewModelInitializer }

    override fun getLogTag(): String? = TAG

    companion object {
        private const val TAG = "HomeScreenFragment"

        @JvmStatic
        fun newInstance(): HomeScreenFragment {
            // the base fragment reads its layout from this argument
            val args = Bundle()
            args.putInt("layoutIdArg", 2131558527)
            val fragment = HomeScreenFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registers the review-state observer and the store-change collector; onViewCreated calls it
     * after seeding lastSelection.
     */
    private fun observeEvents() {
        homeViewModel.reviewState().observe(viewLifecycleOwner) { state ->
            if (state is OrderDetailViewModel.ReviewState.Success) {
                // Acts only on a Success state, and only forwards the review request if its
                // current value is non-null.
                homeViewModel.reviewRequest().value?.let { reviewOnMapsViewModel.setReviewRequest(it) }
            }
        }
        lifecycleScope.launch {
            homeScreenListViewModel.storeIdFlow()
                        .collect { storeId ->
                            if (storeId != lastSelection) {
                                lastSelection = storeId
                                homeScreenListViewModel.reload()
                            }
                        }
        }
    }

    /**
     * Shows a dialog for each non-null registration message or scan error that the scanner model
     * publishes.
     */
    private fun observeScanner() {
        scannerViewModel.registerSuccess().observe(viewLifecycleOwner) {
            it?.let {
                DialogHelper.showMessage(requireContext(), context?.getString(R.string.register_success_title) ?: "", it)
            }
        }
        scannerViewModel.scanError().observe(viewLifecycleOwner) {
            it?.let {
                // The title joins the scan error text with the scanned code's current value, so
                // the dialog names the code that failed.
                DialogHelper.showMessage(requireContext(), "${getString(R.string.scan_error)} ${scannerViewModel.scannedCode().value}", it)
            }
        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun HomeScreenFragmentView(
        viewModel: HomeScreenBlocksViewModel,
        isClassicNavigation: Boolean,
        categoriesViewModel: ContentCategoriesViewModel,
        reviewOnMapsViewModel: ReviewLinksViewModel
    ) {
        // Starts as an empty list, so the first composition has no blocks and pointsModel is null
        // until the flow emits.
        val screenListState by viewModel.screenListFlow().collectAsState(initial = emptyList())
        val screenState by viewModel.screenStateFlow().collectAsState()
        // Picks the first block whose container type is the points container, or null when no such
        // block exists.
        val pointsModel = screenListState.firstOrNull { it.containerType == ContainerType.TYPE_POINTS.containerId }

        val isRefreshing = remember { mutableStateOf(0) }
        val cardIdAddingDialogVisibility = remember { mutableStateOf(false) }
        val cardIdEntered = remember { mutableStateOf<String?>(null) }
        val cardQr = remember { mutableStateOf<String?>(null) }
        val toolbarTitle = viewModel.toolbarTitle().value
        val showBarcodeScanner = remember { mutableStateOf(false) }
        // The swipe indicator's refreshing flag follows showBarcodeScanner, which the reload
        // effect below turns back to false.
        val swipeRefreshState = rememberSwipeRefreshState(showBarcodeScanner.value)
        val needShowPromptDialogOnFirstCompleteLoad = remember { mutableStateOf(false) }
        // Read from preferences on every recomposition; it is null when no card id has been
        // stored.
        val cardId = PreferenceStore.getPrefs().getString("card_id", null)

        // Sets the flag once screenState first becomes non-null and never clears it here, so the
        // body can tell a finished first load apart.
        LaunchedEffect(key1 = screenState) {
            if (screenState != null && !needShowPromptDialogOnFirstCompleteLoad.value) {
                needShowPromptDialogOnFirstCompleteLoad.value = true
            }
        }

        // When the body sets the flag to true, this reloads the blocks and then resets the flag to
        // false, which ends the refresh indicator and lets a later pull fire the effect again.
        LaunchedEffect(key1 = showBarcodeScanner.value) {
            if (showBarcodeScanner.value) {
                viewModel.reload()
                showBarcodeScanner.value = false
            }
        }

        // Keyed on Unit, so it runs once each time this composable enters composition and resets
        // the refresh counter and the card dialog.
        LaunchedEffect(Unit) {
            isRefreshing.value = 0
            cardIdAddingDialogVisibility.value = false
        }

        Scaffold(
            topBar = {
                HomeScreenTopBar(
                    toolbarTitle, isRefreshing, cardIdAddingDialogVisibility,
                    isClassicNavigation, cardQr, cardIdEntered, this@HomeScreenFragment
                )
            }
        ) {
            HomeScreenFragmentBody(
                cardId, swipeRefreshState, screenState, this@HomeScreenFragment,
                showBarcodeScanner, needShowPromptDialogOnFirstCompleteLoad, pointsModel,
                categoriesViewModel, viewModel, reviewOnMapsViewModel, screenListState
            )
        }
    }

    /**
     * Returns a ComposeView in place of an inflated layout; its content uses the view models
     * assigned in onCreate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                HomeScreenFragmentView(
                    homeScreenListViewModel,
                    AppSettingsHelper.isBottomNavigationType(),
                    contentCategoriesViewModel,
                    reviewOnMapsViewModel
                )
            }
        }
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only for the home-screen request code with RESULT_OK; cancelled results and
        // other request codes change nothing.
        if (requestCode == RequestCodes.HOME_SCREEN_REQUEST && resultCode == Activity.RESULT_OK) {
            homeScreenListViewModel.reload()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The repository built over this API is passed only to the block list model.
        val api: HomeScreenApi = ApiClientManager.getHomeScreenApi()
        val repo = HomeScreenRepository(api)
        // Each ViewModelProvider(this) lookup is scoped to the fragment, and the same instances go
        // into HomeScreenBlocksViewModel, so the fragment and the block model share their state.
        pointsViewModel = ViewModelProvider(this)[PointsHistoryViewModel::class.java]
        contentCategoriesViewModel = ViewModelProvider(this)[ContentCategoriesViewModel::class.java]
        promoViewModel = ViewModelProvider(this)[HomeInfoModel::class.java]
        storesOnHomeViewModel = ViewModelProvider(this)[HomeItemModel::class.java]
        newsListViewModel = ViewModelProvider(this)[HomeHeaderModel::class.java]
        personalPromoViewModel = ViewModelProvider(this)[PersonalPromoViewModel::class.java]
        scannerViewModel = ViewModelProvider(this)[HomeProductModel::class.java]
        homeScreenListViewModel = HomeScreenBlocksViewModel(
            repo = repo,
            pointsHistoryViewModel = pointsViewModel,
            contentCategoriesViewModel = contentCategoriesViewModel,
            promoViewModel = promoViewModel,
            storesOnHomeViewModel = storesOnHomeViewModel,
            newsListViewModel = newsListViewModel,
            personalPromoViewModel = personalPromoViewModel,
        )
        setHasOptionsMenu(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the scanner with the fragment itself, not with its view.
        qrScanner?.dismissScanner()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // After the preview restarts, the coroutine asks for the review request only when a token
        // exists and link availability is still unknown. If availability is already known, it
        // marks the links as available.
        qrScanner?.restartPreview()
        lifecycleScope.launch {
            PosAccount.getToken()?.let {
                if (reviewOnMapsViewModel.linksAvailable.value == null) {
                    homeViewModel.loadReviewRequest()
                }
            }
            if (reviewOnMapsViewModel.linksAvailable.value != null) {
                reviewOnMapsViewModel.markAvailable()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so each return to the started state calls start on the block
        // model again.
        homeScreenListViewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen("mirotra.customer.homescreen")
        val activity = baseActivity
        // Scoped to the activity, so other fragments of the same activity share this instance.
        reviewOnMapsViewModel = ViewModelProvider(requireActivity())[ReviewLinksViewModel::class.java]
        fragmentHelper = QrScanHandler(this)
        activity.attachToolbar(binding?.emptyState?.toolbar)
        // reset selection tracking
        lastSelection = homeScreenListViewModel.storeIdFlow().value
        observeEvents()
        observeScanner()
    }

    /** The list model under the name the screen's content classes read it by (homeScreenListViewModel). */
    internal val listViewModel: HomeScreenBlocksViewModel
        get() = homeScreenListViewModel

    /** The QR scan helper made in onViewCreated, for the home screen's scan block. */
    internal val qrScannerHelper: QrScanHandler
        get() = fragmentHelper!!
}
