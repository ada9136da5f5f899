/*
 * Shows a Compose brand picker for one region and reacts to what it reports. newInstance puts the
 * region name in the arguments, and onCreate hands it to BrandsViewModel. onViewCreated then gets
 * the activity-scoped ReviewLinksViewModel, starts the observers and asks for brands. An empty
 * brand state sends the user on to a store list or the main screen. Review links flow from
 * HomeScreenModel's review request into ReviewLinksViewModel, and reviewSubmitted keeps this
 * instance from saving them more than once.
 */
package com.mirotra.customer.core.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mirotra.customer.R
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.AppSettingsHelper
import com.mirotra.customer.core.common.models.NavDrawerSection
import com.mirotra.customer.core.common.viewModels.BrandsViewModel
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModelFactory
import kotlinx.coroutines.launch
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.common.fragments.BrandsPickerFragmentKt.BrandsScreenContent

class BrandsPickerFragment : BaseFragment() {

    private val brandsViewModel: BrandsViewModel by viewModels()
    /**
     * Scoped to this fragment's ViewModel store, while reviewOnMapsViewModel comes from the
     * activity and is shared with anything else that activity hosts.
     */
    private val homescreenViewModel: HomeScreenModel by viewModels {
        ReviewLinksViewModelFactory()
    }
    /**
     * Set in onCreateView from whether the parent, child or activity fragment manager holds any
     * back stack entry, then passed into the Compose content; later back stack changes don't
     * update it until the view is created again.
     */
    private var hasBackStack: Boolean = false

    /**
     * Not assigned until onViewCreated; onResume and the review observer read it and depend on
     * that having run first.
     */
    private lateinit var reviewOnMapsViewModel: ReviewLinksViewModel
    /**
     * Becomes true once links are saved here or found already present on resume; while true,
     * onReviewStateChanged won't save links again.
     */
    private var reviewSubmitted: Boolean = false

    override fun getLogTag(): String = "BrandsPickerFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // let is called without a safe call, so setSelectedRegion runs even when no region
        // argument exists and then receives null.
        arguments?.getString(REGION_NAME_KEY).let {
            brandsViewModel.setSelectedRegion(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hasBackStack = parentFragmentManager.backStackEntryCount > 0 ||
                childFragmentManager.backStackEntryCount > 0 ||
                (activity?.supportFragmentManager?.backStackEntryCount ?: 0) > 0

        return ComposeView(requireContext()).apply {
            setContent {
                BrandsScreenContent(
                    requireActivity(),
                    brandsViewModel,
                    homescreenViewModel,
                    hasBackStack,
                    reviewOnMapsViewModel,
                    currentComposer, 0,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The token check gates only the load request; the second check runs either way. Links
        // already present, whether saved earlier by onReviewStateChanged or by another user of the
        // activity-scoped model, are marked available and block a later save.
        lifecycleScope.launch {
            if (PosAccount.getToken() != null) {
                if (reviewOnMapsViewModel.links.value == null) {
                    homescreenViewModel.loadReviewRequest()
                }
            }

            if (reviewOnMapsViewModel.links.value != null) {
                reviewOnMapsViewModel.markAvailable()
                reviewSubmitted = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope lets the links outlive this fragment being replaced and be seen by other
        // fragments of the same activity.
        reviewOnMapsViewModel = ViewModelProvider(requireActivity()).get(ReviewLinksViewModel::class.java)

        setupObservers()

        // Runs on every view creation, so coming back from the back stack asks for brands again.
        brandsViewModel.loadBrands()
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and relaunched on each
            // start, so an Empty state can trigger navigation again after returning.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                brandsViewModel.brandSelectionFlow.collect { state ->
                    if (state is BrandsViewModel.ViewState.Empty) {
                        if (!Application.getAppComponent().session.isLoggedIn) {
                            replaceFragment(
                                StoreListHolderFragment.newInstanceFromTenantMain(true),
                                R.id.content,
                                R.anim.slide_up,
                                R.anim.abc_grow_fade_in_from_bottom
                            )
                        } else {
                            // The home-screen setting picks the drawer section: HOMESCREEN when
                            // enabled, otherwise MENU.
                            if (AppSettingsHelper.isShowHomeScreen()) {
                                ActivityNavigator.openMainWithTarget(
                                    requireContext(),
                                    NavDrawerSection.HOMESCREEN
                                )
                            } else {
                                ActivityNavigator.openMainWithTarget(
                                    requireContext(),
                                    NavDrawerSection.MENU
                                )
                            }
                        }
                    }
                }
            }
        }

        homescreenViewModel.reviewState.observe(viewLifecycleOwner) { state ->
            onReviewStateChanged(state)
        }
    }

    /**
     * Acts only on Success with a review request present, and saves links only when none exist yet
     * and this instance hasn't saved or found them.
     */
    private fun onReviewStateChanged(state: OrderDetailViewModel.ReviewState) {
        if (state is OrderDetailViewModel.ReviewState.Success) {
            val request = homescreenViewModel.reviewRequest.value ?: return
            if (reviewOnMapsViewModel.links.value == null && !reviewSubmitted) {
                reviewOnMapsViewModel.saveLinks(request)
                reviewSubmitted = true
            }
        }
    }

    companion object {
        /**
         * Key written by newInstance and read back in onCreate.
         */
        private const val REGION_NAME_KEY = "region_name"

        /** The companion under the name the Java callers reach it by (BrandsPickerFragment.COMPANION). */
        @JvmField
        val COMPANION: Companion = this

        fun newInstance(regionName: String): BrandsPickerFragment = BrandsPickerFragment().apply {
            arguments = Bundle().apply {
                putString(REGION_NAME_KEY, regionName)
            }
        }
    }
}
