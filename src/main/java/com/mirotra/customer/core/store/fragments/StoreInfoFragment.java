/*
 * Shows the Info tab of the store pager: name, initial, rating, points, logo, phone, email,
 * website, address and description. Once its view exists, it subscribes to loadStore on the parent
 * fragment, which must be a StoreDataProvider. Success binds every field and switches
 * StateViewController to the content view, while an error fills the error panel instead. Tapping
 * the address hands the store to the host activity, and tapping the phone row dials the store.
 */
package com.mirotra.customer.core.store.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.activities.StoreContract;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.misc.ImageLoadCallback;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import errors.ErrorMessages;
import ordering.modifiers.StoreDataProvider;

import rx.schedulers.Schedulers;

public class StoreInfoFragment extends BaseFragment {

    private static final String TAG = "StoreInfoFragment";
    /**
     * Null until loadStore delivers. The click handlers read it when tapped.
     */
    private StoreFullDto store;

    private TextView nameView;
    private TextView initialView;
    private RatingBar ratingBar;
    private TextView pointsView;
    private ImageView logoView;
    private TextView phoneView;
    private TextView emailView;
    private TextView urlView;
    private TextView addressView;
    private View descriptionContainer;
    private TextView descriptionView;
    private TextView errorView;

    /**
     * Switches between the progress, content, offline and error panels, fading views in and out.
     */
    private StateViewController loadingHelper;
    
    public static Fragment newInstance() {
        Fragment f = new StoreInfoFragment();

        final Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_store_infomation_wrapper);
        f.setArguments(arguments);
        return f;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(final View view) {

        nameView = (TextView) findView(R.id.name);
        initialView = (TextView) findView(R.id.store_initial);
        ratingBar = (RatingBar) findView(R.id.rating_value);
        logoView = (ImageView) findView(R.id.logo);
        phoneView = (TextView) findView(R.id.phone);

        emailView = (TextView) findView(R.id.email);
        urlView = (TextView) findView(R.id.url);
        addressView = (TextView) findView(R.id.address);
        descriptionView = (TextView) findView(R.id.description);
        descriptionContainer = findView(R.id.description_container);
        errorView = (TextView) findView(R.id.error);
        pointsView = (TextView) findView(R.id.points);
        
        // Gives the host activity, cast to StoreContract, whatever store is loaded when the
        // address row is tapped.
        setClickListenerById(R.id.address_container, v -> ((StoreContract) requireActivity()).onStoreLoaded(store));
        setClickListenerById(R.id.phone_container, v -> callStore());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The initial comes from the intent's extra_store_name so it shows before the store loads.
        // bindStore later replaces it with the first letter of store.name.
        String storeName = requireActivity().getIntent().getStringExtra("extra_store_name");
        if (!TextUtils.isEmpty(storeName)) {
            initialView.setText(storeName.substring(0,1));
        }

        loadingHelper = new StateViewController.Builder()
                .setProgressView(view.findViewById(R.id.progress))
                .setContentView(view.findViewById(R.id.container))
                .setOfflineView(view.findViewById(R.id.offline_panel))
                .setErrorView(view.findViewById(R.id.error_panel))
                .setInAnimation(R.anim.fade_in)
                .setOutAnimation(R.anim.fade_out)
                .build();

        // getStoreHost casts the parent fragment. The subscription goes into viewSubscriptions
        // with the fragment's other view subscriptions.
        viewSubscriptions.add(getStoreHost().loadStore()
                .subscribeOn(Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(store -> {
                    this.store = store;
                    bindStore();
                }, e -> {
                    errorView.setText(ErrorMessages.toMessage(e, this).getText());
                    loadingHelper.showError();
                }));
    }

    private void bindStore() {
        showTenantPoints(store.tenantPoints);
        nameView.setText(store.name);

        initialView.setText(store.name.substring(0,1));

        // Multiplies store.rating by the bar's star count. Example: a rating of 0.8 on a five-star
        // bar sets 4.0 stars.
        final float rating = store.rating * ratingBar.getNumStars();
        ratingBar.setRating(rating);

        // The logo image id comes from app settings, not from the store. An empty id clears the
        // logo view.
        String iconUrl = AppSettingsHelper.getLogoImageId();
        if (!iconUrl.isEmpty()) {
            ImageLoader.loadLogo(iconUrl, 84, true)
                    .placeholder(R.color.no_image)
                    .into(logoView, new ImageLoadCallback(initialView));
        } else {
            logoView.setImageDrawable(null);
        }

        // Each optional contact row gets an accent-tinted icon and its text, or is hidden when the
        // value is null or empty. The address row below is always shown and formatted.
        if (store.phone != null && !TextUtils.isEmpty(store.phone)) {
            phoneView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableHelper.getTintedDrawable(R.drawable.ic_phone_small, R.color.colorAccent), null, null, null);
            phoneView.setText(CustomerFormatHelper.formatPhone(store.phone));
        } else {
            phoneView.setVisibility(View.GONE);
        }

        if (store.email != null && !TextUtils.isEmpty(store.email)) {
            emailView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableHelper.getTintedDrawable(R.drawable.ic_email, R.color.colorAccent), null, null, null);
            emailView.setText(store.email);
        } else {
            emailView.setVisibility(View.GONE);
        }

        if (store.url != null && !TextUtils.isEmpty(store.url)) {
            urlView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableHelper.getTintedDrawable(R.drawable.ic_website, R.color.colorAccent), null, null, null);
            urlView.setText(store.url);
        } else {
            urlView.setVisibility(View.GONE);
        }
        addressView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableHelper.getTintedDrawable(R.drawable.ic_address, R.color.colorAccent), null, null, null);
        addressView.setText(CustomerFormatHelper.formatAddress(store.address));
        if (!TextUtils.isEmpty(store.description)) {
            descriptionView.setText(store.description);
        } else {
            descriptionContainer.setVisibility(View.GONE);
        }

        // Shows content only after every field is bound, so no half-filled view appears.
        loadingHelper.showContent();
    }

    private void showTenantPoints(Integer points) {
        // Points are written only when isMapReady() is true, the user is not a guest and the count
        // is positive. Otherwise pointsView keeps its layout text.
        if (isMapReady() && !Application.getAppComponent().getUserManager().isGuest() && points != null && points > 0) {
            pointsView.setText(CustomerFormatHelper.formatPoints(points, requireContext()));
        }
    }

    private StoreDataProvider getStoreHost() {
        return (StoreDataProvider) getParentFragment();
    }

    private void callStore() {
        // Does nothing until a store with a phone number has loaded.
        if (store != null && store.phone != null) {
            ActivityNavigator.callPhone((BaseActivity) requireActivity(), store.phone);
        }
    }
}
