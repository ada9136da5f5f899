/*
 * Shows the customer's profile as a vertical list of rows that render() rebuilds from scratch
 * whenever one of four separately loaded inputs changes: the profile, the card-mode flag, the
 * bonus count and the personal promos. onViewCreated starts all four loads. Each load stores its
 * result in a field and calls render(), so render has to cope with missing pieces and draws
 * whatever is available. A StateViewController switches between the progress, content and error
 * panels around profile loads. Contact rows lead to copy, edit, delete and verify actions, and
 * after a successful delete or verify request the profile is reloaded.
 */
package com.mirotra.customer.core.profile.fragments;

import errors.ErrorMessages;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.auth.network.dto.ValueWrapperDto;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity;
import com.mirotra.customer.core.base.fragments.BaseFragment;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.AppPreferences;
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper;
import com.mirotra.customer.core.common.helpers.DialogHelper;
import com.mirotra.customer.core.common.helpers.DrawableHelper;
import com.mirotra.customer.core.common.helpers.ImageLoader;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.Navigator;
import com.mirotra.customer.core.common.helpers.StateViewController;
import com.mirotra.customer.core.common.helpers.ToastHelper;
import com.mirotra.customer.core.common.misc.CategoryItem;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.utils.ConnectivityUtils;
import com.mirotra.customer.core.common.utils.Res;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.promo.fragments.PromoListContainerFragment;
import com.mirotra.customer.core.promo.network.dto.PromoDetailsDto;
import com.mirotra.customer.core.promo.network.responses.GetPersonalPromosResponse;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

import app.profile2.ContactInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Single;

import rx.android.schedulers.AndroidSchedulers;

import api.ApiResult;

import analytics.Analytics;

import rx.schedulers.Schedulers;

/**
 * Личный профиль
 */
public class ProfileFragment extends BaseFragment {

    private static final String TAG = "ProfileFragment";

    /**
     * Assigned at the start of loadCardState, which runs before cardMode can become true, so
     * render can read it whenever it is in card mode.
     */
    SharedPreferences preferences;

    /**
     * When true, render puts a card-number row with a QR code at the top of the list; it is set
     * from a stored card id or from the session's card-mode stream.
     */
    private boolean cardMode;

    private StateViewController stateView;
    private TextView errorText;

    /**
     * Latest profile from reloadProfile; it stays null until the first successful load, and until
     * then render draws at most the card row.
     */
    private ProfileDto profile;

    /**
     * Bonus balance; null or zero hides the bonus row, and loadTenant compares it with
     * Objects.equals so an equal value skips the redraw.
     */
    private Integer bonusCount;

    /**
     * Personal promos from the last response that changed anything; null or empty means no promo
     * row.
     */
    private List<PromoDetailsDto> promoDetails;

