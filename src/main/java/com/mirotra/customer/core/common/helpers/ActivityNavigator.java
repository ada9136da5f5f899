/*
 * Builds Intents for the app's screens and starts them, passing arguments as intent extras. A few
 * arguments travel through the KeyValueStore singleton instead (openAddAddressWithParams,
 * showMessage), so the opened screen must read them back under the same keys. Methods started for
 * a result use either a RequestCodes constant or the literals 1 and 2, which the calling activity
 * sees again in its result callback. Many public methods only delegate to another one under a
 * different name. View intents and deep links go through handleViewIntent or handleDeepLink to
 * handlePromoLink, which opens a single promo or the main screen's promo section.
 */
package com.mirotra.customer.core.common.helpers;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.mirotra.customer.core.auth.activities.AuthActivity;
import com.mirotra.customer.core.base.activities.BaseActivity;
import com.mirotra.customer.core.common.RequestCodes;
import com.mirotra.customer.core.common.activities.LocationPickerActivity;
import com.mirotra.customer.core.common.analytics.yandex.YandexAnalytics;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.misc.PosLocation;
import com.mirotra.customer.core.common.misc.KeyValueStore;
import com.mirotra.customer.core.common.models.AddressModel;
import com.mirotra.customer.core.common.models.NavDrawerItem;
import com.mirotra.customer.core.common.models.NavDrawerSection;
import com.mirotra.customer.core.common.network.activities.AppDeprecatedActivity;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.common.utils.CryptoUtils;
import com.mirotra.customer.core.common.utils.StringResources;
import com.mirotra.customer.core.legal.activity.LegalInformationActivity;
import com.mirotra.customer.core.main.activities.MainActivity;
import com.mirotra.customer.core.messages.activities.MessageActivity;
import com.mirotra.customer.core.news.activities.NewsActivity;
import com.mirotra.customer.core.order.activities.OrderActivity;
import com.mirotra.customer.core.order.activities.OrderReviewActivity;
import com.mirotra.customer.core.order.services.BindingPaymentService;
import com.mirotra.customer.core.payment.activities.AddBankCardActivity;
import com.mirotra.customer.core.payment.activities.PaymentActivity;
import com.mirotra.customer.core.payment.models.PaymentInstrument;
import com.mirotra.customer.core.payment.models.PaymentRequest;
import com.mirotra.customer.core.profile.activities.AddAddressActivity;
import com.mirotra.customer.core.profile.activities.AddInfoActivity;
import com.mirotra.customer.core.profile.activities.EditProfileActivity;
import com.mirotra.customer.core.profile.activities.PasscodeActivty;
import com.mirotra.customer.core.profile.activities.ProfileAddressesActivity;
import com.mirotra.customer.core.profile.network.dtos.ProfileDto;
import com.mirotra.customer.core.promo.activities.PromoActivity;
import com.mirotra.customer.core.store.activities.ScanningBarcodeActivity;
import com.mirotra.customer.core.store.activities.ShowListStoresActivity;
import com.mirotra.customer.core.store.activities.StoreInfoActivity;
import com.mirotra.customer.core.store.activities.StoreMenuActivity;
import com.mirotra.customer.core.store.activities.StoreOnMapActivity;
import com.mirotra.customer.core.store.misc.AddNewAddressParams;
import com.mirotra.customer.core.store.network.dtos.StoreFullDto;

import app.profile2.ContactInfo;

import java.math.BigDecimal;

/**
 * Has no fields, and every method is static, so each call gets the Context or activity that starts
 * the screen and that receives any result.
 */
