/*
 * Screen with two entry points, a QR scan button and a store button. Scanning needs the camera
 * permission; the scanner dialog passes each scanned text to a handler that either attaches an
 * order to the customer or opens a store from a deep link. The store button routes to brands, home
 * screen, store menu, store change or sign-in depending on tenant mode, login state and saved
 * store. The qrScanner field is shared by the lifecycle callbacks, which restart its preview on
 * resume and dismiss it on destroy.
 */
package com.mirotra.customer.core.common.fragments;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.misc.qr.BarcodeScannerDialog;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.storage.StorePreferences;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.order.network.dtos.AddOrderToCustomerDto;

import com.mirotra.customer.core.store.network.responses.GetStoreResponse;

import rx.Observable;

import scanner.ScanResultHandler;

import ordering.modifiers.PreferencesCache;

import app.modifier.StringPair;

public class ChoosingRefrigeratorFragment extends BaseFragment {
    private static final String TAG = "ChoosingRefrigeratorFragment";
    private BarcodeScannerDialog qrScanner;
    /**
     * Set in onViewCreated; a permission result that arrives before then cannot create a scanner.
     */
    private ScanResultHandler scanResultHandler;

    public static ChoosingRefrigeratorFragment newInstance() {
        ChoosingRefrigeratorFragment fragment = new ChoosingRefrigeratorFragment();
        Bundle args = new Bundle();
        // Stores the layout resource id in the arguments bundle under the layoutIdArg key; no
        // other arguments are set.
        args.putInt("layoutIdArg", 2131558797);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public boolean allowsSwipeBack() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any open scanner when the fragment is destroyed; if no scan was ever started
        // the field is null and nothing happens.
        BarcodeScannerDialog barcodeScannerDialog = this.qrScanner;
        if (barcodeScannerDialog != null) {
            barcodeScannerDialog.dismissScanner();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 201 is the request code used by onQrScanClick; results for any other request are ignored
        // here.
        if (requestCode != 201) {
            return;
        }
        // Anything other than exactly one result equal to PERMISSION_GRANTED (0) counts as a
        // refusal and shows a message.
        if (grantResults.length != 1 || grantResults[0] != 0) {
            DialogHelper.showMessage(requireActivity(), getString(2131951844));
            return;
        }
        // A granted result starts the existing scanner or, if none has been made yet, builds one
        // with the same arguments as onQrScanClick.
        BarcodeScannerDialog qrScanner = this.qrScanner;
        if (qrScanner != null) {
            qrScanner.onScannerReady();
        } else if (this.scanResultHandler != null) {
            this.qrScanner = new BarcodeScannerDialog(this, true, 1, this.scanResultHandler);
            this.qrScanner.onScannerReady();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.qrScanner != null) {
            this.qrScanner.restartPreview();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imgQrScan = (ImageView) view.findViewById(2131362307);
        TextView txtTitle = (TextView) view.findViewById(2131363086);
        ImageView imgStore = (ImageView) view.findViewById(2131361960);
        txtTitle.setText(2131953084);
        getBaseActivity().setupToolbar();
        imgQrScan.setTooltipText(getString(2131953084));
        this.scanResultHandler = qrText -> handleScanResult((String) qrText);
        imgQrScan.setOnClickListener(this::onQrScanClick);
        imgStore.setOnClickListener(this::onStoreClick);
    }

    private Observable<Boolean> handleScanResult(final String qrText) {
        // fromCallable does no work until subscribed; the callable then starts the matching
        // request and emits TRUE whatever the text was.
        return Observable.fromCallable(() -> {
            Boolean handled = Boolean.TRUE;
            // Order results are posted through this main-looper Handler so that their toast,
            // dialog and navigation run on the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            // Order codes carry the order id after the prefix
            if (qrText.startsWith("ypos://o/")) {
                String orderId = qrText.replace("ypos://o/", "");
                Application.getAppComponent().getOrderManager().addOrderToCustomer(new AddOrderToCustomerDto(orderId))
                        .subscribe(response -> onOrderAdded(handler, (PosBaseResponse) response),
                                e -> onOrderAddError(handler, (Throwable) e));
                return handled;
            }
            StringPair getNameAndId = ApiClientManager.parseDeepLink(qrText);
            // Both parts of the parsed link must be present; the first is used as the store id to
            // fetch, and both are passed on when opening the store.
            if (getNameAndId != null && getNameAndId.first != null && getNameAndId.second != null) {
                Application.getAppComponent().storeService().getStore(getNameAndId.first)
                        .subscribe(response -> onStoreLoaded(getNameAndId, (GetStoreResponse) response),
                                e -> onStoreLoadError((Throwable) e));
            } else {
                DialogHelper.showMessage(requireActivity(), getString(2131953244));
            }
            return handled;
        });
    }

    private void onQrScanClick(View v) {
        // A result other than 0 (PERMISSION_GRANTED) requests the camera permission with code 201;
        // the scan starts here only when the permission is already granted.
        if (ContextCompat.checkSelfPermission(Application.getInstance().getBaseContext(), Manifest.permission.CAMERA) != 0) {
            ActivityCompat.requestPermissions(Application.getInstance().getCurrentActivity(), new String[]{Manifest.permission.CAMERA}, 201);
        } else {
            BarcodeScannerDialog scanner = new BarcodeScannerDialog(this, true, 1, this.scanResultHandler);
            this.qrScanner = scanner;
            scanner.onScannerReady();
        }
    }

    private void onStoreClick(View v) {
        // In brands mode only the brands screen opens: the return keeps it from the final
        // openAuth call, because the next condition excludes brands mode.
        if (Application.getAppComponent().getTenantManager().isBrandsMode()) {
            ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.BRANDS);
            return;
        }
        // Logged-in users with a saved store or a fixed store go to the home screen or the store
        // menu; logged-in users without one go to store change.
        if (PosAccount.isLogged() && !Application.getAppComponent().getTenantManager().isBrandsMode()) {
            StorePreferences storePreferences = new StorePreferences(Application.getInstance().getApplicationContext());
            if (storePreferences.getStore() != null || Application.getAppComponent().getTenantManager().hasFixedStore()) {
                if (AppSettingsHelper.isShowHomeScreen()) {
                    ActivityNavigator.openMainWithTarget(requireActivity(), NavDrawerSection.HOMESCREEN);
                    return;
                } else {
                    // A fixed store id takes precedence; the saved store is read only when there
                    // is no fixed store, and the check above makes it non-null in that case.
                    ActivityNavigator.openStoreMenu(requireActivity(), Application.getAppComponent().getTenantManager().hasFixedStore() ? Application.getAppComponent().getTenantManager().getFixedStoreId() : storePreferences.getStore().id);
                    return;
                }
            }
            ActivityNavigator.openMainWithTarget(requireContext(), NavDrawerSection.STORE_CHANGE);
            return;
        }
        // Reached only when PosAccount reports no login, so sign-in opens.
        ActivityNavigator.openAuth(requireActivity());
    }

    private void onOrderAdded(final Handler handler, PosBaseResponse response) {
        // Confirms with a toast, closes the scanner if it is open and then leaves this screen with
        // a back press.
        handler.post(() -> {
            Toast.makeText(requireContext(), 2131951981, Toast.LENGTH_SHORT).show();
            BarcodeScannerDialog scanner = this.qrScanner;
            if (scanner != null) {
                scanner.dismissScanner();
            }
            requireActivity().onBackPressed();
        });
    }

    private void onOrderAddError(final Handler handler, Throwable throwable) {
        handler.post(() -> DialogHelper.showMessage(requireActivity(), getString(2131951982)));
    }

    private void onStoreLoaded(StringPair getNameAndId, GetStoreResponse it) {
        // Opens the store with both parts of the parsed link and the fetched store result.
        PreferencesCache.openStore(getActivity(), getNameAndId.first, getNameAndId.second, it.result);
    }

    private void onStoreLoadError(Throwable throwable) {
        DialogHelper.showMessage(requireActivity(), getString(2131953245));
    }
}
