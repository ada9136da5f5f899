/*
 * Drives the sign-in, sign-up and password-reset screens. Each public entry point calls the auth
 * service from the app component and subscribes to the Rx result. On success it either stores the
 * returned token as an account and tells the view, or loads confirmation options for the view to
 * show. Several entry points first record the contact they were given, which getState reads back.
 * On most paths a rate-limit error hides the progress and passes the same inputs, with this
 * presenter, to HCaptchaHelper instead of showing an error; other failures go to handleError.
 */
package auth.presenter;

import analytics.Analytics;
import app.auth.ui.AuthView;
import auth.model.SavedPhoneData;
import auth.model.TokenResponse;
import response.ConfirmationOptionsResponse;
import response.CustomerInfoResponse;
import response.LoginResponse;
import responses.ResultWrapper;

import android.accounts.Account;
import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mirotra.customer.core.auth.PosAccount;
import com.mirotra.customer.core.auth.external.hcaptcha.HCaptchaHelper;
import com.mirotra.customer.core.auth.network.dto.ConfirmationOptionsResponseDto;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem;
import com.mirotra.customer.core.auth.network.dto.CustomerInfoDto;
import com.mirotra.customer.core.auth.network.dto.GenderEnum;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.PreferenceStore;
import com.mirotra.customer.core.common.network.errors.PosErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.storage.ValueStore;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;

import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

import store.MemoryValueStore;

public class AuthPresenter {
    /**
     * Every result goes back through this view, which also supplies the Context that
     * PosAccount.addAccount needs.
     */
    private final AuthView view;
    /**
     * Holds only the contact from the latest emitState call; getState returns it.
     */
    private final ValueStore<SavedPhoneData> stateSubject;

    public AuthPresenter(AuthView view) {
        this.view = view;
        stateSubject = new MemoryValueStore<>();
    }

    /**
     * Sends the text to the phone screen rather than to the error display, so resetPassword's
     * not-found case puts the user back on phone entry.
     */
    private void showMessage(String message) {
        view.showPhoneScreen(message);
    }

    /**
     * Stores the token under the account first, then reports the result, so the view sees the
     * account already added. isPhone is passed through unchanged; only fetchConfirmationOptions
     * passes true.
     */
    private void handleAccountResult(Account account, TokenResponse tokenResponse, Boolean isPhone) {
        PosAccount.addAccount(account, tokenResponse, view.getContext());
        view.onAuthResult(isPhone);
    }

    /**
     * Wraps whatever contact it is given, so submitRegistration stores its email here under the
     * phone wrapper.
     */
    private void emitState(String phone) {
        stateSubject.set(new SavedPhoneData(phone));
    }

    /**
     * Every captcha starter first hides the progress, then passes this presenter and the original
     * inputs to HCaptchaHelper.
     */
    private void startCaptchaVerification(Activity activity, String phone) {
        view.hideProgress();
        HCaptchaHelper.verify(activity, this, phone);
    }

    /**
     * Reached only from checkAccount's rate-limit case, through handleConfirmationError, and uses
     * the account-check captcha entry rather than verify.
     */
    private void startCaptchaInFragment(FragmentActivity fm, String phone) {
        view.hideProgress();
        HCaptchaHelper.startForAccountCheck(fm, this, phone);
    }

    /**
     * Reached from verifyCode's rate-limit case, carrying the confirmation option and contact on
     * into the captcha.
     */
    private void startCaptchaWithCode(FragmentActivity fm, String phone, String email) {
        view.hideProgress();
        HCaptchaHelper.verify(fm, this, phone, email);
    }

    /**
     * Reached from submitRegistration and submitCustomerInfo. The arguments are positional, and
     * submitCustomerInfo passes null for all but two of them.
     */
    private void startCaptchaRegistration(FragmentActivity fm, String id, String firstName, String phone, String secondName, String email, Date dob, GenderEnum gender) {
        view.hideProgress();
        HCaptchaHelper.verify(fm, this, id, firstName, phone, secondName, email, dob, gender);
    }

    /**
     * Reached from registerAccount on a rate-limit error or error code 719, and starts the
     * password-change captcha.
     */
    private void startCaptchaAfterError(Activity activity, String email, String phone, String type) {
        view.hideProgress();
        HCaptchaHelper.startForPasswordChange(activity, this, email, phone, type);
    }

