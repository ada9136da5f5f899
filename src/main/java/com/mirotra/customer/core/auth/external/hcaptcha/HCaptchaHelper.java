/*
 * Runs an invisible hCaptcha challenge before auth, registration, password and contact actions,
 * then hands the token it returns to whatever performs that action. Each entry point that builds a
 * client follows the same order: get an HCaptcha client for the activity, register a success and a
 * failure listener, then set up a config from createConfig with the site key and start
 * verifyWithHCaptcha. Success handlers pass the token to the AuthPresenter when one is supplied.
 * Otherwise they call the auth service, the profile repository, a ValueHolder or the caller's
 * callback directly, and the ignorer singletons discard any server response. Failure handlers log
 * the message and status code, and all but the account-check one navigate back when the user
 * closes the challenge.
 */
package com.mirotra.customer.core.auth.external.hcaptcha;

import auth.presenter.AuthPresenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.hcaptcha.sdk.HCaptcha;
import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaException;
import com.hcaptcha.sdk.HCaptchaSize;
import com.hcaptcha.sdk.HCaptchaTheme;
import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeEnum;
import com.mirotra.customer.core.auth.network.dto.GenderEnum;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.utils.ApiClientManager;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.profile.network.dtos.AddContactDto;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.utils.ValueHolder;

import app.profile2.ContactInfo;

