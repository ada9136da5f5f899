/*
 * Scans store QR codes with the device camera. It starts the camera only after the CAMERA
 * permission is granted and hands detections to ScannerCallback, which calls back into
 * loadStoreByAlias for alias codes. statusView, surfaceView and scannedValue are package-visible
 * so the callback can read and change them. The preview's visibility also tells the callback
 * whether a scan is still active. A close button leaves the screen to the profile or to the login
 * screen, depending on whether the user is logged in.
 */
package com.mirotra.customer.core.common.fragments;

import app.order.StoreRepository;
import app.modifier.MapCamera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.store.entity.StoreField;
import com.mirotra.customer.core.store.network.dtos.PosFilter;
import com.mirotra.customer.core.store.network.dtos.StringValueFilter;

import java.io.IOException;

public class ScannerPageFragment extends BaseFragment {
    private static final String TAG = "ScannerPageFragment";

    /**
     * These views are bound in onViewCreated, and ScannerCallback uses both: statusView to post
     * work to the UI thread and surfaceView's visibility as its active-scan flag.
     */
    TextView statusView;
    SurfaceView surfaceView;
    private CameraSource cameraSource;

    /**
     * Holds the text of the last handled code. ScannerCallback writes it.
     */
    String scannedValue = "";

    private final StoreRepository storeRepository = Application.getAppComponent().storeRepository();

    public ScannerPageFragment() {

    }

    public static ScannerPageFragment newInstance() {
        ScannerPageFragment fragment = new ScannerPageFragment();
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_scanner);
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

    /**
     * Each call builds a new QR-only detector and camera source, shows the preview and registers a
     * surface callback. The camera starts only after the surface exists.
     */
    private void startScanner() {
        BarcodeDetector barcodeDetector =
            new BarcodeDetector.Builder(requireActivity())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();

        // Requests a 1080x1080 preview with autofocus. The detector receives the camera frames.
        cameraSource = new CameraSource.Builder(requireActivity(), barcodeDetector)
            .setRequestedPreviewSize(1080, 1080)
            .setAutoFocusEnabled(true)
            .build();

        surfaceView.setVisibility(View.VISIBLE);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                //noinspection all
                try {
                    // Without the permission the preview is hidden and the permission is requested
                    // with code 201. onRequestPermissionsResult then calls startScanner again.
                    if (ContextCompat.checkSelfPermission(ScannerPageFragment.this.requireActivity(),
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        surfaceView.setVisibility(View.GONE);
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CAMERA}, 201);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                // Stops the camera when the preview surface goes away, for example when the
                // preview is hidden.
                cameraSource.stop();
            }
        });

        // The processor is set last, so detections reach ScannerCallback once the camera runs.
        barcodeDetector.setProcessor(new ScannerCallback(ScannerPageFragment.this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            // Accepts only a single granted result. Any other outcome, including an empty result
            // array, shows the permission-denied message.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else {
                DialogHelper.showMessage(requireActivity(), getString(R.string.permission_denied));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView buttonCamera = (ImageView) view.findViewById(R.id.button_camera);
        statusView = (TextView) view.findViewById(R.id.barcodeTextView);
        ImageView buttonClose = (ImageView) view.findViewById(R.id.button_close);
        surfaceView = (SurfaceView) view.findViewById(R.id.cameraView);

        // The preview stays hidden until the camera button calls startScanner.
        surfaceView.setVisibility(View.GONE);

        statusView.setText(R.string.qr_scan_hint);
        buttonCamera.setTooltipText(getString(R.string.qr_scan_hint));

        buttonCamera.setOnClickListener(v -> {
            startScanner();
        });

        buttonClose.setOnClickListener(v -> {
            surfaceView.setVisibility(View.GONE);
            // Closing goes to the profile section when logged in and to the login screen
            // otherwise.
            if (PosAccount.isLogged()) {
                ActivityNavigator.openMainWithTarget(getActivity(), NavDrawerSection.PROFILE);
            } else {
                ActivityNavigator.openAuth(requireActivity());
            }
        });
    }

    final void loadStoreByAlias(String alias) {
        addSubscription(Application.getAppComponent()
            .filterManager()
            .observeFilter()
            .map(filter -> {
                // Removes the polyline filters and sets the radius to 100,000,000 on the filter
                // that the filter manager emits.
                filter.removeFilters(StoreField.POLYLINE.selectorValue);
                filter.setRadius(100_000_000);

                // The tenant-alias equality filter is added only for a non-empty alias.
                if (alias != null && !CryptoUtils.isNullOrEmpty(alias)) {
                    filter.addFilter(new StringValueFilter(alias, StoreField.TENANT_ALIAS.selectorValue, PosFilter.FilterMethod.EQUALS, PosFilter.FilterRelation.AND));
                }

                return filter;
            })
            .flatMap(filter -> storeRepository.searchStores(filter, 0, 100, TAG)
                .map(storeList -> new MapCamera(storeList, filter.getLocation(), false))
            )
            .subscribe(returnStore -> {
                // An empty or missing result shows store-not-found.
                if (returnStore != null && !CryptoUtils.isCollectionEmpty(returnStore.stores)) {
                    // The first store's tenant id is saved whenever it is present, however many
                    // stores matched.
                    if (returnStore.stores.get(0).tenant != null && returnStore.stores.get(0).tenant.tenantId != null) {
                        PreferenceStore.putString2("tenant_id", returnStore.stores.get(0).tenant.tenantId);
                    }

                    int cnt = returnStore.stores.size();
                    // Exactly one match with an id saves that id and clears the alias. The app
                    // then fetches the store and opens its menu only if the fetch succeeds.
                    if (cnt == 1 && !CryptoUtils.isNullOrEmpty(returnStore.stores.get(0).id)) {
                        PreferenceStore.putString2("qr_store_id", returnStore.stores.get(0).id);
                        PreferenceStore.remove2("qr_alias");

                        addSubscription(Application.getAppComponent().storeService().getStore(returnStore.stores.get(0).id).subscribe(response -> {
                            ActivityNavigator.openStoreMenu(requireActivity(), returnStore.stores.get(0).id);
                        }, error -> {
                            DialogHelper.showMessage(requireActivity(), ScannerPageFragment.this.getString(R.string.store_notFound));
                        }));
                    } else if (cnt > 1) {
                        PreferenceStore.putString2("qr_alias", alias);
                        PreferenceStore.remove2("qr_store_id");

                        ActivityNavigator.openMainClearTop(requireActivity());
                    }
                } else {
                    DialogHelper.showMessage(requireActivity(), getString(R.string.store_notFound));
                }
            }, error -> {
                // A failure anywhere in the chain shows store-not-found and logs the error wrapped
                // in a RuntimeException.
                DialogHelper.showMessage(requireActivity(), ScannerPageFragment.this.getString(R.string.store_notFound));
                Logger.logException(new RuntimeException(error));
            }));
    }
}