    private void handleDeletedAccount(FragmentActivity fm, CustomerInfoDto customerInfoDto) {
        // A finishing activity gets no dialog, so nothing is attached to a window that is going
        // away.
        if (fm.isFinishing()) return;
        // The cast needs fm to be a BaseActivity. Confirming still shows the customer info; the
        // other action opens a dismissable dialog instead.
        DialogHelper.createConfirmRunnableDialog((BaseActivity) fm, () -> view.showCustomerInfo(customerInfoDto), () -> {
            DialogHelper.createDismissableDialog((BaseActivity) fm);
        });
    }

    /**
     * Loads the profile, saves it as JSON under "profile_data" and hands it to analytics; a failed
     * request goes to handleError.
     */
    private void loadProfile(final String token) {
        Application.getAppComponent().getProfileRepository().getProfile().subscribe(response -> {
            ProfileDto profileDto = ((ResultWrapper) response).result;
            final String profileStr = new Gson().toJson(profileDto);
            PreferenceStore.putString2("profile_data", profileStr);
            Analytics.setProfile(profileDto);
        }, this::handleError);
    }

    private void handleConfirmationError(FragmentActivity fm, String phone, Throwable throwable) {
        // A rate-limit error only counts on a PosErrorContainer; any other exception type, or a
        // container without that error, goes to handleError.
        if (throwable instanceof PosErrorContainer) {
            PosErrorContainer posErrorContainer = (PosErrorContainer) throwable;
            if (posErrorContainer.hasRateLimitError()) {
                startCaptchaInFragment(fm, phone);
            } else {
                handleError(throwable);
            }
        } else {
            handleError(throwable);
        }
    }

    /**
     * Records the phone, then asks for customer info by phone and email and branches three ways.
     */
    public void checkAccount(final FragmentActivity fm, String phone, String email) {
        emitState(phone);
        Application.getAppComponent().getAuthService().getCustomerInfo(phone,email).subscribe(response -> {
            CustomerInfoDto customerInfo = ((CustomerInfoResponse) response).result;
            // The deleted check comes first, so a deleted account gets the restore dialog even
            // when it is also marked existing and complete. An existing, fully registered account
            // goes to confirmation options as a non-registration, using the server's captcha flag.
            // Any other account is shown as customer info so that it can be completed.
            if (customerInfo.isDeleted) {
                handleDeletedAccount(fm, customerInfo);
            } else if (customerInfo.isExisting && customerInfo.isRegistrationComplete) {
                loadConfirmationOptions(false, customerInfo.showCaptcha, phone);
            } else {
                view.showCustomerInfo(customerInfo);
            }
        }, throwable -> {
           handleConfirmationError(fm, phone, throwable);
        });
    }

    /**
     * Signs in with an external code and stores the account under user with isPhone false. A
     * not-found error passes the code itself as the phone-screen message.
     */
    public void resetPassword(final String user, final String code) {
        view.showProgress();
        Application.getAppComponent().getAuthService().externalLogin(code)
                .subscribe(t -> {
                    LoginResponse tokenResponse = (LoginResponse) t;
                    handleAccountResult(new PosAccount(user), new TokenResponse(tokenResponse.result), false);
                }, throwable -> {
                    if (throwable instanceof PosErrorContainer) {
                        PosErrorContainer posErrorContainer = (PosErrorContainer) throwable;
                        if (posErrorContainer.containsError(PosErrorCode.ACCOUNT_NOT_FOUND)) {
                            showMessage(code);
                        } else {
                            handleError(throwable);
                        }
                    } else {
                        handleError(throwable);
                    }
                });
    }

    public void fetchConfirmationOptions(final String phone, final String name, final String email, final String code) {
        // Registers first, and logs in externally with name only if that call emits. The account
        // is stored under phone with isPhone true. A failure in either call goes straight to
        // handleError, with no captcha path.
        Application.getAppComponent().getAuthService().externalRegister(name,email, code)
                .flatMap(tokenResponse -> Application.getAppComponent().getAuthService().externalLogin(name))
                .subscribe(t -> {
                    LoginResponse tokenResponse = (LoginResponse) t;
                    handleAccountResult(new PosAccount(phone), new TokenResponse(tokenResponse.result), true);
                }, this::handleError);
    }

