/*
 * Chooses the fragment for each target at once, as a ready Single. In store-QR mode the start and
 * home targets both give the refrigerator chooser; otherwise they give the store list holder. An
 * options id that is non-negative and found by NavDrawerSection gives that section's options
 * fragment; any other id falls back to the start fragment.
 */
package app.routing;

import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment;
import com.mirotra.customer.core.common.fragments.ChoosingRefrigeratorFragment;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.models.NavDrawerSection;

import rx.Single;

public class StartFragmentProvider implements FragmentProvider {
    @Override
    public Single createStartFragment() {
        if (AppSettingsHelper.isStoreQrMode()) {
            return Single.just(ChoosingRefrigeratorFragment.newInstance());
        }
        return Single.just(StoreListHolderFragment.newInstance());
    }

    @Override
    public Single createHomeFragment() {
        if (AppSettingsHelper.isStoreQrMode()) {
            return Single.just(ChoosingRefrigeratorFragment.newInstance());
        }
        return Single.just(StoreListHolderFragment.newInstance());
    }

    @Override
    public Single createOptionsFragment(int drawerMenuId) {
        if (drawerMenuId > -1) {
            NavDrawerSection menuItem = NavDrawerSection.getByMenuId(drawerMenuId);

            if (menuItem != null) {
                return Single.just(menuItem.optionsFragment.call());
            }
        }
        return createStartFragment();
    }
}
