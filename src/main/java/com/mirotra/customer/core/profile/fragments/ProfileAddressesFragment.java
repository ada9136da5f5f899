/*
 * Lists the saved addresses from the user's profile and lets the user add, edit or delete them. A
 * StateViewController switches between loading, content, empty and error views, and loadAddresses
 * builds a fresh AddressAdapter from the profile's sorted addresses on every call. Tapping an
 * address opens the edit screen, a long press offers delete behind a confirmation, and the
 * floating button opens the add screen. The list reloads after a successful delete or an OK result
 * from add or edit. A custom CoordinatorLayout behavior hides the floating button on downward
 * scrolls and brings it back on upward ones.
 */
package com.mirotra.customer.core.profile.fragments;

import errors.ErrorMessages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mirotra.customer.R;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.misc.DialogUtils;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.profile.adapters.AddressAdapter;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import java.util.ArrayList;
import java.util.List;

public class ProfileAddressesFragment extends BaseFragment {

    private final static String TAG = "ProfileAddressesFragment";
    private FloatingActionButton addFab;
    private boolean hidingFab;
    private RecyclerView addressList;
    private TextView emptyText;
    private StateViewController stateLayout;

    public static ProfileAddressesFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_profile_addresses);
        ProfileAddressesFragment fragment = new ProfileAddressesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View root) {
        addFab = findView2(R.id.addAddress);
        // The cast assumes the button's parent is a CoordinatorLayout. The behavior is attached in
        // code and the params are reapplied so it takes effect.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) addFab.getLayoutParams();
        params.setBehavior(new ScrollAwareFabBehavior());
        addFab.setLayoutParams(params);
        addFab.setOnClickListener(addButton -> openAddAddress());

        addressList = findView2(R.id.list);
        emptyText = findView2(R.id.emptyMessage);

        TextView screenTitle = findView2(R.id.screenTitle);
        screenTitle.setText(R.string.title_addresses);

        // Retry reruns the full load, including the loading state.
        setClickListenerById(R.id.tryAgainButton, tryAgainButton -> loadAddresses());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is built after addressList is found and before loadAddresses, whose first step
        // calls showLoading on it.
        stateLayout = new StateViewController.Builder()
                .setLoadingView(view.findViewById(R.id.container))
                .setContentView(addressList)
                .setErrorView(view.findViewById(R.id.errorContainer))
                .setEmptyView(view.findViewById(R.id.screenTitle))
                .setInAnimation(R.anim.layout_fadein)
                .setOutAnimation(R.anim.layout_fadeout)
                .build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        addressList.setLayoutManager(linearLayoutManager);
        addressList.setNestedScrollingEnabled(false);

        loadAddresses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results and other request codes leave the current list untouched.
        if (resultCode == Activity.RESULT_OK
                && (requestCode == RequestCodes.ADD_ADDRESS
                || requestCode == RequestCodes.EDIT_ADDRESS)) {
            loadAddresses();
        }
    }

    private void openAddAddress() {
        ActivityNavigator.openAddAddress((BaseActivity) getActivity());
    }

    private void openEditAddress(AddressModel address) {
        ActivityNavigator.openEditAddress((BaseActivity) getActivity(), address);
    }

    private void showAddressMenu(final AddressModel address) {
        // The menu holds a single delete entry, which leads to a confirmation rather than deleting
        // at once.
        List<CategoryItem> categoryItems = new ArrayList<>();
        CategoryItem menuDeleteItem = new CategoryItem(getString(R.string.address_delete), dialog -> {
            showDeleteConfirmation(address);
        });
        categoryItems.add(menuDeleteItem);
        setDialog(DialogHelper.createListDialog(categoryItems, getContext()));
    }

    private void showDeleteConfirmation(final AddressModel address) {
        String deleteAddressTitle = getString(R.string.address_delete);

        // Only the neutral button, labelled with the platform yes string, calls deleteAddress; the
        // positive button's handler is empty.
        DialogUtils.DialogBuilder menuDialogBuilder = new DialogUtils.DialogBuilder(getActivity())
                .setTitle(deleteAddressTitle)
                .setMessageRes(R.string.dialog_delete_address_message)
                .setPositiveButton(android.R.string.no, (dialog, which) -> {
                })
                .setNeutralButton(android.R.string.yes, (dialog, which) -> {
                    deleteAddress(address);
                });
        Dialog menuDialog = menuDialogBuilder.createDialog();
        menuDialog.show();
    }

    /**
     * When the button is already shown, any running animation is cleared and the button is hidden.
     * It is shown again from the onHidden callback as long as hidingFab is still true at that
     * moment. Otherwise it is shown directly.
     */
    private void showAddFab() {
        if (addFab.isShown()) {
            addFab.clearAnimation();
            hidingFab = true;
            addFab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    if (hidingFab)
                        addFab.show();
                }
            });
        } else {
            addFab.show();
        }
    }

    /**
     * Every nested scroll is accepted, whatever its axis. Only the vertical amount consumed
     * decides what happens, so a purely horizontal scroll changes nothing.
     */
    private class ScrollAwareFabBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

        @Override
        public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final FloatingActionButton child,
                                           final View directTargetChild, final View target, final int nestedScrollAxes, int type) {
            return acceptsNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        }

        @Override
        public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final FloatingActionButton child,
                                   final View target, final int dxConsumed, final int dyConsumed,
                                   final int dxUnconsumed, final int dyUnconsumed, int type) {
            handleNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }

        public boolean acceptsNestedScroll(final CoordinatorLayout coordinatorLayout, final FloatingActionButton child,
                                           final View directTargetChild, final View target, final int nestedScrollAxes, int type) {
            return true;
        }

        public void handleNestedScroll(final CoordinatorLayout coordinatorLayout, final FloatingActionButton child,
                                       final View target, final int dxConsumed, final int dyConsumed,
                                       final int dxUnconsumed, final int dyUnconsumed, int type) {
            // For example, dyConsumed of 24 with the button visible hides it, dyConsumed of -24
            // with it not visible calls showAddFab, and 0 does nothing.
            if (dyConsumed > 0) {
                // User scrolled down and the FAB is currently visible -> hide the FAB
                if (child.getVisibility() == View.VISIBLE) {
                    child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                        @Override
                        public void onHidden(FloatingActionButton fab) {
                            // Forcing INVISIBLE after the hide means the upward-scroll check,
                            // which tests for anything not VISIBLE, will bring the button back.
                            fab.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            } else if (dyConsumed < 0) {
                // User scrolled up and the FAB is currently not visible -> show the FAB
                if (child.getVisibility() != View.VISIBLE) {
                    showAddFab();
                }
            }
        }

    }

    /**
     * Each call shows the loading view first. On success it replaces the adapter; on failure it
     * shows the error view with a message for the failure.
     */
    private void loadAddresses() {
        stateLayout.showLoading();
        Application.getAppComponent().profileModel().getProfile(false)
                .subscribe(profileDto -> {

                            // The callback can arrive after the view is destroyed, and touching
                            // the views then would fail, so the result is dropped.
                            if (getView() == null) return;

                            // The cast to ProfileDto assumes getProfile emits that type.
                            List<AddressModel> addresses = ((ProfileDto) profileDto).getSortedAddresses();

                            // A null or empty list shows the empty view and leaves the previous
                            // adapter in place.
                            if (addresses == null || addresses.isEmpty()) {
                                stateLayout.showEmpty();
                                return;
                            }

                            AddressAdapter addressAdapter = new AddressAdapter(getContext(), addresses);
                            // A long press opens the delete menu and a plain click opens editing;
                            // both cast the adapter's item back to AddressModel.
                            addressAdapter.setOnItemLongClickListener(item -> {
                                showAddressMenu((AddressModel) item);
                            });
                            addressAdapter.setOnItemClickListener(item -> {
                                openEditAddress((AddressModel) item);
                            });

                            addressList.setAdapter(addressAdapter);
                            stateLayout.showContent();
                        },

                        error -> {
                            if (getView() == null) return;
                            stateLayout.showError();
                            // The error text goes into emptyText, the view found by
                            // R.id.emptyMessage.
                            emptyText.setText(ErrorMessages.forError((Throwable) error, requireContext()).getMessage());
                        });
    }

    private void deleteAddress(AddressModel addressModel) {

        // A null address returns before any state change, so the screen stays as it is.
        if (addressModel == null) return;

        stateLayout.showLoading();
        Application.getAppComponent().getProfileRepository().deleteAddress(addressModel)
                .subscribe(newAddressResponse -> {
                            // The toast is shown whether or not the list is then reloaded; the
                            // reload only runs when isMapReady() returns true.
                            ToastHelper.showShortToastForFragment(this, R.string.toast_addresses_address_removed);
                            if (isMapReady())
                                loadAddresses();
                        },

                        error -> {
                            // On failure the list is shown again and an error dialog for the
                            // exception is set, but only when isMapReady() returns true.
                            if (isMapReady()) {
                                stateLayout.showContent();
                                setDialog(ErrorMessages.createErrorDialog((Throwable) error, requireContext()));
                            }
                        });
    }

}