    /**
     * Makes no network call: it records the phone and opens the code screen for it.
     */
    public void continueWithPhone(Activity activity, String phone, String code) {
        emitState(phone);
        view.showCodeScreen(phone);
    }

    /**
     * The phone as its field shows it ("+7 985 777-33-44"), read in the app's country as the field reads it, goes on
     * in E.164 as continueWithPhone takes it: the reset screen then sends the code to it. An emptied phone goes no further:
     * the form's field already says it is needed (ForgetPasswordFragment's watcher), as for the bottom button.
     */
    public void submitPhone(String phone) {
        // A phone made only of spaces counts as empty too.
        if (phone.trim().isEmpty()) {
            return;
        }
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // The country code is used only as the default region for numbers written without a
            // leading +, while a number starting with + keeps its own country.
            Phonenumber.PhoneNumber number = phoneUtil.parse(phone, Application.getAppComponent().country().getCountryCode());
            // Example: "+7 985 777-33-44" is formatted as "+79857773344".
            continueWithPhone(null, phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164), null);
        } catch (NumberParseException e) {
            // Text that libphonenumber cannot read as a number stops here, and continueWithPhone
            // is not called.
            handleError(e);
        }
    }

    public void setProgressVisible(boolean visible) {
        view.showTermsScreen(visible);
    }

    public void openMainScreen(String flow) {
        view.showCodeScreen(flow);
    }

    /**
     * Confirms the forgotten-password request, and only then logs in with confirmationOption and
     * type, storing the account under confirmationOption with isPhone false.
     */
    public void registerAccount(final Activity activity, final String confirmationOption, String email, final String type, final String genderText) {

        Application.getAppComponent().getAuthService().confirmForgotPassword(confirmationOption, email, type, genderText)
                .flatMap(accountResponse -> Application.getAppComponent().getAuthService().loginWithCredentials(confirmationOption, type, null))
                .subscribe(t -> {
                    LoginResponse tokenResponse = (LoginResponse) t;
                    handleAccountResult(new PosAccount(confirmationOption), new TokenResponse(tokenResponse.result), false);
                }, throwable -> {
                    if (throwable instanceof PosErrorContainer) {
                        PosErrorContainer posErrorContainer = (PosErrorContainer) throwable;
                        // || stops at the first true, so getFirstError is read only when there is
                        // no rate-limit error. Both cases return before handleError, so no error
                        // is shown for them.
                        if (posErrorContainer.hasRateLimitError() || posErrorContainer.getFirstError().code == 719) {
                            startCaptchaAfterError(activity, confirmationOption, email, type);
                            return;
                        }
                        handleError(throwable);
                    } else {
                        handleError(throwable);
                    }
                });
    }

    /**
     * Records confirmationOption, logs in and stores the account. The profile is loaded only after
     * the account has been added. A rate-limit error starts the code captcha instead of showing an
     * error.
     */
    public void verifyCode(FragmentActivity fm, String confirmationOption, String contact, String type) {
        emitState(confirmationOption);
        Application.getAppComponent().getAuthService().loginWithCredentials(confirmationOption, contact, type)
                .subscribe(t -> {
                    LoginResponse tokenResponse = (LoginResponse) t;
                    TokenResponse tokenResponse1 = new TokenResponse(tokenResponse.result);
                    handleAccountResult(new PosAccount(confirmationOption), tokenResponse1, false);
                    loadProfile(tokenResponse1.token);
                }, throwable -> {
                    if (throwable instanceof PosErrorContainer) {
                        PosErrorContainer posErrorContainer = (PosErrorContainer) throwable;
                        if (posErrorContainer.hasRateLimitError()) {
                            startCaptchaWithCode(fm, confirmationOption, contact);
                            return;
                        }
                        handleError(throwable);
                    } else {
                        handleError(throwable);
                    }
                });
    }

    /**
     * Records email, registers, then logs in with email and name.
     */
    public void submitRegistration(FragmentActivity fm, String phone, String name, String email, String referralCode, String type, Date dob, GenderEnum gender, String selectedGender, boolean showCaptcha) {
        emitState(email);
        Application.getAppComponent().getAuthService().registerCustomer(phone, name, email, referralCode, type, dob, gender, false, selectedGender)
                .flatMap(loginResponse -> Application.getAppComponent().getAuthService().loginWithCredentials(email, name, ""))
                .subscribe(t -> {
                    LoginResponse tokenResponse = (LoginResponse) t;
                    // The account is added directly rather than through handleAccountResult, so
                    // onAuthResult is not called on this path. Confirmation options are loaded as
                    // a registration, and the registration is tracked after that.
                    PosAccount.addAccount(new PosAccount(email), new TokenResponse(tokenResponse.result), view.getContext());
                    loadConfirmationOptions(true, showCaptcha, email);
                    Analytics.trackRegistration(email, referralCode, dob, phone);
                }, throwable -> {
                    if (throwable instanceof PosErrorContainer) {
                        PosErrorContainer posErrorContainer = (PosErrorContainer) throwable;
                        if (posErrorContainer.hasRateLimitError()) {
                            startCaptchaRegistration(fm, phone, name, email, referralCode, type, dob, gender);
                        } else {
                            handleError(throwable);
                        }
                    } else {
                        handleError(throwable);
                    }
                });
    }

    /**
     * Records contact and registers with most fields null and gender UNKNOWN. On success it loads
     * confirmation options as a non-registration, and no account is stored on this path.
     */
    public void submitCustomerInfo(FragmentActivity fm, String contact, String confirmationOption, String type, boolean showCaptcha) {
        emitState(contact);
        Application.getAppComponent().getAuthService().registerCustomer(
                null,
                null,
                contact,
                confirmationOption,
                null,
                null,
                GenderEnum.UNKNOWN,
                false,
                type
        ).subscribe(t -> loadConfirmationOptions(false,  showCaptcha, contact), throwable -> {
            if (throwable instanceof PosErrorContainer) {
                PosErrorContainer posErrorContainer = (PosErrorContainer) throwable;
                if (posErrorContainer.hasRateLimitError()) {
                    // The fields not given to this method reach the captcha as nulls.
                    startCaptchaRegistration(fm, null, null, contact, confirmationOption, null, null, null);

                } else {
                    handleError(throwable);
                }
            } else {
                handleError(throwable);
            }
        });
    }

    /**
     * Every error is shown, and the view then hides its progress.
     */
    public void handleError(Throwable throwable) {
        view.showError(throwable);
        view.hideProgress();

    }

    public void loadConfirmationOptions(Boolean isRegistering, Boolean showCaptcha, String phone) {
        // The first argument to getConfirmationOptions is always 2. This is the only request here
        // that sets its schedulers explicitly: the work runs on io and results arrive on the main
        // thread.
        Application.getAppComponent().getAuthService().getConfirmationOptions( 2, phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                t -> {
                    ConfirmationOptionsResponse confirmationOptionsResponse = (ConfirmationOptionsResponse) t;
                    List<ConfirmationTypeItem> confirmationOptions = ((ConfirmationOptionsResponseDto) confirmationOptionsResponse.result).getResults();

                    // The two non-empty branches differ only in the first flag, which always
                    // equals isRegistering. A null or empty list ends in a generic error.
                    if (confirmationOptions != null && !confirmationOptions.isEmpty() && !isRegistering) {
                        view.showConfirmationTypes(false, showCaptcha, confirmationOptions);
                    } else if (confirmationOptions != null && !confirmationOptions.isEmpty() && isRegistering) {
                        view.showConfirmationTypes(true, showCaptcha,confirmationOptions);
                    } else {
                        view.showError(new Throwable("No confirmation options available"));
                    }
                }, throwable -> {
                    // Logs with a tag, then shows the error and hides the progress through
                    // handleError.
                    Log.e("AuthActivityPresenter", "Error getting confirmation options", throwable);
                    handleError(throwable);
                });
    }

    /**
     * Returns the contact from the most recent emitState call.
     */
    public SavedPhoneData getState() {
        return stateSubject.get();
    }
}
