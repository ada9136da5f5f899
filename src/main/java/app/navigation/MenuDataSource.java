/*
 * Supplies the drawer sections for one screen state, given as flags, the current region and a
 * label text; DefaultNavigationSource builds them.
 */
package app.navigation;

import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.store.network.dtos.RegionDto;

import java.util.List;

public interface MenuDataSource {
    List<NavDrawerSection> getSections(boolean storeSelected, boolean loggedInAuthorised, boolean tabBarMode, boolean showRegions, boolean brandChallenge, RegionDto currentRegion, boolean showNews, boolean showHomescreen, String overriddenText);
}
