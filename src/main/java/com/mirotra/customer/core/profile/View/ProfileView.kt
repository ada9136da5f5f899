/*
 * Hosts the profile screen as a Compose view inside a fragment and uses three view models: profile
 * data, review links, and the latest order's state. When the home screen setting is off, it also
 * watches the latest order's review status, refreshes that order on resume, and stores review
 * links once a review succeeds. renderProfileCard collects each LiveData as Compose state and
 * passes the State objects on to ProfileCardContent. The review button appears below the scaffold
 * only while links are stored.
 */
package com.mirotra.customer.core.profile.View

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.mirotra.customer.R
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.helpers.AppSettingsHelper
import com.mirotra.customer.core.history.ViewModel.OrderDetailViewModel as HistoryViewModel
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModel
import com.mirotra.customer.core.homescreen.models.ReviewLinksViewModelFactory
import com.mirotra.customer.core.homescreen.view.ReviewButton
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.LiveData
import com.mirotra.customer.core.homescreen.models.OrderDetails
import com.mirotra.customer.core.order.vo.HistoryOrderVo

class ProfileView : BaseFragment() {

    /**
     * Both are scoped to this fragment and are created on first access by the viewModels delegate.
     */
    internal val profileViewModel: ProfileViewModel by viewModels()
    internal val homeViewModel: ReviewLinksViewModel by viewModels()
    // Its own JVM getter name: BaseFragment.getScreenName (which hands on to getLogTag, i.e. this
    // value) is not overridden by the property.
    @get:JvmName("getProfileScreenName")
    var screenName: String = "profile"
    /**
     * Built lazily through a ViewModelProvider owned by this fragment with
     * ReviewLinksViewModelFactory, so the first read creates it and later reads share that
     * instance.
     */
    internal val historyModel: HomeScreenModel by lazy {
        ViewModelProvider(this, ReviewLinksViewModelFactory())[HomeScreenModel::class.java]
    }


    override fun getLogTag(): String {
        return screenName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This is only needed when the home screen is hidden, which matches the refresh in
        // onResume. The observer follows the view lifecycle, so each recreated view registers
        // again and the old observer stops when its view is destroyed.
        if (!AppSettingsHelper.isShowHomeScreen()) {
            observeOrderReview()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                renderProfileCard(profileViewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Links already stored from an earlier review are marked available again each time the
        // screen resumes.
        if (homeViewModel.getLinks().value != null)
            homeViewModel.markAvailable()

        profileViewModel.loadData()

        if (!AppSettingsHelper.isShowHomeScreen())
            historyModel.refresh()
    }

    private fun observeOrderReview() {
        val statusLiveData = historyModel.getStatusLive()

        statusLiveData.observe(viewLifecycleOwner) { status ->

            if (status is HistoryViewModel.ReviewState.Success) {

                // The request is read directly rather than observed, so it must already be set
                // when Success arrives; otherwise nothing is saved for that status.
                val request = historyModel.reviewRequest().value

                // Review links are saved only once, when none are stored yet
                if (request != null && homeViewModel.getLinks().value == null)

                    homeViewModel.saveLinks(request)
            }

        }
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun renderProfileCard(viewModel: ProfileViewModel) {

        // observeAsState starts with each LiveData's current value, which may be null, and
        // recomposes this function whenever one of them changes while it is in composition.
        val profile = viewModel.getProfileLiveData().observeAsState()

        val repnts = viewModel.getPointsLiveData().observeAsState()

        val addresses = viewModel.getAddressesLiveData().observeAsState()

        val dataName = viewModel.getFirstName().observeAsState()

        val lastName = viewModel.getLastName().observeAsState()

        val email = viewModel.getEmailLiveData().observeAsState()

        val mPans = viewModel.getMaskedPansLiveData().observeAsState()

        val order = historyModel.getOrderDetails().observeAsState()

        val review = historyModel.getOrderReview().observeAsState()

        val loading = historyModel.getLoadingState().observeAsState()

        val link = homeViewModel.getLinks().observeAsState()


        // The effect is keyed on the value, so it restarts only when the value changes: a switch
        // from false to true refreshes once, and staying true does not refresh again.
        LaunchedEffect(loading.value) {

            if (loading.value == true) {

                historyModel.refresh()
            }
        }

        val bgColor = colorResource(id = R.color.white)

        // ProfileCardContent receives the State holders themselves, not their current values.
        Scaffold(
            topBar = {
                TopBar.topBar(stringResource(R.string.key_menu_profile), {
                    // The back arrow delegates to the activity's back handling.
                    requireActivity().onBackPressed()
                }, currentComposer, 0)
            }, backgroundColor = bgColor
            , content = ProfileCardContent(
                profile, viewModel, this, order, review,
                repnts, addresses, dataName, lastName, email, mPans
            )
        )

        // Drawn after the Scaffold, and only while links are stored.
        if (link.value != null)
            ReviewButton(homeViewModel)
    }

}

/** The review state of the latest order, which the profile watches for a finished review. */
internal fun HomeScreenModel.getStatusLive(): LiveData<HistoryViewModel.ReviewState> = reviewState

/** The status card of the latest order. */
internal fun HomeScreenModel.getOrderDetails(): LiveData<OrderDetails?> = orderDetails

/** The latest order itself, whose review the profile's review item checks. */
internal fun HomeScreenModel.getOrderReview(): LiveData<HistoryOrderVo?> = orderVo

/** Turns true once a review is submitted, after which the profile reloads the latest order. */
internal fun HomeScreenModel.getLoadingState(): LiveData<Boolean> = getReviewSubmitted()

/** Whether the latest order is still in progress (its status card is shown then). */
internal fun HomeScreenModel.hasActiveOrder(): Boolean = isOrderInProgress()