public class ActivityNavigator {

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front and
     * finishes the activities above it. The section reaches it as navDrawerId under
     * "extra_show_profile", so navDrawerItem must not be null.
     */
    public static void openMainWithSection(final Context context, final NavDrawerSection navDrawerItem) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_show_profile", navDrawerItem.navDrawerId);
        context.startActivity(intent);
    }

    public static void openMainWithTarget(final Context context, final NavDrawerSection navDrawerItem) {
        // Only an alias; both names open the same section in the same way.
        openMainWithSection(context, navDrawerItem);
    }

    /**
     * The request code is sent twice, as the "requestCode" extra and as the result code.
     * openEditAddress opens the same activity with REQUEST_EDIT_ADDRESS instead.
     */
    public static void openAddAddress(final BaseActivity activity) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("requestCode", RequestCodes.REQUEST_ADD_ADDRESS);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_ADDRESS);
    }

    public static void openAddAddressWithParams(final BaseActivity activity, AddNewAddressParams addNewAddressParams) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("requestCode", RequestCodes.REQUEST_ADD_ADDRESS);
        // The params go into KeyValueStore as JSON rather than into the intent. They are written
        // before the activity starts, so the entry exists when the screen reads
        // "ARG_ADD_NEW_ADDRESS_PARAMS".
        KeyValueStore.Companion.getInstance().put("ARG_ADD_NEW_ADDRESS_PARAMS", JsonUtils.toJson(addNewAddressParams));
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_ADDRESS);
    }

    public static void openAddInfo(final BaseActivity activity) {
        Intent intent = new Intent(activity, AddInfoActivity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_INFO);
    }

    /**
     * Starts the screen from the Application context, not from an activity. Android requires
     * FLAG_ACTIVITY_NEW_TASK in that case, which is why the flag is added.
     */
    public static void openDeprecatedApp() {
        Intent intent = new Intent(Application.getInstance(), AppDeprecatedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Application.getInstance().startActivity(intent);
    }

    /**
     * The result comes back under REQUEST_AUTH. overridePendingTransition must follow
     * startActivityForResult to apply the given enter and exit animation ids to this transition.
     */
    public static void openAuth(final FragmentActivity activity) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_AUTH);
        activity.overridePendingTransition(2130772025, 2130772000);
    }

    public static void openBarcodeScanner(final FragmentActivity activity,
                                          final String storeId, final String vdId) {
        Intent intent = new Intent(activity, ScanningBarcodeActivity.class);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_vd_id", vdId);
        activity.startActivity(intent);
    }

    /**
     * context must be an Activity, because it is cast to apply the transition; any other Context
     * makes the cast throw ClassCastException after the screen has already started.
     */
    public static void openMainWithNavItem(final Context context, NavDrawerItem navDrawerItem) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extra_show_profile", navDrawerItem.getNavDrawerId());
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(2130771999, 2130772000);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK removes every activity in the task, so MainActivity becomes the
     * only one. The same Activity cast as in openMainWithNavItem applies.
     */
    public static void openMainWithNavItemNewTask(final Context context, NavDrawerItem navDrawerItem) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_show_profile", navDrawerItem.getNavDrawerId());
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(2130771999, 2130772000);
    }

    /**
     * Despite the name, this clears the whole task rather than only the activities above
     * MainActivity, and it sends no section extra.
     */
    public static void openMainClearTop(final Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the item's getDrawableId() value under "extra_show_profile"; the other main-screen
     * methods put a nav drawer id under that key.
     */
    public static void openMainWithDrawable(Context context, NavDrawerItem navDrawerItem) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_show_profile", navDrawerItem.getDrawableId());
        context.startActivity(intent);
    }

    /**
     * isOrderNumber true makes buildOrderIntent set orderViewType 0. setFlags can replace the
     * flags wholesale because the builder sets none, and the result returns under request code 2.
     */
    public static void openOrderClearTop(FragmentActivity activity, String externalId,
                                         final String storeId, Long orderNumber) {
        Intent intent = buildOrderIntent(activity, externalId, storeId, orderNumber, true,
                false, null, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Same intent as openOrderClearTop, plus "from_payment" set to true, so the order screen can
     * tell it was opened after a payment.
     */
    public static void openOrderFromPayment(FragmentActivity activity, String externalId,
                                            final String storeId, Long orderNumber) {
        Intent intent = buildOrderIntent(activity, externalId, storeId, orderNumber, true,
                false, null, false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from_payment", true);
        activity.startActivityForResult(intent, 2);
    }

    public static void openOrderNewTask(FragmentActivity activity, String externalId,
                                        final String storeId, Long orderNumber) {
        Intent intent = buildOrderIntent(activity, externalId, storeId, orderNumber, true,
                false, null, false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * isEditable goes to the review screen as "is_editable", and the result returns under
     * REQUEST_ORDER_REVIEW.
     */
    public static void openOrderReview(FragmentActivity activity, String externalId, boolean isEditable) {
        Intent intent = new Intent(activity, OrderReviewActivity.class);
        intent.putExtra("order_id", externalId);
        intent.putExtra("is_editable", isEditable);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ORDER_REVIEW);
    }

    /**
     * Passes a null order number with isOrderNumber false, so orderViewType is 1. The custom enter
     * and exit animations go in the ActivityOptions bundle, and a plain startActivity returns no
     * result.
     */
    public static void openOrderWithAnimation(FragmentActivity activity, String externalId,
                                              final String storeId, boolean repeatToCart,
                                              String vdId, boolean openPayment) {
        Intent intent = buildOrderIntent(activity, externalId, storeId, null, false,
                repeatToCart, vdId, openPayment);
        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, 2130772029,
                2130772034);
        activity.startActivity(intent, options.toBundle());
    }

    public static void startOrderWithAnimation(FragmentActivity activity, String externalId, String storeId,
                                               boolean repeatToCart, String vdId, boolean openPayment) {
        openOrderWithAnimation(activity, externalId, storeId, repeatToCart, vdId, openPayment);
    }

    public static void startOrderForResult(FragmentActivity activity, String externalId, String storeId,
                                           boolean repeatToCart, String vdId, boolean openPayment) {
        openOrderForResult(activity, externalId, storeId, repeatToCart, vdId, openPayment);
    }

    /**
     * Builds the same intent as openOrderWithAnimation but starts it for a result under code 2,
     * with the default transition.
     */
    public static void openOrderForResult(FragmentActivity activity, String externalId,
                                          final String storeId, boolean repeatToCart,
                                          String vdId, boolean openPayment) {
        Intent intent = buildOrderIntent(activity, externalId, storeId, null, false,
                repeatToCart, vdId, openPayment);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Any exception from parsing or starting, such as no installed app that handles the link, is
     * caught and shown as a short toast, so callers never see it.
     */
    public static void openUrl(final Context context, final String url) {
        try {
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            Toast.makeText(context,
                    StringResources.getString(2131952116), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A null activity makes this a no-op. Unlike openUrl it catches nothing, so an exception from
     * startActivity reaches the caller.
     */
    public static void openUrlFromActivity(final BaseActivity activity, final String url) {
        if (activity == null) {
            return;
        }
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        activity.startActivity(browserIntent);
    }

    /**
     * The id and the message go through KeyValueStore under "extra_event_id" and
     * "extra_event_title", not as extras. With a null context nothing is stored and nothing
     * starts.
     */
    public static void showMessage(Context context, String id, String message) {
        if (context != null) {
            final Intent intent = new Intent(context,
                    MessageActivity.class);
            final KeyValueStore store = KeyValueStore.Companion.getInstance();
            store.put("extra_event_id", id);
            store.put("extra_event_title", message);
            context.startActivity(intent);
        }
    }

    public static void dialPhone(final BaseActivity activity, final String phone) {
        try {
            // Keeps only digits and '+', so "+7 (912) 345-67-89" becomes "+79123456789". A null
            // phone throws here, which the catch below turns into the error toast.
            String cleanedPhone = phone.replaceAll("[^0-9+]", "");

            // Input with no digits or '+', such as "ext.", cleans to "" and gets its own toast
            // instead of an empty dialer.
            if (cleanedPhone.isEmpty()) {
                Toast.makeText(activity, StringResources.getString(2131951644), Toast.LENGTH_SHORT).show();
                return;
            }

            // ACTION_DIAL only fills the number into the dialer; the user still has to place the
            // call.
            final Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + cleanedPhone));
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(activity, StringResources.getString(2131952074), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /** Tells the customer the requested action could not be carried out (from any thread). */
    public static void handleFailure(final Context context) {
        // Posting to the main looper lets background threads call this. The toast shows later on
        // the main thread, not before this method returns.
        new Handler(Looper.getMainLooper()).post(() -> ToastHelper.showLongToast(context, 2131952192));
    }

    /** Opens the dialer with the number (see dialPhone). */
    public static void callPhone(final BaseActivity activity, final String phone) {
        dialPhone(activity, phone);
    }

    /**
     * Every call site in this class passes isOrderNumber true together with an order number, or
     * false with null.
     */
    public static Intent buildOrderIntent(final Context context, final String externalId,
                                           final String storeId, final Long orderNumber,
                                           final boolean isOrderNumber, final boolean repeatToCart,
                                           final String igoMID, final boolean openPayment) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("order_id", externalId);
        intent.putExtra("store_id", storeId);
        // A Long argument resolves to the Serializable overload of putExtra, so a null orderNumber
        // is stored as-is instead of being unboxed and throwing.
        intent.putExtra("order_number", orderNumber);
        // true gives orderViewType 0 (opened by order number), and false gives 1.
        intent.putExtra("orderViewType", isOrderNumber ? 0 : 1);
        intent.putExtra("repeat_order", repeatToCart);
        // igoMID is stored under "vd_id", the key that the vdId parameters of the callers reach.
        intent.putExtra("vd_id", igoMID);
        intent.putExtra("open_checkout", openPayment);
        return intent;
    }

    /**
     * Only builds the intent; the caller starts it. getCheckoutIntent returns this same intent.
     */
    public static Intent buildPaymentIntent(Context context,
                                            String externalId,
                                            PaymentInstrument paymentInstrument) {
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("order_id", externalId);
        intent.putExtra("extra_payment_instrument", paymentInstrument);
        return intent;
    }

    /**
     * The component is BindingPaymentService, so the caller has to start the returned intent in
     * the way that class expects. The PendingIntent goes under "payment_activty_result" for the
     * receiving side to use.
     */
    public static Intent buildBindingPaymentIntent(Context context,
                                                   String externalId,
                                                   String storeId,
                                                   BigDecimal tips,
                                                   PendingIntent pendingIntent,
                                                   PaymentInstrument paymentInstrument,
                                                   PaymentRequest paymentRequest) {
        Intent intent = new Intent(context, BindingPaymentService.class);
        intent.putExtra("order_id", externalId);
        intent.putExtra("store_id", storeId);
        if (tips != null) {
            // toPlainString avoids exponent form; new BigDecimal("1E+2") is sent as "100", not
            // "1E+2". With null tips the extra is left out.
            intent.putExtra("ex_tips_amount", tips.toPlainString());
        }
        // A payment instrument takes precedence; paymentRequest is sent under "card_info" only
        // when the instrument is null, and may itself be null.
        if (paymentInstrument != null) {
            intent.putExtra("parcel_payment_instrument", paymentInstrument);
        } else {
            intent.putExtra("card_info", paymentRequest);
        }

        intent.putExtra("payment_activty_result", pendingIntent);
        return intent;
    }

    public static void openAddBankCard(final Context context, String storeId) {
        // A null context makes this a no-op, as in openNews, openPromo and openStoreCategory.
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(context,
                AddBankCardActivity.class);
        intent.putExtra("extra_store_id", storeId);
        context.startActivity(intent);
    }

    /**
     * Opens the same activity as openAddAddress, but sends REQUEST_EDIT_ADDRESS as both the extra
     * and the result code, together with the address to edit.
     */
    public static void openEditAddress(final BaseActivity activity,
                                       final AddressModel addressModel) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("requestCode", RequestCodes.REQUEST_EDIT_ADDRESS);
        intent.putExtra("address", addressModel);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_EDIT_ADDRESS);
    }

    public static void openEditProfile(final FragmentActivity activity,
                                       final ProfileDto profile) {
        if (activity == null) {
            return;
        }
        final Intent intent = new Intent(activity, EditProfileActivity.class);
        // A null profile leaves the "profile" extra out entirely rather than sending JSON for
        // null.
        if (profile != null)
            intent.putExtra("profile", JsonUtils.toJson(profile));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_EDIT_PROFILE);
    }

    /**
     * Opens the same activity as openAddInfo, but with the contact info as Gson JSON and under
     * REQUEST_ADD_PROFILE_INFO instead of REQUEST_ADD_INFO.
     */
    public static void openAddInfoWithProfile(final BaseActivity activity,
                                              final ContactInfo contactInfo) {
        final Intent intent = new Intent(activity, AddInfoActivity.class);
        intent.putExtra("extra_profile_info", JsonUtils.getGson().toJson(contactInfo));
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_PROFILE_INFO);
    }

    public static void openLegalInfo(final BaseActivity activity) {
        activity.startActivity(new Intent(activity, LegalInformationActivity.class));
    }

    /**
     * Clears the whole task so that MainActivity is the only activity left. It starts on the given
     * store and sets "extra_skip_brands".
     */
    public static void openMainWithStore(final FragmentActivity activity, final String lastStoreId) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("extra_store_id", lastStoreId);
        intent.putExtra("extra_skip_brands", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }


    public static void openNews(final Context context, String eventId, String eventTitle) {
        if (context == null) {
            return;
        }

        final Intent intent = new Intent(context,
                NewsActivity.class);
        intent.putExtra("ex_news_id", eventId);
        intent.putExtra("ex_news_name", eventTitle);
        context.startActivity(intent);
    }

    public static void openPasscode(final FragmentActivity activity) {
        final Intent intent = new Intent(activity, PasscodeActivty.class);
        activity.startActivity(intent);
    }

    /**
     * The caller chooses the request code, so the result returns under that code. The default
     * location is sent as JSON only when it is not null.
     */
    public static void openLocationPicker(final FragmentActivity activity, PosLocation defaultLocation,
                                          int requestCode) {
        Intent intent = new Intent(activity, LocationPickerActivity.class);
        if (defaultLocation != null) {
            intent.putExtra("extra_default_location", JsonUtils.getGson().toJson(defaultLocation));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Asks for any app that returns image content through a chooser, and the picked item comes
     * back under REQUEST_PICK_IMAGE.
     */
    public static void pickImage(final FragmentActivity activity) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(Intent.createChooser(intent, "Select picture"),
                RequestCodes.REQUEST_PICK_IMAGE);
    }

    public static void openProfileAddresses(final FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        final Intent intent = new Intent(activity, ProfileAddressesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * handlePromoLink calls this with a null promo name.
     */
    public static void openPromo(Context context, String promoId, String promoName) {
        if (context == null) {
            return;
        }

        final Intent intent = new Intent(context,
                PromoActivity.class);
        intent.putExtra("ex_promo_id", promoId);
        intent.putExtra("ex_promo_name", promoName);
        context.startActivity(intent);
    }

    /**
     * A plain startActivity, unlike the openStoreMenu methods, which start the same activity for a
     * result under code 1.
     */
    public static void openStoreCategory(final Context context, String storeId, String categoryId) {
        if (context == null) {
            return;
        }

        final Intent intent = new Intent(context,
                StoreMenuActivity.class);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_category_id", categoryId);
        context.startActivity(intent);
    }

    public static void openStoreInfo(final FragmentActivity activity, String storeId,
                                     String storeName, final boolean backPressedDontBlocked) {
        Intent intent = new Intent(activity, StoreInfoActivity.class);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_store_name", storeName);
        // The two openStoreInfo methods differ only in which boolean extra they set; this one sets
        // "back_pressed_dont_blocked".
        intent.putExtra("back_pressed_dont_blocked", backPressedDontBlocked);
        activity.startActivity(intent);
    }

    public static void openStoreInfoFromList(final FragmentActivity activity, String storeId,
                                     String storeName, final boolean isFromStoreList) {
        Intent intent = new Intent(activity, StoreInfoActivity.class);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_store_name", storeName);
        intent.putExtra("show_back_arrow_from_stores_list", isFromStoreList);
        activity.startActivity(intent);
    }

    public static void openStoreList(FragmentActivity activity, String tenantId) {
        Intent intent = new Intent(activity, ShowListStoresActivity.class);
        intent.putExtra("extra_tenant_id", tenantId);
        // Uses request code 1, the same code as the store menu methods, so the result code alone
        // does not tell them apart.
        activity.startActivityForResult(intent, 1);
    }

    public static void openStoreMenu(FragmentActivity activity, String storeId) {
        Intent intent = new Intent(activity, StoreMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extra_store_id", storeId);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * itemId is sent under "extra_category_id" and incomeModifierId under "extra_vd_id".
     */
    public static void openStoreMenuClearTop(final FragmentActivity activity, String storeId,
                                             String itemId, String incomeModifierId) {
        Intent intent = new Intent(activity, StoreMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_category_id", itemId);
        intent.putExtra("extra_vd_id", incomeModifierId);
        activity.startActivityForResult(intent, 1);
    }

    public static void openStoreMenuWithCategoryNewTask(final FragmentActivity activity, String storeId,
                                                        String categoryId, String vdId) {
        Intent intent = new Intent(activity, StoreMenuActivity.class);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_vd_id", vdId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivityForResult(intent, 1);
    }

    public static void openStoreMenuFromScanner(FragmentActivity activity, String storeId, String itemId, String incomeModifierId) {
        Intent intent = new Intent(activity, StoreMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_category_id", itemId);
        intent.putExtra("extra_vd_id", incomeModifierId);
        // Marks the menu as opened from the scanner. The store, category and vd extras are the
        // same as in openStoreMenuClearTop.
        intent.putExtra("from_scanner_activity", true);
        activity.startActivityForResult(intent, 1);
    }

    public static void openStoreMenuNewTask(FragmentActivity activity, String storeId) {
        Intent intent = new Intent(activity, StoreMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extra_store_id", storeId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * The store travels as Gson JSON under "store" rather than as a typed extra.
     */
    public static void openStoreOnMap(FragmentActivity activity, StoreFullDto storeFullDto) {
        Intent intent = new Intent(activity, StoreOnMapActivity.class);
        intent.putExtra("store", JsonUtils.getGson().toJson(storeFullDto));
        activity.startActivity(intent);
    }

    /**
     * A null or empty url does nothing. Only urls that contain the resource string go to
     * handlePromoLink; any other url is ignored.
     */
    public static void handleDeepLink (Activity activity, String url) {
        if (CryptoUtils.isNullOrEmpty(url)) {
            return;
        }
        if (url.contains(StringResources.getString(2131952851))) {
            handlePromoLink(activity, url, Uri.parse(url));
        }
    }

    public static void handleViewIntent(Activity activity, Intent intent) {
        // Analytics records the app open before any check, so it counts every call, including
        // intents that are not ACTION_VIEW.
        YandexAnalytics.tracker.trackAppOpen(activity, intent);
        final String action = intent.getAction();
        final Uri data = intent.getData();
        // getDataString is not null once getData is, so the contains check below cannot throw.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            final String deepLink = intent.getDataString();
            if (deepLink.contains(StringResources.getString(2131952851))) {
                handlePromoLink(activity, deepLink, data);
            }
        }
    }

    /**
     * Falls back to the main screen's PROMO section whenever no usable promo id is found.
     */
    private static void handlePromoLink(Activity activity, String deepLink, Uri data) {
        String promoId = null;

        final String promoIdParam = StringResources.getString(2131952879);
        // The query parameter is read only when the link text contains its name; otherwise promoId
        // stays null and the fallback runs.
        if (deepLink.contains(promoIdParam)) {
            promoId = data.getQueryParameter(promoIdParam);
        }

        if (CryptoUtils.isNullOrEmpty(promoId)) {
            ActivityNavigator.openMainWithSection(activity, NavDrawerSection.PROMO);
        } else {
            final String pattern = "-";
            // "aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee" has 36 characters and splits into 5 parts, so
            // it opens that promo. "summer-sale" gives 2 parts and falls back. The characters of
            // each part are not checked.
            int count = promoId.split(pattern).length;
            if (count == 5 && promoId.length() == 36) {
                ActivityNavigator.openPromo(activity, promoId, null);
            } else {
                ActivityNavigator.openMainWithSection(activity,NavDrawerSection.PROMO);
            }
        }
    }

    /**
     * The customer's contact info screen, opened when an order needs a verified contact.
     */
    public static void openContacts(final FragmentActivity activity) {
        // The same screen and request code as openAddInfo.
        Intent intent = new Intent(activity, AddInfoActivity.class);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_INFO);
    }

    /**
     * The system's settings page of this app (permissions).
     */
    public static void openSettings(final FragmentActivity activity) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * A map app on the query (a "geo:" search, the label appended to the query when given); with no
     * map app, the browser when fallbackToBrowser.
     */
    public static void openMap(final FragmentActivity activity, String query, String label, boolean fallbackToBrowser) {
        // A query "Main St 5" with label "Cafe" gives "Main St 5 (Cafe)". A null or empty label
        // leaves the query alone, and Uri.encode escapes the spaces and parentheses.
        String search = TextUtils.isEmpty(label) ? query : query + " (" + label + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(search)));
        // resolveActivity checks that a map app exists before starting, which avoids
        // ActivityNotFoundException. With no such app and no fallback, nothing happens.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else if (fallbackToBrowser) {
            openUrl(activity, "https://maps.google.com/?q=" + Uri.encode(search));
        }
    }

    public static void openMapLink(final FragmentActivity activity, String mapLink, boolean isStaff) {
        // The link goes through openUrl, so a failure shows its toast instead of throwing.
        openUrl(activity, mapLink);
    }

    /**
     * A web page of the order flow (payment or receipt pages), in the browser.
     */
    public static void openWebView(final FragmentActivity activity, String title, String url, boolean showToolbar,
                                   String vdId, boolean clearTop) {
        // Goes through openUrl, so the page opens in whichever app handles the URL and a failure
        // shows a toast.
        openUrl(activity, url);
    }

    public static void openAddNewAddress(final BaseActivity activity, AddNewAddressParams params) {
        openAddAddressWithParams(activity, params);
    }

    /** The home screen, on a fresh task. */
    public static void openHome(final Context context) {
        openMainClearTop(context);
    }

    /** An order by its id; the order number, when given, titles the screen. */
    public static void openOrder(final FragmentActivity activity, String externalId, String orderNumber, String storeId) {
        // A null or empty number becomes null, and "1042" becomes 1042L. Text that is not a
        // number, such as "A12", makes Long.valueOf throw NumberFormatException.
        openOrderClearTop(activity, externalId, storeId, TextUtils.isEmpty(orderNumber) ? null : Long.valueOf(orderNumber));
    }

    /** Opens the payment screen for the store's order. */
    public static void openPayment(FragmentActivity activity, String storeId) {
        // Sends only the store id, with no order id or instrument, unlike buildPaymentIntent, and
        // it starts without asking for a result.
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("store_id", storeId);
        activity.startActivity(intent);
    }

    /** The main screen on one of its sections. */
    public static void openMain(final FragmentActivity activity, final NavDrawerSection navDrawerItem) {
        openMainWithSection(activity, navDrawerItem);
    }

    /** The main screen on the tenant's one store. */
    public static void openStoreHome(final FragmentActivity activity, String storeId) {
        openMainWithStore(activity, storeId);
    }

    /** The store's menu (the new menu and the classic one open the same screen). */
    public static void openNewMenu(final BaseActivity activity, String storeId) {
        openStoreMenu(activity, storeId);
    }

    public static void openMenu(final BaseActivity activity, String storeId) {
        openStoreMenu(activity, storeId);
    }

    /** The location picker, under the name the store list uses. */
    public static void pickLocation(final FragmentActivity activity, PosLocation defaultLocation, int requestCode) {
        openLocationPicker(activity, defaultLocation, requestCode);
    }

    /** Opens the order, for callers holding its number as a Long (the payment success screen). */
    public static void openOrder(FragmentActivity activity, String externalId, String storeId, Long orderNumber) {
        // Converts the Long to text and back in the other overload: null stays null, and 1042L
        // returns as 1042L.
        openOrder(activity, externalId, orderNumber != null ? String.valueOf(orderNumber) : null, storeId);
    }

    /** Opens a drawer section of the main screen (openMainWithSection), as the profile's action buttons do. */
    public static void openDrawerItem(final Context context, final NavDrawerSection navDrawerItem) {
        openMainWithSection(context, navDrawerItem);
    }

    /** The payment screen for the order, as the order holder's checkout opens it. */
    public static Intent getCheckoutIntent(Context context, String externalId, PaymentInstrument paymentInstrument) {
        return buildPaymentIntent(context, externalId, paymentInstrument);
    }

    /** The store's menu on a category ("open_menu" for the top level) with the variant id it was opened for. */
    public static void openStoreMenu(FragmentActivity activity, String storeId, String categoryId, String vdId) {
        // Sets the same flag and extras as openStoreMenuClearTop, under request code 1.
        Intent intent = new Intent(activity, StoreMenuActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("extra_store_id", storeId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_vd_id", vdId);
        activity.startActivityForResult(intent, 1);
    }

    /** The store's menu on the category (a menu category id, or the "is_new_item" / "is_popular" selections), as the new items card opens it. */
    public static void openStore(final Context context, String storeId, String categoryId) {
        // Goes through openStoreCategory, so a null context does nothing and no result comes back.
        openStoreCategory(context, storeId, categoryId);
    }
}
