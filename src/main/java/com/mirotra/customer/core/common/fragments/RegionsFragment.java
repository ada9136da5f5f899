/*
 * Lists delivery regions from the tenant configuration in a swipe-refreshable list and switches
 * the app to the region the user taps. loadRegions shows progress, empties the adapter and
 * subscribes to the tenant observable. It then fills the adapter with the regions sorted by
 * distance, along with the selected region id, and shows the content, empty or error state.
 * Selecting a region sets the brand, swaps in the build's environment brand when one is
 * configured, clears the stored brand choice, reopens the main screen and clears the session. A
 * single-brand tenant with exactly one region selects it at once.
 */
package com.mirotra.customer.core.common.fragments;

import errors.ErrorMessages;

import app.resources.BuildConfig;

import analytics.Analytics;

import config.DebugFlags;
import rx.Single;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.adapters.OnRegionSelectListener;
import com.mirotra.customer.core.common.adapters.RegionListAdapter;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.store.network.dtos.RegionDto;

import java.util.List;

public class RegionsFragment extends BaseFragment implements OnRegionSelectListener
{
	private static final String fragmentTag = "RegionsListFragment";
	private StateViewController stateView;
	private SwipeRefreshLayout refreshLayout;
	private TextView errorText;
	private RegionListAdapter regionsAdapter;

	public static RegionsFragment newInstance()
	{
		RegionsFragment fragment = new RegionsFragment();
		RegionsFragment fragmentWithArgs = setupInstance(fragment);
		return fragmentWithArgs;
	}

	/**
	 * Puts the list layout under "layoutIdArg" in the arguments before the fragment is shown.
	 */
	private static RegionsFragment setupInstance(RegionsFragment fragment)
	{
		Bundle args = new Bundle();
		args.putInt("layoutIdArg", R.layout.fragment_payment_settings_region_list);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected String getLogTag()
	{
		return fragmentTag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Analytics.trackScreen("mirotra.customer.common.regionsList");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		Toolbar toolbar = view.findViewById(R.id.toolbar);
		RecyclerView rview = view.findViewById(R.id.regionsListRecyclerView);
		refreshLayout = view.findViewById(R.id.swipeRefreshLayoutRegionList);
		errorText = view.findViewById(R.id.listErrorText);
		Button tryAgain = view.findViewById(R.id.buttonRetryRegionsList);
		// The retry button, swipe-to-refresh and initial setup all run the same loadRegions.
		tryAgain.setOnClickListener((v) -> loadRegions());
		getActivity2().attachToolbar(toolbar);
		getBaseActivity().enableHomeAsUp();
		getBaseActivity().setTitle(R.string.settings_choose_delivery_region);
		// The state controller switches the list between progress, content, empty and error views,
		// using the given progress animations.
		stateView = new StateViewController.Builder().setProgressView(view.findViewById(R.id.showUpBar)).setContentView(rview).setErrorButtonLayout(view.findViewById(R.id.errorLayoutButtonRegionsList))
				.setErrorLayout(view.findViewById(R.id.errorLayoutRegionsList)).setProgressAnimation(R.anim.swipe_refresh_progress).setProgressDoneAnimation(R.anim.swipe_refresh_progress_done).build();

		rview.setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		regionsAdapter = new RegionListAdapter(this);
		rview.setAdapter(regionsAdapter);
		rview.setLayoutManager(mLayoutManager);
		refreshLayout.setOnRefreshListener(this::loadRegions);
		loadRegions();
	}

	public void loadRegions()
	{
		stateView.showProgress();
		// The list is emptied before each load so that stale regions are not shown during the
		// refresh.
		regionsAdapter.setRegions(null, null);
		refreshLayout.setRefreshing(true);
		Application.getAppComponent().getTenantConfig().getTenantObservable(true).subscribe(profileDto -> {
			// A null profile ends the callback with the progress view and refresh spinner still
			// showing.
			if (profileDto == null)
				return;
			profileDto.getRegionsWithMainStore();
			regionsAdapter.setRegions(profileDto.getRegionsSortedByDistance(null), profileDto.getSelectedRegionId());
			if (profileDto.isSingleBrandRegion())
			{
				List<RegionDto> regionList = profileDto.getRegionsSortedByDistance(null);
				// Example: a single-brand tenant whose sorted list holds exactly one region
				// selects position 0 straight away, before the loading state is cleared.
				if (regionList != null && regionList.size() == 1)
				{
					onPositionSelected(0);
				}
			}
			// Results arriving after the view is destroyed only update the adapter; the view state
			// is left alone.
			if (getView() == null)
			{
				return;
			}
			refreshLayout.setRefreshing(false);
			// With no regions, the empty state is shown instead of the list.
			if (profileDto.hasRegions())
			{
				stateView.showContent();
			}
			else
			{
				stateView.showEmpty();
			}
		}, throwable -> {
			if (getView() == null)
			{
				return;
			}
			refreshLayout.setRefreshing(false);
			stateView.showError();
			errorText.setText(ErrorMessages.getErrorInfo(throwable, this).getMessage());
		});
	}

	@Override
	public void onPositionSelected(int position)
	{
		// A null region passes a null id to setBrand.
		RegionDto selectedRegion = regionsAdapter.getRegion(position);
		Application.getAppComponent().getTenantConfig().setBrand(selectedRegion != null ? selectedRegion.id : null).flatMap(store -> {
			// When the build defines ENVIRONMENT, that brand is selected and its result replaces
			// the store from setBrand.
			if (BuildConfig.ENVIRONMENT != null)
				return Application.getAppComponent().getTenantConfig().selectBrand(BuildConfig.ENVIRONMENT);
			else
				return Single.just(store);
		}).subscribe(store -> {
			// The main screen is reopened only while the fragment is still attached to an
			// activity.
			if (getActivity() != null)
			{
				PreferenceStore.clearBrandSelection();
				ActivityNavigator.openMainClearTop(requireContext());
				Application.getAppComponent().getSessionManager().clearSession();
			}
		}, (throwable) -> {
			if (getView() == null)
				return;
			stateView.showError();
			errorText.setText(ErrorMessages.getErrorInfo(throwable, this).getMessage());
		});
		// The region is tracked at tap time, whether or not the brand switch later succeeds.
		if (DebugFlags.isAnalyticsEnabled() && selectedRegion != null)
			Analytics.trackRegion(selectedRegion.name);
	}
}
