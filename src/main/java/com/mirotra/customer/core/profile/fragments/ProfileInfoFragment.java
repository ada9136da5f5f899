/*
 * Lets the user add a new contact entry or edit an existing one, choosing the mode from the host
 * activity's intent. onCreate sets isEditing when the "extra_profile_info" extra is present, and
 * onViewCreated reads that flag. In edit mode, onViewCreated parses the JSON into a ContactInfo,
 * shows the matching form and wires the toolbar button to retrySave. In add mode, the button stays
 * dimmed and inert until a type is picked from the title's popup menu; it then calls saveName. The
 * valueHolder field is shared state: showProfileForm replaces it, and both save paths read it.
 */
package com.mirotra.customer.core.profile.fragments;

import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import errors.ErrorMessages;
import app.profile2.ContactInfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.ActivityNavigator;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.profile.activities.AddInfoActivity;
import com.mirotra.customer.core.profile.utils.ContactInputType;
import com.mirotra.customer.core.profile.utils.ValueHolder;

public class ProfileInfoFragment extends BaseFragment {

    private static final String TAG = "AddInfoFragment";

    public ValueHolder valueHolder;
    private TextView titleLabel;
    private ViewGroup container;
    private StateViewController stateViewController;
    private PopupMenu popupMenu;

    private boolean isEditing;
    private ContactInfo profileInfo;

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void onViewReady(View view) {
        titleLabel = (TextView) findView2(R.id.profileInfoTypeLabel);
        container = (ViewGroup) findView2(R.id.container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any non-null extra selects edit mode, and onViewCreated branches on this flag, so it
        // must be set here first.
        isEditing = getActivity().getIntent().getStringExtra("extra_profile_info") != null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onSearchSubmitted also runs after each successful save, just before the activity
        // finishes.
        onSearchSubmitted();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        analytics.Analytics.trackScreen("mirotra.customer.profile.personInfo.name.edit");

        // The toolbar button is inflated without a click listener; each mode below decides whether
        // and when it gets one.
        ImageView submitButton = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_info_icon, null);
        ((AddInfoActivity) getActivity()).addToolbarButton(submitButton);

        View progress = view.findViewById(R.id.progress);
        View error = view.findViewById(R.id.layoutError);
        View content = view.findViewById(R.id.layoutContent);
        stateViewController = new StateViewController.Builder()
                .setProgressView(progress)
                .setErrorView(error)
                .setContentView(content)
                .setInAnimation(R.anim.fadein)
                .setOutAnimation(R.anim.fadeout)
                .build();

        if (isEditing) {
            String json = getActivity().getIntent().getStringExtra("extra_profile_info");

            // Malformed JSON logs the raw string and the error, then opens the main screen and
            // returns before any form or listener is set up.
            try {
                profileInfo = JsonUtils.getGson().fromJson(json, ContactInfo.class);
            } catch (JsonSyntaxException e) {
                Logger.logMessage(json);
                Logger.logError(e);
                ActivityNavigator.openMainClearTop(getContext());
                return;
            }

            titleLabel.setText(profileInfo.type.nameRes);
            // Passing zeros removes all compound drawables, since the type cannot be changed while
            // editing.
            titleLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            showProfileForm(profileInfo.type);
            // Binding must follow showProfileForm, because that call creates the valueHolder being
            // filled.
            valueHolder.bindValue(profileInfo);

            submitButton.setOnClickListener(v -> retrySave(profileInfo));
        } else {
            // The button gets no listener here, so tapping it does nothing until enableIcon runs
            // from a menu choice.
            dimIcon(submitButton);

            popupMenu = new PopupMenu(getActivity(), titleLabel, Gravity.CENTER_HORIZONTAL | Gravity.END);
            // Adds one menu entry per ContactInputType constant, and each listener captures its
            // own item.
            for (ContactInputType item : ContactInputType.values()) {
                popupMenu
                        .getMenu()
                        .add(item.nameRes)
                        .setOnMenuItemClickListener(menuItem -> {
                            enableIcon(submitButton);
                            titleLabel.setText(item.nameRes);
                            showProfileForm(item);
                            return true;
                        });
            }

            titleLabel.setOnClickListener(v -> {
                setPopup(popupMenu);
                popupMenu.show();
            });
        }
    }

