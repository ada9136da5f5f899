package com.mirotra.customer.core.store.network.dtos;

import android.location.Location;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The tenant with its brands, regions and settings (Stores/GetTenant), plus the region the user
 * chose on the device.
 */
public class TenantFullDto extends TenantLessDto {

    /**
     * The tenant's main store, for tenants that sell from one store.
     */
    public static class StoreSettings {
        @SerializedName("mainStoreId")
        public String mainStoreId;

        @SerializedName("name")
        public String name;
    }

    @SerializedName("title")
    public String title;

    @SerializedName("brands")
    public List<BrandDto> brands;

    @SerializedName("regions")
    public List<RegionDto> regions;

    @SerializedName("externalMaps")
    public List<ExternalMap> externalMaps;

    @SerializedName("storeSettings")
    public StoreSettings storeSettings;

    @SerializedName("carrotQuest")
    public CarrotQuestSettingsDto carrotQuest;

    @SerializedName("appMetricaApiKey")
    public String appMetricaApiKey;

    @SerializedName("supportPhone")
    public String supportPhone;

    @SerializedName("deliveryZonesKey")
    public String deliveryZonesKey;

    @SerializedName("selectedRegionId")
    private String selectedRegionId;

    /** How the sign-in screen asks for agreement to the terms. */
    @SerializedName("legalAgreementSignIn")
    private TermsAgreementType legalAgreementSignIn;

    public TermsAgreementType getLegalAgreementSignIn() {
        return legalAgreementSignIn;
    }

    public String getTitle() {
        // Falls back to the name inherited from TenantLessDto when no title is sent.
        return title != null ? title : name;
    }

    public StoreSettings getStoreSettings() {
        return storeSettings;
    }

    public String getAppMetricaApiKey() {
        return appMetricaApiKey;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getDeliveryZonesKey() {
        return deliveryZonesKey;
    }

    public ExternalMap getExternalMap() {
        // Only the first external map is used. Null is returned when there is no list or it is
        // empty.
        return externalMaps == null || externalMaps.isEmpty() ? null : externalMaps.get(0);
    }

    public boolean isCarrotQuestConfigured() {
        // Both appId and apiKey must be non-empty.
        return carrotQuest != null && !TextUtils.isEmpty(carrotQuest.appId) && !TextUtils.isEmpty(carrotQuest.apiKey);
    }

    public String getSelectedRegionId() {
        return selectedRegionId;
    }

    public void selectRegion(String regionId) {
        // The id is not checked against the regions. An unknown id makes getSelectedRegion return
        // null and isSelectedRegionInvalid true.
        selectedRegionId = regionId;
    }

    public RegionDto getSelectedRegion() {
        if (regions == null || selectedRegionId == null) {
            return null;
        }
        for (RegionDto region : regions) {
            // selectedRegionId is the receiver, so a region with a null id never matches.
            if (region != null && selectedRegionId.equals(region.id)) {
                return region;
            }
        }
        return null;
    }

    /**
     * A tenant with regions needs one of them chosen.
     */
    public boolean isSelectedRegionInvalid() {
        // Without regions there is nothing to choose, so this is never invalid. With regions, a
        // choice that matches none of them is invalid.
        return regions != null && !regions.isEmpty() && getSelectedRegion() == null;
    }

    public boolean isRegionSelectionRequired() {
        // Regions are offered for choosing only when there are two or more.
        return regions != null && regions.size() > 1;
    }

    public boolean isSingleBrandRegion() {
        // No brands, or a single brand, counts as single-brand.
        return brands == null || brands.size() <= 1;
    }

    /**
     * Without a tenant-wide menu the customer picks a store.
     */
    public boolean hasStoreSelection() {
        return !hasTenantMenu();
    }

    /**
     * Keeps only the regions that have a main store, and returns them.
     */
    public List<RegionDto> getRegionsWithMainStore() {
        if (regions != null) {
            List<RegionDto> withStore = new ArrayList<>();
            for (RegionDto region : regions) {
                if (region != null && region.mainStoreId != null) {
                    withStore.add(region);
                }
            }
            // This replaces the field, so the filtering lasts. Later calls to getRegions,
            // hasRegions and getSelectedRegion see only regions with a main store, and a chosen
            // region without one is then not found.
            regions = withStore;
        }
        return regions;
    }

    /**
     * The regions, nearest to the location first; in the server's order without a location.
     */
    public List<RegionDto> getRegions(Location location) {
        if (regions == null) {
            return null;
        }
        // A copy is sorted, and the stored order is left unchanged.
        List<RegionDto> sorted = new ArrayList<>(regions);
        if (location != null) {
            // For example, regions at 5 km, with no location, and at 2 km come out as 2 km, 5 km,
            // then the one with no location.
            sorted.sort((a, b) -> Float.compare(distance(a, location), distance(b, location)));
        }
        return sorted;
    }

    public List<RegionDto> getRegionsSortedByDistance(Location location) {
        return getRegions(location);
    }

    public boolean hasRegions() {
        return regions != null && !regions.isEmpty();
    }

    private static float distance(RegionDto region, Location location) {
        Location regionLocation = region.getLocation();
        // Regions without a location get MAX_VALUE and sort last. List.sort is stable, so they
        // keep the server's order among themselves.
        return regionLocation == null ? Float.MAX_VALUE : regionLocation.distanceTo(location);
    }

    /** The legal agreement the customer accepts, as the order screen's legal row reads it. */
    public TermsAgreementType getTermsAgreementType() {
        return getLegalAgreementSignIn();
    }

    /** The brand the customer picked (id and name), or null before one is picked. */
    public static class SelectedBrand {
        public final String id;
        public final String name;

        public SelectedBrand(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** Whether the store menu opens on the store's info screen first. */
    @SerializedName("storeInfoOnStart")
    public boolean storeInfoOnStart;

    public SelectedBrand getBrand() {
        // Returns a new object on each call, and null when no brand id is selected.
        return getSelectedBrandId() == null ? null : new SelectedBrand(getSelectedBrandId(), getSelectedBrandName());
    }

    public boolean isStoreInfoOnStart() {
        return storeInfoOnStart;
    }

    /** The tenant sells from more than one store (no main store is set). */
    public boolean hasMultipleStores() {
        // No store settings, or an empty mainStoreId, both count as several stores.
        return storeSettings == null || TextUtils.isEmpty(storeSettings.mainStoreId);
    }
}
