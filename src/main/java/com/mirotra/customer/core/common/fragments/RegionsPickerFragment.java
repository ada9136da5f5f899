/*
 * Lets the user confirm a region before continuing. On view creation and on every resume it asks
 * the location manager for the device location, loads the tenant and shows a suggested region on
 * the button, which stays disabled until one is found. Tapping the button sets the tenant's brand
 * to the chosen region id. Success or cancel is reported to the host activity if it implements
 * RegionsPickerCallbacks. The selectedRegionId field links the async lookup to the button click.
 */
package com.mirotra.customer.core.common.fragments;

import analytics.Analytics;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.store.network.dtos.RegionDto;
import com.mirotra.customer.core.store.network.dtos.TenantFullDto;

import errors.ErrorMessages;

import java.util.List;

import location.LocationCallback;

public class RegionsPickerFragment extends BaseFragment {
    private static final String TAG = "RegionsPickerFragment";
    private Button regionButton;
    /**
     * Null until a region is found; while it is null the button is disabled and clicks do nothing.
     */
    private String selectedRegionId = null;

    public interface RegionsPickerCallbacks {
        void onCancel();

        void onRegionConfirmed();
    }

    /**
     * Returns null when the host activity does not implement the callbacks or the fragment is
     * detached, and callers then skip the notification.
     */
    private RegionsPickerCallbacks getCallbacks() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RegionsPickerCallbacks) {
            return (RegionsPickerCallbacks) activity;
        }
        return null;
    }

    public static RegionsPickerFragment newInstance() {
        RegionsPickerFragment regionsFragment = new RegionsPickerFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", 2131558444);
        regionsFragment.setArguments(args);
        return regionsFragment;
    }

    private void loadTenant(String regionId) {
        if (regionId == null) {
            return;
        }
        Application.getAppComponent().getTenantConfig().setBrand(regionId)
                .subscribe(tenant -> onTenantConfirmed((TenantFullDto) tenant),
                        e -> onTenantLoadError((Throwable) e));
    }

    public void loadRegion() {
        // Only the first lookup disables the button and shows the placeholder text; once a region
        // is chosen, a reload keeps the current choice visible.
        if (this.selectedRegionId == null) {
            this.regionButton.setEnabled(false);
            this.regionButton.setText(2131952886);
        }
        LocationCallback receiver = this::loadTenantForLocation;
        apply(Application.getAppComponent().getLocationManager().locateAsync(getActivity(), receiver).subscribe());
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.trackScreen("mirotra.customer.auth.regionPicker");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granting location (first result 0) triggers a fresh locate; a denial is ignored.
        if (requestCode == RequestCodes.LOCATION_PERMISSION && grantResults.length > 0 && grantResults[0] == 0) {
            Application.getAppComponent().getLocationManager().locate(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in addition to the call in onViewCreated, so the region is looked up again each
        // time the screen returns.
        loadRegion();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btnRegion = (Button) view.findViewById(2131362836);
        this.regionButton = btnRegion;
        btnRegion.setOnClickListener(this::onRegionButtonClick);
        ((Button) view.findViewById(2131362835)).setOnClickListener(this::onCancelClick);
        loadRegion();
    }

    private void onRegionLoaded(Location location, TenantFullDto tenant) {
        if (tenant == null) {
            return;
        }
        // Prefer the tenant's selected region, else the first one matching the location
        RegionDto region = tenant.getSelectedRegion();
        // For example, with no selected region and a location matching regions A and B, A is
        // shown; with no match the button stays as it was.
        if (region == null) {
            List<RegionDto> regions = tenant.getRegions(location);
            if (regions != null && !regions.isEmpty()) {
                region = regions.get(0);
            } else {
                return;
            }
        }
        // The tenant arrives asynchronously, and the view may be gone by then, in which case the
        // button must not be updated.
        if (getView() == null) {
            return;
        }
        this.regionButton.setEnabled(true);
        this.regionButton.setText(region.name);
        this.selectedRegionId = region.id;
    }

    private void loadTenantForLocation(final Location location) {
        Application.getAppComponent().getTenantConfig().getTenantObservable(true)
                .subscribe(tenant -> onRegionLoaded(location, (TenantFullDto) tenant),
                        e -> onRegionLoadError((Throwable) e));
    }

    private void onRegionLoadError(Throwable e) {
        // Errors that arrive after the view is destroyed are dropped, with no dialog and no log
        // entry.
        if (getView() == null) {
            return;
        }
        setDialog(ErrorMessages.errorDialog(e, this));
        Logger.logError(e);
    }

    private void onRegionButtonClick(View view) {
        loadTenant(this.selectedRegionId);
    }

    private void onCancelClick(View view) {
        RegionsPickerCallbacks callbacks = getCallbacks();
        if (callbacks == null) {
            return;
        }
        callbacks.onCancel();
    }

    /**
     * The returned tenant is not used; only the host is told that the region was confirmed.
     */
    private void onTenantConfirmed(TenantFullDto tenant) {
        RegionsPickerCallbacks callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.onRegionConfirmed();
        }
    }

    private void onTenantLoadError(Throwable e) {
        if (getView() == null) {
            return;
        }
        setDialog(ErrorMessages.errorDialog(e, this));
        Logger.logError(e);
    }
}