    public static ProfileInfoFragment newInstance() {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutIdArg", R.layout.fragment_profile_info);
        ProfileInfoFragment fragment = new ProfileInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showProfileForm(ContactInputType type) {
        container.removeAllViews();
        // Inflating with a null root means the form's root layout parameters are not resolved
        // against container.
        View formView = LayoutInflater.from(getContext()).inflate(type.layoutRes, null);
        // Replacing valueHolder means a later save uses the form most recently chosen, not an
        // earlier one.
        valueHolder = type.getValueHolder(formView);
        container.addView(formView);
    }

    private void dimIcon(ImageView imageView) {
        // Alpha 70 out of 255 gives about 27 percent opacity; mutate keeps the change from
        // reaching other users of the same drawable.
        imageView.getDrawable().mutate().setAlpha(70);
        imageView.invalidate();
    }

    private void enableIcon(ImageView imageView) {
        imageView.getDrawable().mutate().setAlpha(255);
        imageView.invalidate();

        // The first add attempt sends no captcha token, so null reaches addContact.
        imageView.setOnClickListener(v -> saveName(null));
    }

    private void showCaptcha(ContactInfo profileInfo, ValueHolder valueHolder) {
        HCaptchaHelper.startVerification(requireActivity(), valueHolder, profileInfo);
    }

    private void retrySave(ContactInfo profileInfo) {
        // If the holder is missing or validation fails, nothing happens: no progress, no request
        // and no message.
        if (valueHolder != null && valueHolder.validate()) {
            stateViewController.showProgress();

            // Sends the parsed profileInfo as the record to update, with null as the second
            // argument.
            valueHolder
                    .updateContact(profileInfo, null)
                    .subscribe(
                            result -> {
                                // When isMapReady() returns false, the result is dropped and no
                                // view or activity is touched.
                                if (!isMapReady()) return;
                                stateViewController.hideProgress();
                                onSearchSubmitted();
                                ((AddInfoActivity) getActivity()).finishWithResult();
                            },
                            error -> {
                                if (!isMapReady()) return;
                                stateViewController.hideProgress();
                                // Only a PosErrorContainer can trigger the captcha path; every
                                // other error goes straight to a dialog.
                                if (error instanceof PosErrorContainer) {
                                    PosErrorContainer errorContainer = (PosErrorContainer) error;
                                    // a rate-limited request is retried through a captcha when a captcha key is configured
                                    if(errorContainer.hasRateLimitError() && !CryptoUtils.isNullOrEmpty(AppSettingsHelper.getCaptchaApiKey())){
                                        showCaptcha(profileInfo, valueHolder);
                                    }else {
                                        setDialog(ErrorMessages.createErrorDialog((Throwable) error, requireContext()));
                                    }
                                } else {
                                    setDialog(ErrorMessages.createErrorDialog((Throwable) error, requireContext()));
                                }
                            }
                    );
        }
    }

    private void saveName(String captchaToken) {
        if (valueHolder != null && valueHolder.validate()) {
            stateViewController.showProgress();

            // The captcha token, null on the first attempt from enableIcon, is passed through to
            // addContact unchanged.
            valueHolder
                    .addContact(captchaToken)
                    .subscribe(
                            result -> {
                                if (!isMapReady()) return;
                                stateViewController.hideProgress();
                                onSearchSubmitted();
                                ((AddInfoActivity) getActivity()).finishWithResult();
                            },
                            error -> {
                                // Unlike retrySave, this error path never offers a captcha; every
                                // failure ends in an error dialog.
                                if (!isMapReady()) return;
                                stateViewController.hideProgress();
                                setDialog(ErrorMessages.createErrorDialog((Throwable) error, requireContext()));
                            }
                    );
        }
    }
}
