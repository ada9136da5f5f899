package com.mirotra.customer.core.store.network.dtos;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The tenant with its full settings: regions, brands, maps, legal agreement and the region and
 * brand chosen on this device (kept with the stored tenant, not sent by the server).
 */
@SuppressWarnings("NotNullFieldNotInitialized")
public class TenantFullDto extends TenantLessDto {
    @SerializedName("regions")
    public List<RegionDto> regions;
    @SerializedName("brands")
    public List<BrandDto> brands;
    @SerializedName("externalMaps")
    public List<ExternalMap> externalMaps;
    @SerializedName("carrotQuest")
    public CarrotQuestSettingsDto carrotQuest;
    @SerializedName("appMetricaApiKey")
    public String appMetricaApiKey;
    @SerializedName("supportPhone")
    public String supportPhone;
    @SerializedName("legalAgreementSignIn")
    public TermsAgreementType legalAgreementSignIn;
    @SerializedName("isSingleBrandRegion")
    public boolean singleBrandRegion;
    @SerializedName("hasTenantMenu")
    public boolean tenantMenu;
    @SerializedName("isOnlineOrderingEnabled")
    public boolean onlineOrderingEnabled;
    @SerializedName("isFeatureEnabled")
    public boolean featureEnabled;
    @SerializedName("isInactive")
    public boolean inactive;
    @SerializedName("selectedRegionId")
    private String selectedRegionId;
    @SerializedName("selectedBrandId")
    private String selectedBrandId;
    @SerializedName("selectedBrandName")
    private String selectedBrandName;

    public String getTitle() {
        return name;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getAppMetricaApiKey() {
        return appMetricaApiKey;
    }

    public TermsAgreementType getLegalAgreementSignIn() {
        return legalAgreementSignIn != null ? legalAgreementSignIn : TermsAgreementType.EMPTY;
    }

    public ExternalMap getExternalMap() {
        return externalMaps != null && !externalMaps.isEmpty() ? externalMaps.get(0) : null;
    }

    public boolean isCarrotQuestConfigured() {
        return carrotQuest != null && carrotQuest.appId != null && !carrotQuest.appId.isEmpty();
    }

    public boolean isSingleBrandRegion() {
        return singleBrandRegion;
    }

    public boolean hasTenantMenu() {
        return tenantMenu;
    }

    public boolean isOnlineOrderingEnabled() {
        return onlineOrderingEnabled;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isInactive() {
        return inactive;
    }

    public void selectRegion(String regionId) {
        selectedRegionId = regionId;
    }

    public String getSelectedRegionId() {
        return selectedRegionId;
    }

    /** The delivery zones differ by region: the key is the chosen region. */
    public String getDeliveryZonesKey() {
        return selectedRegionId;
    }

    public RegionDto getSelectedRegion() {
        if (regions != null && selectedRegionId != null) {
            for (RegionDto region : regions) {
                if (selectedRegionId.equals(region.id)) {
                    return region;
                }
            }
        }
        return null;
    }

    /** A region was chosen but the tenant no longer has it. */
    public boolean isSelectedRegionInvalid() {
        return selectedRegionId != null && getSelectedRegion() == null;
    }

    /** The selected region: its main store and name. */
    public RegionDto getStoreSettings() {
        return getSelectedRegion();
    }

    public List<RegionDto> getRegionsWithMainStore() {
        List<RegionDto> result = new ArrayList<>();
        if (regions != null) {
            for (RegionDto region : regions) {
                if (region.mainStoreId != null) {
                    result.add(region);
                }
            }
        }
        return result;
    }

    /** The regions, nearest to the location first; regions without a location go last. */
    public List<RegionDto> getRegions(Location location) {
        List<RegionDto> result = regions != null ? new ArrayList<>(regions) : new ArrayList<>();
        if (location != null) {
            result.sort(Comparator.comparingDouble(region -> region.getLocation() != null
                    ? region.getLocation().distanceTo(location) : Double.MAX_VALUE));
        }
        return result;
    }

    public String getSelectedBrandId() {
        return selectedBrandId;
    }

    public void setSelectedBrandId(String brandId) {
        selectedBrandId = brandId;
    }

    public String getSelectedBrandName() {
        return selectedBrandName;
    }

    public void setSelectedBrandName(String brandName) {
        selectedBrandName = brandName;
    }
}