    /**
     * Puts the layout id in the arguments under 'layoutIdArg', the same key that
     * SetPasscodeFragment's factories use.
     */
    public static ProfileFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt("layoutIdArg", R.layout.fragment_profile);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored for every request code, including the one that would be
        // forwarded to the child fragment.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Any edit or addition of the profile or its contacts refetches the whole profile instead
        // of patching the shown rows.
        if (requestCode == RequestCodes.EDIT_PROFILE
                || requestCode == RequestCodes.ADD_CONTACT || requestCode == RequestCodes.EDIT_CONTACT) {
            reloadProfile();
        }else if(requestCode == 4000){
            // результат подтверждения контакта передаём дочернему фрагменту
            Fragment ff = getChildFragmentManager().findFragmentByTag("VerifyContactFragment");
            // The result is forwarded only when a child tagged 'VerifyContactFragment' is
            // attached; otherwise it is dropped.
            if(ff!=null){
                ff.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Analytics.trackScreen("mirotra.customer.profile");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseNavDrawerActivity activity = getBaseActivity();

        errorText = (TextView) view.findViewById(R.id.profile_error_message);

        // The retry button sits on the error panel that reloadProfile shows when the load fails
        // without a stored card id.
        view.findViewById(R.id.action_try_again).setOnClickListener(v -> {
          reloadProfile();
        });

        final Toolbar toolbar = (Toolbar) view.findViewById(R.id.base_toolbar);
        activity.attachToolbar(toolbar);
        activity.setTitle(R.string.profile_title);

        // add "edit" button to the Toolbar
        final View btnEdit = LayoutInflater.from(getContext()).inflate(R.layout.view_toolbar_btn, null);
        // Taps before the first successful load do nothing, because the edit screen is opened with
        // the loaded profile.
        btnEdit.setOnClickListener(v -> {
            if (profile != null){
                Navigator.openEditProfile(getActivity(), profile);
            }
        });

        ((ImageView)btnEdit.findViewById(R.id.image)).setImageDrawable(DrawableHelper.getTinted(R.drawable.ic_toolbar_edit, R.color.primary_color));
        activity.addToolbarButton(btnEdit);

        // stateView must exist before reloadProfile runs, because reloadProfile calls showProgress
        // on it immediately.
        stateView = new StateViewController.Builder()
            .content(view.findViewById(R.id.profile_content))
            .progress(view.findViewById(R.id.profile_progress))
            .error(view.findViewById(R.id.profile_error))
            .setInAnimation(R.anim.fade_in_fast)
            .setOutAnimation(R.anim.fade_out_fast)
            .build();

        // Order matters here: loadCardState assigns preferences before render can read it, and
        // reloadProfile needs stateView. The other loads only fill fields and redraw when they
        // complete.
        loadCardState();
        reloadProfile();
        loadTenant();
        loadPromos();
    }

    private void loadPromos() {
        // Guests make no promo request, so promoDetails stays null and the promo row never
        // appears.
        if (Application.getAppComponent().getSessionManager().isGuest()) return;

        Application.getAppComponent().getPromoService().getPersonalPromos()
            .subscribe( result -> {
                // The response body is cast to GetPersonalPromosResponse.Inner, and a null body
                // counts as an empty list.
                List<PromoDetailsDto> newPromos = result.result != null
                    ? ((GetPersonalPromosResponse.Inner) result.result).results : null;
                // Example: an old value of null with an empty new list returns early, while two
                // old promos with an empty new list store the empty list and redraw, which removes
                // the promo row.
                if ((promoDetails == null || promoDetails.isEmpty())
                        && (newPromos == null || newPromos.isEmpty())) {
                    // не было и не пришло ни одного промо — перерисовывать нечего
                    return;
                }
                promoDetails = newPromos;
                render();
            }, Logger::error);
    }

    private void loadCardState() {
        preferences = AppPreferences.getPrefs();
        // A stored card id turns card mode on directly, without subscribing to the session's
        // card-mode stream.
        if (preferences.contains("card_id")) {
            cardMode = true;
            render();
        } else {
            // The subscription is registered through addSubscription and redraws only when the
            // emitted flag differs from the current cardMode.
            addSubscription(Application.getAppComponent().getSessionManager().observeCardMode()
                .subscribe(v -> {
                    if (cardMode == v)
                        return;

                    cardMode = v;
                    render();
                }, Logger::error));
        }
    }

    private void loadTenant() {
        // Bonus loading is skipped in test mode and when the tenant preferences already hold a
        // phone, which leaves bonusCount null and the bonus row hidden.
        if (ConnectivityUtils.isTestMode())
            return;

        if (Application.getAppComponent().getTenantPrefs().hasPhone()) {
            return;
        }

        // getTenant(true) is chained into getBonusCount for that tenant; a null tenant yields
        // Single.just(null), so bonusCount becomes null.
        Application.getAppComponent().getSessionManager().getTenant(true)
            .flatMap( tenant -> {
                if (tenant != null) {
                    return Application.getAppComponent().getBonusService()
                        .getBonusCount(tenant.tenantId)
                        .map(result -> (Integer) ((ValueWrapperDto) result.result).value);
                }
                return Single.just(null);
            })
            .subscribe(bonusCount -> {
                if (Objects.equals(this.bonusCount, bonusCount)) return;
                this.bonusCount = bonusCount;
                render();
            }, Logger::error);
    }

    private void reloadProfile() {
        // Progress is shown on every call, including retries and the reloads that follow contact
        // changes.
        stateView.showProgress();

        // getProfile(false) runs on the io scheduler and delivers its result on the main thread,
        // where render touches views.
        Application.getAppComponent().profileModel().getProfile(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((profile1) -> {
                profile = profile1;
                render();
                stateView.showContent();
            }, e -> {
                // When isMapReady() returns false, the error is dropped and the panel is left as
                // it was.
                if (!isMapReady()) return;
                // With a stored card id, the content panel stays visible so the card row built
                // from preferences remains usable, and the error goes into a dialog. Without one,
                // the error panel with its retry button replaces the content.
                if(AppPreferences.getPrefs().contains("card_id")){
                    render();
                    setDialog(ErrorMessages.createErrorDialog((Throwable) e, requireContext()));
                    stateView.showContent();
                }else {
                    stateView.showError();
                    errorText.setText(ErrorMessages.forError((Throwable) e, requireContext()).getMessage());
                }
            });
    }

    /**
     * Clears profile_rows before adding anything, so repeated calls from the four loaders never
     * duplicate rows.
     */
    private void render() {
        FragmentActivity activity = getActivity();
        View view = getView();
        // Reads the field once into a local so every check in this pass sees the same profile.
        ProfileDto profile = this.profile;
        // Results can arrive after the fragment is detached or its view is destroyed, so nothing
        // is drawn in that case.
        if (activity == null || view == null) return;

        final LayoutInflater inflater = activity.getLayoutInflater();

        LinearLayout profileRows = (LinearLayout) view.findViewById(R.id.profile_rows);
        profileRows.removeAllViews();

        if (cardMode) {
            String cardId;

            // The card id comes from preferences when stored; otherwise it is taken from
            // profile.cardNo and saved with putString2, so later passes and loadCardState find it
            // under 'card_id'.
            if (preferences.contains("card_id")) {
                cardId = preferences.getString("card_id", "");
            } else {
                // In card mode with no stored id and no profile, nothing is drawn yet; the render
                // after the profile arrives adds the card row.
                if (profile == null) return;

                cardId = profile.cardNo;
                AppPreferences.putString2("card_id", cardId);
            }

            final View row = inflater.inflate(R.layout.row_profile_card_id, profileRows, false);
            ((TextView)row.findViewById(R.id.cardnum)).setText(getString(R.string.profile_card_number, cardId));

            // The QR code encodes the id with this prefix, while the text row shows the bare id.
            String numericCardId = "ypos://c/" + cardId;
            Bitmap qrCode = Res.createQrCode(numericCardId, false);
            ((ImageView)row.findViewById(R.id.card_qr)).setImageBitmap(qrCode);

            profileRows.addView(row);
        }

        // Every row below the card row needs the profile.
        if (profile == null) return;

        // Bonus
        if (bonusCount != null && bonusCount != 0) {
            // This row is added only for a nonzero bonus. The plural form is chosen by bonusCount
            // and formatted with it; for example, 5 picks the quantity string for 5 and inserts 5.
            final View bonusRow = inflater.inflate(R.layout.row_profile_bonus, profileRows, false);
            TextView bonusTitle = (TextView) bonusRow.findViewById(android.R.id.title);

            String bonusTitleStr = getResources().getQuantityString(
                R.plurals.profile_bonus_num, bonusCount, bonusCount);
            bonusTitle.setText(bonusTitleStr);

            profileRows.addView(bonusRow);
            addDivider(profileRows);
        }

        // Personal promos
        if (promoDetails != null && !promoDetails.isEmpty()) {
            // Counts the promos whose sets are satisfied after computeMissingItems updates each
            // one. For example, three promos with one satisfied give 1: the icon is enabled and
            // the badge shows 1. A count of 0 disables the icon and hides the badge.
            int involvedInPromoCount = 0;
            for (PromoDetailsDto promo : promoDetails) {
                promo.computeMissingItems();
                if (promo.isSetSatisfied())
                    involvedInPromoCount++;
            }

            final View promoRow = inflater.inflate(R.layout.row_profile_promo, profileRows, false);
            View promoIcon = promoRow.findViewById(android.R.id.icon);
            TextView promoInfo = (TextView) promoRow.findViewById(android.R.id.text1);
            promoIcon.setEnabled(involvedInPromoCount > 0);
            if (involvedInPromoCount > 0) {
                promoInfo.setText(String.valueOf(involvedInPromoCount));
                promoInfo.setVisibility(View.VISIBLE);
            } else {
                promoInfo.setVisibility(View.GONE);
            }

            promoRow.setOnClickListener(v -> {
                // Replaces this fragment with the promo list under the PROMO drawer tag.
                getBaseActivity().replaceFragmentWithTag(PromoListContainerFragment.newInstance(true), NavDrawerSection.PROMO.tag, true);
            });

            profileRows.addView(promoRow);
            addDivider(profileRows);
        }

        /**
         * "user name" row
         */
        final View userNameRow = createRow(inflater, profileRows, profile.getFullName(), getString(R.string.fullName_field), 0);
        ImageView imageView = (ImageView)userNameRow.findViewById(android.R.id.icon);
        ImageDto image = profile.image;
            // The avatar loads from the image id with a placeholder while it loads; without an
            // image, a tinted placeholder is shown.
            if (image != null){
                ImageLoader.load(image.imageId,44, true )
                        .placeholder(R.drawable.placeholder_avatar)
                        .into(imageView);
            }else{
                imageView.setImageDrawable(DrawableHelper.getTinted(R.drawable.placeholder_avatar,
                        R.color.primary_color));
            }

            userNameRow.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            profileRows.addView(userNameRow);
            addDivider(profileRows);

            // birthday row
            profileRows.addView(createRow(inflater, profileRows, CustomerFormatHelper.formatDateNoYear(profile.birthDate),
                    getString(R.string.birthdate_field), R.drawable.ic_calendar_24dp));
            addDivider(profileRows);

            /**
             * contacts rows
             */
            final List<ContactDto> contacts = profile.getSortedContacts();
            // Contacts arrive already sorted from getSortedContacts; a null list skips every
            // contact row.
            if (contacts != null) {
                for (final ContactDto contact : contacts) {
                    final View contactRow;
                        // RTL locales use their own contact-row layout.
                        if(Res.isRtl(requireContext())){
                            contactRow = inflater.inflate(R.layout.row_profile_contact_rtl, profileRows, false);
                        }else{
                            contactRow = inflater.inflate(R.layout.row_profile_contact, profileRows, false);
                        }
                    contactRow.setOnClickListener(v -> onContactClicked(contact));
                    contactRow.setOnLongClickListener(v -> onContactLongClicked(contact));

                    TextView title = (TextView)contactRow.findViewById(android.R.id.title);
                    title.setTextColor(getResources().getColor(R.color.text_hint));
                    // Phone numbers are formatted and wrapped with BidiFormatter so their digits
                    // keep their order in RTL text; other contact types show the raw value.
                    if (contact.contactType == ContactDto.ContactType.PHONE){
                        String contactValue = CustomerFormatHelper.formatPhoneNumber(contact.contactValue);
                        title.setText(BidiFormatter.getInstance().unicodeWrap(contactValue));
                    }else {
                        title.setText(contact.contactValue);
                    }

                    ((ImageView)contactRow.findViewById(android.R.id.icon))
                        .setImageDrawable(DrawableHelper.getTinted(contact.contactType.iconRes, R.color.primary_color));
                    // Login contacts get the action indicator, and the same loginUse flag switches
                    // their click and long-press behaviour.
                    if (contact.loginUse != null && contact.loginUse){
                        contactRow.findViewById(R.id.actionIndicator).setVisibility(View.VISIBLE);
                    }
                    profileRows.addView(contactRow);
                    addDivider(profileRows);
                }
            }

            /**
             * "passcode" row
             */
            final View changePasscodeRow = createRow(inflater, profileRows,
                getString(R.string.profile_passcode_action), null, R.drawable.ic_security_24dp);
            changePasscodeRow.setOnClickListener(v -> Navigator.openPasscode(activity));
            profileRows.addView(changePasscodeRow);
            addDivider(profileRows);

            /**
             * "my addresses" row
             */
            final View addressRow = createRow(inflater, profileRows,
                    getString(R.string.profile_address_list_title),
                    getString(R.string.addresses_field), R.drawable.ic_location_24dp);
            addressRow.setOnClickListener(v -> {
                Navigator.openProfileAddresses(activity);
            });
            profileRows.addView(addressRow);
            addDivider(profileRows);

            /**
             * "settings" row
             */
            final View settingsRow = createRow(inflater, profileRows,
                getString(R.string.profile_settings_action), null, R.drawable.ic_settings);
            settingsRow.setOnClickListener(v -> openSettings());
            profileRows.addView(settingsRow);
            addDivider(profileRows);
    }

    private static Integer extractInteger(ApiResult result) {
        ValueWrapperDto wrapped = (ValueWrapperDto) result.result;
        return (Integer) wrapped.value;
    }

    /**
     * Inflates a generic row. Title and subtitle views are hidden when their text is empty, so the
     * null subtitle passed for the passcode and settings rows hides that line. An iconId of 0
     * leaves the layout's own icon in place.
     */
    private View createRow(LayoutInflater inflater, LinearLayout parent, String title, String subtitle, int iconId) {
        View res = inflater.inflate(R.layout.row_profile_generic, parent, false);

        /**
         * Устанавливаем заголовок для каждого поля
         */
        TextView tvTitel = (TextView) res.findViewById(android.R.id.title);
        tvTitel.setText(BidiFormatter.getInstance().unicodeWrap(title));
        tvTitel.setTextColor(getResources().getColor(R.color.text_hint));

        // An empty title hides the title view so the row collapses to the subtitle.
        if (tvTitel.getText().length() == 0)
            tvTitel.setVisibility(View.GONE);

        /**
         * Устанавливаем подзаголовок для каждого поля
         */
        TextView tvSubtitle = (TextView) res.findViewById(android.R.id.text1);
        tvSubtitle.setText(subtitle);
        tvSubtitle.setTextColor(getResources().getColor(R.color.text_hint));
        if (tvSubtitle.getText().length() == 0)
            tvSubtitle.setVisibility(View.GONE );

        /**
         * Если у нас в строке присутствует иконка
         */
        if (iconId != 0) {
            ((ImageView) res.findViewById(android.R.id.icon)).setImageDrawable(
                    DrawableHelper.getTinted(iconId, R.color.primary_color));
        }

        return res;
    }

    private void addDivider(LinearLayout profileRows) {
        View line = new View(getActivity());
        line.setBackgroundColor(getResources().getColor(R.color.divider_line_translucent_black));

        profileRows.addView(line, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (int) ConnectivityUtils.dipToPixels(getActivity(), 1)));
    }

    private void onContactClicked(ContactDto contact) {
        // Login contacts are not edited here: a tap copies the value to the clipboard and shows a
        // toast. Other contacts open the add-info screen with a ContactInfo built from the
        // contact.
        if(contact.loginUse!=null && contact.loginUse) {
            // copy contact value to clipboard
            ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", contact.contactValue);
            clipboard.setPrimaryClip(clip);

            ToastHelper.show(requireContext(), getString(R.string.profile_phone_right_column_is_copied, contact.contactValue));

        } else {

            Navigator.openAddInfoWithProfile((BaseActivity)getActivity(), new ContactInfo(contact));
        }
    }

    private boolean onContactLongClicked(ContactDto contact) {
        // Returns true on every path, so the long press is always consumed and no click follows
        // it.
        if (contact == null) return true;

        final AlertDialog.Builder dialog = new AlertDialog.Builder(requireActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_list_single_choice);
        final List<CategoryItem> items = new ArrayList<>();
        // Only non-login contacts (loginUse null or false) get actions: delete always, and verify
        // while isConfirmed is false. A login contact yields an empty list, so no dialog appears.
        final boolean reallyAdded = contact.loginUse==null || !contact.loginUse;
        if(reallyAdded) {
            items.add(new CategoryItem(getString(R.string.btn_delete), item -> {
                confirmDelete(contact);
            }));

            if(!contact.isConfirmed) {
                items.add(new CategoryItem(getString(R.string.profile_phone_verify), item -> {
                    confirmContact(contact);
                }));
            }
        }

        // Adapter positions follow list order, so the index 'which' selects the CategoryItem whose
        // action runs before the dialog is dismissed.
        Observable.from(items).forEach(item -> adapter.add(item.getId()));
        dialog.setAdapter(adapter, (dialog1, which) -> {
            CategoryItem item = items.get(which);
            item.getOwner().call(dialog1);
            dialog1.dismiss();
        });

        // The dialog is shown only when there is at least one action.
        if (!items.isEmpty()) dialog.c().show();

        return true;
    }

    private void confirmDelete(ContactDto contact) {
        String logoutTitle = getString(R.string.btn_delete);
        // deleteContact runs only from the handler registered with android.R.string.ok; the
        // handler registered with cancel does nothing.
        new AlertDialog.Builder(requireActivity())
            .r(logoutTitle)
            .h(R.string.inf_delete_contact)
            .i(android.R.string.cancel, (dialog, which) -> { })
            .o(android.R.string.ok, (dialog, which) -> deleteContact(contact))
            .c()
            .show();
    }

    private void confirmContact(ContactDto contact) {
        if (contact == null) return;

        // Progress stays visible until the request ends. On success the profile reload takes over
        // the panels; on failure the content returns with an error dialog.
        stateView.showProgress();

        Application.getAppComponent().getProfileRepository().sendCode(contact)
            .subscribe(res -> {
                ToastHelper.show(this, R.string.inf_contact_deleted);
                // The reload is skipped when isMapReady() is false, because reloadProfile touches
                // stateView.
                if (isMapReady()) reloadProfile();

            }, e -> {
                if (isMapReady()) {
                    stateView.showContent();
                    setDialog(ErrorMessages.createErrorDialog((Throwable) e, requireContext()));
                }
            });
    }

    private void deleteContact(ContactDto contact) {
        if (contact == null) return;

        // Same flow as confirmContact: progress while the request runs, then a reload on success
        // or the content panel with an error dialog on failure.
        stateView.showProgress();
        Application.getAppComponent().getProfileRepository().deleteContact(contact)
                .subscribe(res -> {
                    ToastHelper.show(this, R.string.inf_contact_deleted);
                    if (isMapReady()) reloadProfile();

                }, e -> {
                    if (isMapReady()) {
                        stateView.showContent();
                        setDialog(ErrorMessages.createErrorDialog((Throwable) e, requireContext()));
                    }
                });
    }



    private void openSettings() {
        // Hands getActivity2() to DialogHelper.openSettings.
        DialogHelper.openSettings(getActivity2());
    }
}
