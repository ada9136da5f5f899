package com.mirotra.customer.core.common;

/**
 * Request codes of activity results, permissions and pending intents, and a few shared constants.
 * Where a sender and a receiver name the same request differently, both names hold one value.
 */
public final class RequestCodes {
    public static final int REQUEST_AUTH = 101;
    public static final int REFRESH_NAV_MENU = 102;
    public static final int REQUEST_ADD_ADDRESS = 103;
    /**
     * Alias of 103, so results sent under either name carry the same code.
     */
    public static final int ADD_ADDRESS = REQUEST_ADD_ADDRESS;
    public static final int REQUEST_EDIT_ADDRESS = 104;
    public static final int EDIT_ADDRESS = REQUEST_EDIT_ADDRESS;
    /**
     * Also 103, so a result for 103 cannot tell selecting from adding by request code alone.
     */
    public static final int SELECT_ADDRESS = REQUEST_ADD_ADDRESS;
    public static final int REQUEST_EDIT_PROFILE = 106;
    public static final int EDIT_PROFILE = REQUEST_EDIT_PROFILE;
    public static final int ADD_CONTACT = 107;
    public static final int EDIT_CONTACT = 108;
    public static final int REQUEST_ADD_INFO = 109;
    public static final int REQUEST_ADD_PROFILE_INFO = 110;
    public static final int REQUEST_TAKE_PHOTO = 111;
    public static final int REQUEST_PICK_IMAGE = 112;
    public static final int REQUEST_CROP_IMAGE = 113;
    public static final int REQUEST_STORAGE_PERMISSION = 114;
    public static final int LOCATION_PERMISSION = 115;
    /**
     * Alias of 115, so permission results match under either name.
     */
    public static final int LOCATION_PERMISSION_REQUEST = LOCATION_PERMISSION;
    public static final int PICK_LOCATION_REQUEST = 116;
    public static final int CHOSEN_LOCATION_REQUEST = 117;
    public static final int SEARCH_FILTER_REQUEST = 118;
    public static final int PROMO_FILTER_REQUEST = 119;
    public static final int HOME_SCREEN_REQUEST = 120;
    public static final int REFRESH_ORDER = 121;
    public static final int RESOLVE_ERROR = 122;
    public static final int ORDER_REVIEW = 123;
    /**
     * Alias of 123, the same request as ORDER_REVIEW.
     */
    public static final int REQUEST_ORDER_REVIEW = ORDER_REVIEW;
    public static final int PAYMENT = 124;
    public static final int PAYMENT_RESULT = 125;
    public static final int PUSH_REQUEST_CODE = 126;
    /**
     * Lies outside the 101 to 126 run, so it clashes with none of the codes above.
     */
    public static final int requestCode1415 = 1415;

    /**
     * How long a loaded store stays fresh in StoreRepository's cache, in milliseconds.
     */
    public static final long CACHE_TIMEOUT = 5 * 60 * 1000L;

    /**
     * Monday 1970-01-05 00:00 UTC in epoch seconds: week offsets from the server count from a
     * Monday at midnight.
     */
    public static final long WEEK_START_EPOCH_SECONDS = 4 * 24 * 60 * 60L;

    /**
     * The section label that heads a group of related modifiers.
     */
    public static final String MODIFIER_GROUP_HEADER = "RelatedModifierGroup";

    /**
     * No instances; only the constants are used.
     */
    private RequestCodes() {
    }
}
