/*
 * Hosts the sign-in flow as a stack of fragments, starting with AuthFragment. It implements
 * AuthView's callbacks, which switch screens, toggle progress and set the shared action button,
 * and it exposes the injected AuthPresenter through getConfig. It finishes at once with
 * RESULT_CANCELED when an account already exists, and with RESULT_OK after authentication, contact
 * verification or a new-account verify step. Login and register screens are added under
 * START_SCREEN_TAG so that back navigation can unwind everything from there in one step.
 */
package com.mirotra.customer.core.auth.activities;

import auth.presenter.AuthPresenter;

import app.auth.ui.AuthView;

import legal.LegalDocument;

import errors.ErrorMessages;

import app.contract.ConfigProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import di.AuthActivityModule;

import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.fragments.AuthFragment;
import com.mirotra.customer.core.auth.fragments.ForgetPasswordFragment;
import com.mirotra.customer.core.auth.fragments.LoginFragment;
import com.mirotra.customer.core.auth.fragments.PhoneEnterFormFragment;
import com.mirotra.customer.core.auth.fragments.RegisterFragment;
import com.mirotra.customer.core.auth.fragments.ResetPasswordFragment;
import com.mirotra.customer.core.auth.fragments.ResetPasswordFragment2;
import com.mirotra.customer.core.auth.injection.components.AuthComponentImpl;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.auth.network.dto.CustomerInfoDto;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.application.dependencies.AppComponent;
import com.mirotra.customer.core.common.helpers.AnimationHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.ResourceHelper;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.legal.fragments.ShowLegalInfoFragment;
import com.mirotra.customer.core.order.fragments.VerifyContactFragment;

import java.util.List;

import javax.inject.Inject;

public class AuthActivity extends BaseActivity implements AuthView, ConfigProvider, VerifyContactFragment.Listener {
    private static final String TAG = "AuthActivity";

    /**
     * For an existing account it shows VerifyContactFragment as a dialog, whose outcome comes back
     * through onVerifyResult; otherwise the flow ends right away with RESULT_OK.
     */
    @Override
    public void showVerifyContact(boolean phoneNumberEntered, boolean emailEntered, List<ConfirmationTypeItem> confirmTypes, boolean existingAccount) {
        if (existingAccount) {
            VerifyContactFragment fragment = VerifyContactFragment.newInstance(true, false);
            fragment.show(getSupportFragmentManager(), "VerifyContactFragment");
            showModal(fragment);
        } else {
            finishWithResult();
        }
    }

    @Override
    public void showCodeScreen(String email) {
        replaceFragmentWithBackStack(ResetPasswordFragment2.newInstance(email));
    }

    @Override
    public void showPhoneScreen(String phoneNumber) {
        replaceFragmentWithBackStack(PhoneEnterFormFragment.newInstance(phoneNumber));
    }

    @Override
    public void showTermsScreen(boolean useEmail) {
        replaceFragmentWithBackStack(ForgetPasswordFragment.newInstance(useEmail));
    }


    /**
     * EXTRA_ERROR_CLASS uses the same key that PosAccount puts on its restart intent; onCreate
     * checks it and shows a dialog with the EXTRA_ERROR_TEXT value.
     */
    public static final String EXTRA_TOKEN_TYPE = "com.yumasoft.ypos.dedho.customer.EXTRA_TOKEN_TYPE";
    public static final String EXTRA_ERROR_CLASS = "error_class_simple_name";
    public static final String EXTRA_ERROR_TEXT = "error_text";
    /**
     * Back-stack name given to LoginFragment and RegisterFragment; onBackPressed pops to it
     * inclusively.
     */
    public static final String START_SCREEN_TAG = "start_screen_tag";

    private StateViewController progressController;
    /**
     * One button shared by the screens: setButton replaces its text and listener, and hideButton
     * hides it.
     */
    Button actionButton;

    @Inject
    AuthPresenter presenter;

    @Override
    protected Fragment createInitialFragment() {
        return AuthFragment.newInstance();
    }

    @Override
    public void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(Throwable error) {
        showDialog(ErrorMessages.createErrorDialog(error, this));
    }

    @Override
    public void showLegal(LegalDocument document) {
        replaceFragmentWithBackStack(ShowLegalInfoFragment.Factory.createFragment(document));
    }

    /**
     * Both true and false end the activity with RESULT_OK.
     */
    @Override
    public void onAuthResult(boolean authenticated) {
        finishWithResult();
    }

