package presenters;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;

import contracts.NetworkClient;
import util.SuccessErrorCallback;

/**
 * Loads one promo (Promo/Get) for the details screen, works out what is still missing from its
 * set, and opens the stores of its tenant from the map area.
 */
public class PromoDetailsPresenter {

    private final NetworkClient view;
    private final String promoId;
    private PromoDetailsDto promo;

    public PromoDetailsPresenter(NetworkClient view, String promoId) {
        this.view = view;
        this.promoId = promoId;
    }

    public void loadPromoDetails() {
        view.hideProgress();
        SuccessErrorCallback.fromCall(() -> ApiClientManager.getPromoApi().getPromoDetails(promoId, PosAccount.getToken()))
                .subscribe(response -> {
                    // Kept for onMapClicked, which does nothing until a load has succeeded.
                    promo = response.result;
                    // Missing items are worked out before the view renders the promo, so the
                    // screen sees them on the first render.
                    promo.computeMissingItems();
                    view.showPromoDetails(promo);
                    view.clearMessages();
                }, view::showError);
    }

    public void onMapClicked() {
        // Only a Fragment view has an activity to open the list from; a detached fragment's null
        // activity also skips it, as does a promo without a tenant.
        if (promo != null && promo.tenant != null && view instanceof Fragment && ((Fragment) view).getActivity() != null) {
            // The list reads it as the tenant's alias (its TenantAlias filter), as the QR scanner hands it.
            ActivityNavigator.openStoreList(((Fragment) view).getActivity(), promo.tenant.alias);
        }
    }
}