import com.hcaptcha.sdk.HCaptchaError;
import com.hcaptcha.sdk.HCaptchaTokenResponse;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public final class HCaptchaHelper {

    /**
     * Log tag that every failure handler passes to Logger.d.
     */
    private static final String TAG = "hCaptcha";

    public static final int ZERO = 0;

    /**
     * Singleton that lets the static entry points reach the instance methods createConfig and
     * getSiteKey; the private constructor keeps it the only instance.
     */
    public static final HCaptchaHelper INSTANCE = new HCaptchaHelper();

    // In test mode the site key comes from the app settings helper instead of the app component
    private String getSiteKey() {
        return ApiClientManager.isTestMode() ? AppSettingsHelper.getCaptchaApiKey() :
                AppSettingsHelper.getCaptchaApiKey();
    }

    /**
     * Casts the activity to FragmentActivity, so a plain Activity fails with ClassCastException
     * before any challenge starts. On success the phone and token go to
     * presenter.continueWithPhone.
     */
    public static void verify(Activity activity, AuthPresenter presenter, String phone) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        HCaptcha hCaptcha = HCaptcha.getClient(fragmentActivity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onCaptchaPassed(presenter, activity, phone, hCaptchaResponse))
                .addOnFailureListener(exception -> onCaptchaFailed(activity, exception));
        // The config is rebuilt on every call, so the challenge theme follows the dark-mode
        // setting in force at that moment.
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    /**
     * The presenter is used without a null check here, so this entry point needs a non-null
     * presenter.
     */
    private static void onCaptchaPassed(AuthPresenter presenter,
                                        Activity activity,
                                        String phone,
                                        HCaptchaTokenResponse response) {
        presenter.continueWithPhone(activity, phone, response.getTokenResult());
    }

    private static void onCaptchaFailed(Activity activity, HCaptchaException exception) {
        // Produces a log line like "hCaptcha failed: <message>(<status code>)"; the same format is
        // repeated in every failure handler.
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        // Only a closed challenge navigates back; any other hCaptcha error is logged and leaves
        // the screen as it is.
        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * confirmationType, deviceId and language are captured for the success handler but only reach
     * the server when no presenter is given.
     */
    public static void showCaptcha(FragmentActivity activity, AuthPresenter presenter,
                                                  String phone, ConfirmationTypeEnum confirmationType,
                                                  UUID deviceId, String language) {
        HCaptcha hCaptcha = HCaptcha.getClient(activity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onConfirmationCaptchaPassed(presenter, activity, phone, confirmationType, deviceId, language, hCaptchaResponse))
                .addOnFailureListener(exception -> onConfirmationCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    private static void onConfirmationCaptchaPassed(AuthPresenter presenter,
                                                    FragmentActivity activity, String phone,
                                                    ConfirmationTypeEnum confirmationType,
                                                    UUID deviceId, String language,
                                                    HCaptchaTokenResponse response) {
        // With a presenter the flow continues exactly as after phone entry and the confirmation
        // arguments are ignored; without one the confirmation is requested straight from the auth
        // service.
        if (presenter != null) {
            presenter.continueWithPhone(activity, phone, response.getTokenResult());
        } else {
            // ConfirmationRequestIgnorer drops the response and logConfirmationError only logs
            // failures, so nothing on screen reflects the outcome of this request.
            Application
                    .getAppComponent()
                    .getAuthService()
                    .requestConfirmation(phone, response.getTokenResult(), confirmationType, deviceId, language)
                    .subscribe(ConfirmationRequestIgnorer.INSTANCE::invoke, HCaptchaHelper::logConfirmationError);
        }
    }

    /**
     * Only logs the throwable; the user sees no error for a failed confirmation request.
     */
    private static void logConfirmationError(Throwable e) {
        Logger.error(e);
    }

    private static void onConfirmationCaptchaFailed(FragmentActivity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * Takes an earlier captchaToken as well, so the success handler can send both it and the new
     * token when a presenter is present.
     */
    public static void verify(FragmentActivity activity, AuthPresenter authPresenter,
                                          String phone, String captchaToken) {
        HCaptcha hCaptcha = HCaptcha.getClient(activity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onCodeCaptchaPassed(authPresenter, activity, phone, captchaToken, hCaptchaResponse))
                .addOnFailureListener(exception -> onCodeCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    private static void onCodeCaptchaPassed(AuthPresenter presenter,
                                            FragmentActivity activity, String phone,
                                            String captchaToken, HCaptchaTokenResponse hCaptchaResponse) {
        // The presenter path sends the earlier captchaToken and the new token to verifyCode; the
        // fallback calls loginByPhone with the new token only and drops captchaToken.
        if (presenter != null) {
            presenter.verifyCode(activity, phone, captchaToken, hCaptchaResponse.getTokenResult());
        } else {
            // PosResponseIgnorer discards the login response and logCodeError only logs errors, so
            // a failed login gives no feedback here.
            Application
                    .getAppComponent()
                    .getAuthService()
                    .loginByPhone(phone, hCaptchaResponse.getTokenResult())
                    .subscribe(PosResponseIgnorer.INSTANCE::invoke, HCaptchaHelper::logCodeError);
        }
    }

    private static void logCodeError(Throwable error) {
        Logger.error(error);
    }

    private static void onCodeCaptchaFailed(FragmentActivity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * Shares the presenter path with the code-verification flow, but without a presenter it
     * requests a confirmation for an action instead of logging in.
     */
    public static void showForConfirmation(FragmentActivity activity, AuthPresenter presenter,
                                             String phone, String captchaText,
                                             ConfirmationTypeEnum confirmationType,
                                             UUID deviceId, String language) {
        HCaptcha hCaptcha = HCaptcha.getClient(activity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onContactCaptchaPassed(presenter, activity, phone, captchaText, confirmationType, deviceId, language, hCaptchaResponse))
                .addOnFailureListener(exception -> onContactCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    private static void onContactCaptchaPassed(AuthPresenter presenter,
                                               FragmentActivity activity,
                                               String phone, String captchaText,
                                               ConfirmationTypeEnum confirmationType,
                                               UUID deviceId,
                                               String language,
                                               HCaptchaTokenResponse response) {
        // With a presenter, captchaText and the new token go to verifyCode and the confirmation
        // arguments are unused; otherwise requestConfirmationForAction is sent and its response
        // discarded through ConfirmationResponseIgnorer.
        if (presenter != null) {
            presenter.verifyCode(activity, phone, captchaText, response.getTokenResult());
        } else {
            Application
                    .getAppComponent()
                    .getAuthService()
                    .requestConfirmationForAction(phone, response.getTokenResult(), confirmationType, deviceId, language)
                    .subscribe(ConfirmationResponseIgnorer.INSTANCE::invoke, HCaptchaHelper::logContactError);
        }
    }

    /**
     * Only logs; a failed action-confirmation request produces no visible error.
     */
    private static void logContactError(Throwable error) {
        Logger.error(error);
    }

    private static void onContactCaptchaFailed(FragmentActivity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * Collects all profile fields up front and hands them to the success handler, which picks
     * between a contact-only submission and a full registration.
     */
    public static void verify(FragmentActivity activity, AuthPresenter presenter,
                                             String firstName, String lastNAme,
                                             String phone, String email,
                                             String profilePhotoURl, Date birthDate,
                                             GenderEnum genderEnum) {
        HCaptcha hCaptcha = HCaptcha.getClient(activity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onProfileCaptchaPassed(firstName, lastNAme, genderEnum,
                        presenter, activity, phone, email, profilePhotoURl, birthDate, hCaptchaResponse))
                .addOnFailureListener(exception -> onProfileCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    /**
     * The presenter is dereferenced in both branches, so a null presenter throws
     * NullPointerException once the captcha succeeds.
     */
    private static void onProfileCaptchaPassed(String firstName, String lastNAme,
                                               GenderEnum genderEnum, AuthPresenter presenter,
                                               FragmentActivity activity, String phone,
                                               String email, String profilePhotoURl,
                                               Date birthDate, HCaptchaTokenResponse response) {
        // Without name and gender only the contact data is submitted
        if (firstName == null && lastNAme == null && genderEnum == null)
            presenter.submitCustomerInfo(activity, phone, email, response.getTokenResult(), true);
        else {
            // Any non-null name or gender takes this branch. For example, a firstName of "Ann"
            // with lastNAme and genderEnum null still sends a full registration.
            presenter.submitRegistration(activity, firstName, lastNAme, phone, email, profilePhotoURl, birthDate,
                    GenderEnum.UNKNOWN, response.getTokenResult(), true);
        }
    }

    private static void onProfileCaptchaFailed(FragmentActivity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * Casts to FragmentActivity like the other Activity-based overloads. On success the phone,
     * confirmation code, password and token go to presenter.registerAccount.
     */
    public static void startForPasswordChange(Activity activity, AuthPresenter presenter,
                                              String phone, String confirmationCode,
                                              String password) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        HCaptcha hCaptcha = HCaptcha.getClient(fragmentActivity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onPasswordCaptchaPassed(presenter, activity, phone, confirmationCode, password, hCaptchaResponse))
                .addOnFailureListener(exception -> onPasswordCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    private static void onPasswordCaptchaPassed(AuthPresenter presenter,
                                                Activity activity,
                                                String phone,
                                                String confirmationCode,
                                                String password,
                                                HCaptchaTokenResponse response) {
        // No null check on presenter, so a null one fails only after the user passes the captcha.
        presenter.registerAccount(activity, phone, confirmationCode, password, response.getTokenResult());
    }

    private static void onPasswordCaptchaFailed(Activity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * Needs no presenter: the token is used to update the given contact through the ValueHolder.
     */
    public static void startVerification(
            Activity activity,
            ValueHolder infoValueHolder,
            ContactInfo infoValue) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        HCaptcha hCaptcha = HCaptcha.getClient(fragmentActivity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onValueCaptchaPassed(infoValueHolder, infoValue, hCaptchaResponse))
                .addOnFailureListener(exception -> onValueCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    /**
     * Any error from updateContact has no handler here, because the subscription passes none.
     */
    private static void onValueCaptchaPassed(
            ValueHolder infoValueHolder,
            ContactInfo infoValue,
            HCaptchaTokenResponse response) {
        // Subscribes so the update runs; the result is not observed here.
        infoValueHolder.updateContact(infoValue, response.getTokenResult()).subscribe();
    }

    private static void onValueCaptchaFailed(Activity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * The failure listener gets no activity, so closing the challenge in this flow keeps the user
     * on the current screen.
     */
    public static void startForAccountCheck(FragmentActivity activity, AuthPresenter presenter, String phone) {
        HCaptcha hCaptcha = HCaptcha.getClient(activity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onPhoneCaptchaPassed(presenter, activity, phone, hCaptchaResponse))
                .addOnFailureListener(HCaptchaHelper::onPhoneCaptchaFailed);
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    private static void onPhoneCaptchaPassed(AuthPresenter presenter,
                                             FragmentActivity activity,
                                             String phone,
                                             HCaptchaTokenResponse response) {
        // A null presenter silently drops the token, so the account check simply does not happen.
        if (presenter != null) {
            presenter.checkAccount(activity, phone, response.getTokenResult());
        }
    }

    private static void onPhoneCaptchaFailed(HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        // Unlike the other failure handlers, a closed challenge is only logged and no back
        // navigation follows.
        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
        }
    }

    /**
     * Used when a contact DTO should be added right after the captcha, with a no-argument callback
     * to run afterwards.
     */
    public static void showCaptcha(Activity activity, ContactDto contactDto, Action0 callback) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        HCaptcha hCaptcha = HCaptcha.getClient(fragmentActivity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onContactDtoCaptchaPassed(contactDto, callback, hCaptchaResponse))
                .addOnFailureListener(exception -> onContactDtoCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    private static void onContactDtoCaptchaPassed(
            ContactDto contactDto,
            Action0 callback,
            HCaptchaTokenResponse response) {
        // The token is written onto the caller's DTO before addContact, so the request carries it
        // and the caller's object keeps the token afterwards.
        contactDto.captchaResponse = response.getTokenResult();
        // The add-contact request is subscribed on the main-thread scheduler and its result is not
        // awaited.
        Application.getAppComponent().getProfileRepository().addContact(contactDto)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();
        // Runs as soon as the request is subscribed, before it completes and whether or not it
        // succeeds.
        callback.call();
    }

    private static void onContactDtoCaptchaFailed(Activity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    /**
     * Only the token is handed back through the callback; the contact is not added here.
     */
    public static void showForContact(
            Activity activity,
            ContactDto contactDto,
            int confirmationTypeCode,
            String captchaText,
            Function1 callback,
            String language) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        HCaptcha hCaptcha = HCaptcha.getClient(fragmentActivity);
        hCaptcha
                .addOnSuccessListener(hCaptchaResponse -> onAddContactCaptchaPassed(contactDto, confirmationTypeCode,
                        language, callback, hCaptchaResponse))
                .addOnFailureListener(exception -> onAddContactCaptchaFailed(activity, exception));
        hCaptcha
                .setup(INSTANCE.createConfig(activity, INSTANCE.getSiteKey()))
                .verifyWithHCaptcha();
    }

    private static void onAddContactCaptchaPassed(
            ContactDto contactDto,
            int confirmationTypeCode,
            String language,
            Function1 callback,
            HCaptchaTokenResponse response) {
        // The raw token string is both packed into the AddContactDto and passed to the callback as
        // its single argument.
        String captchaResponse = response.getTokenResult();
        AddContactDto addContactDto = new AddContactDto(contactDto,
                ConfirmationTypeEnum.fromValue(confirmationTypeCode),
                language, captchaResponse);
        // The callback's return value is ignored; the caller decides what to do with the token.
        callback.invoke(captchaResponse);
    }

    private static void onAddContactCaptchaFailed(Activity activity, HCaptchaException exception) {
        Logger.d(TAG, "hCaptcha failed: " + exception.getMessage() + "(" + exception.getStatusCode() + ")");

        if (exception.getHCaptchaError() == HCaptchaError.CHALLENGE_CLOSED) {
            Logger.log("hCaptcha challenge closed");
            activity.onBackPressed();
        }
    }

    private HCaptchaHelper() {
    }

    /**
     * Dark mode selects HCaptchaTheme.DARK, otherwise LIGHT. INVISIBLE size shows no checkbox
     * widget, so verifyWithHCaptcha starts the check directly.
     */
    public final HCaptchaConfig createConfig(Context context, String apiKey) {
        HCaptchaTheme captchaTheme =
                StringResources.isDarkMode(context) ? HCaptchaTheme.DARK : HCaptchaTheme.LIGHT;

        return HCaptchaConfig.builder()
                .siteKey(apiKey)
                .size(HCaptchaSize.INVISIBLE)
                .theme(captchaTheme)
                .build();
    }

    /**
     * showForContact under the name the order's contact check calls it by; the callback gets the
     * captcha token.
     */
    public static void showCaptcha(Activity activity, ContactDto contactDto, int confirmationTypeCode,
                                   String captchaText, Function1<? super String, kotlin.Unit> callback, String language) {
        showForContact(activity, contactDto, confirmationTypeCode, captchaText, callback, language);
    }
}