    /**
     * The verification result is not checked; the activity always finishes with RESULT_OK.
     */
    @Override
    public void onVerifyResult(VerifyContactFragment fragment, boolean verified) {
        finishWithResult();
    }

    @Override
    protected int getLayoutResId() {
        return 2131558439;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills presenter from the app component; until this runs, getConfig returns null.
        injectDependencies(Application.getAppComponent());

        // Switches between a progress view and the content view, animating the change.
        progressController = new StateViewController.Builder()
                .setProgressView(findViewById(2131362397))
                .setContentView(findViewById(2131362045))
                .setOutAnimation(2130772018)
                .setInAnimation(2130772019)
                .build();

        actionButton = findViewById(2131361919);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ResourceHelper.getColorFromAttr(this, 2130970046));

        // An existing account means no sign-in is needed, so the activity finishes with
        // RESULT_CANCELED; finish does not return, so the error check below still runs.
        if (PosAccount.getAccount(this) != null) {
            setResult(RESULT_CANCELED);
            finish();
        }
        // The dialog appears only when the launching intent carries EXTRA_ERROR_CLASS, and its
        // text comes from EXTRA_ERROR_TEXT.
        if (getIntent().getStringExtra(EXTRA_ERROR_CLASS) != null) {
            showDialog(DialogHelper.createMessageDialog(this, getIntent().getStringExtra(EXTRA_ERROR_TEXT)));
        }

    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getCurrentFragment();
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Hides the keyboard, then chooses how far back to go based on which fragment is shown.
     */
    @Override
    public void onBackPressed() {
        BaseFragment.hideSoftKeyboard(this);
        Fragment currentFragment = getCurrentFragment();
        if(currentFragment instanceof ResetPasswordFragment){
            getSupportFragmentManager().popBackStack();
            // Two pops remove the reset screen and the entry beneath it together; popBackStack is
            // asynchronous, so both run after this method returns.
            getSupportFragmentManager().popBackStack();
        } else if (currentFragment instanceof LoginFragment || currentFragment instanceof RegisterFragment){
            // The flag 1 is POP_BACK_STACK_INCLUSIVE, so the START_SCREEN_TAG entry itself is
            // removed; when no such entry exists, default back handling runs.
            if(!getSupportFragmentManager().popBackStackImmediate(START_SCREEN_TAG, 1)){
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void showProgress() {
        progressController.showProgress();
    }

    @Override
    public void showProgressOnUiThread() {
        // For callers off the main thread: the progress switch is posted to the UI thread.
        runOnUiThread(() -> progressController.showProgress());
    }

    @Override
    public void hideProgress() {
        // Hiding progress means switching back to the content view.
        progressController.showContent();
    }

    @Override
    public void setBackgroundHighlighted(boolean highlighted) {
        View background = findViewById(2131361920);
        if (highlighted) {
            background.setBackgroundColor(getResources().getColor(2131099684));
        } else {
            background.setBackgroundColor(getResources().getColor(2131100953));
        }
    }

    @Override
    public AuthPresenter getConfig() {
        return presenter;
    }

    @Override
    public void hideButton() {
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Replaces the listener and text, then plays an animation on the button; visibility is not
     * changed, so a button hidden by hideButton stays gone.
     */
    @Override
    public void setButton(String text, View.OnClickListener listener) {
        actionButton.setOnClickListener(listener);
        actionButton.setText(text);
        AnimationHelper.startAnimation(actionButton, null, 2130772025);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showConfirmationTypes(boolean phoneNumberEntered, boolean emailEntered, List<ConfirmationTypeItem> confirmTypes) {
        // LoginFragment is added over the current screen rather than replacing it, under
        // START_SCREEN_TAG with enter and exit animations.
        addFragmentWithTagAnimated(LoginFragment.newInstance(phoneNumberEntered, emailEntered, confirmTypes),
                START_SCREEN_TAG,
                2130771999,
                2130772000
                );
    }

    @Override
    public void showCustomerInfo(CustomerInfoDto customerInfoDto) {
        addFragmentWithTagAnimated(RegisterFragment.newInstance(customerInfoDto),
                START_SCREEN_TAG,
                2130771999,
                2130772000
        );
    }

    /**
     * Builds an AuthComponentImpl from the app component and an AuthActivityModule bound to this
     * activity, then injects this activity's fields, including presenter.
     */
    protected void injectDependencies(AppComponent appComponent) {
        AuthComponentImpl.builder().setAppDependencies(appComponent)
                .setAuthModule(new AuthActivityModule(this))
                .build()
                .inject(this);
    }
}
