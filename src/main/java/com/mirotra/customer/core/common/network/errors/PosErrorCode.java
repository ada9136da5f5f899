/*
 * Maps each raw error code the server sends to the string resources the app shows for it. Each
 * constant holds the raw code, a message resource read by PosError.getMessageText, a details
 * resource read by getDetailsText, and a flag that makes getDetailsText append a field name. A
 * resource id of zero means no resource: the message then comes from the server and the details
 * fall back to a fixed resource. Several raw codes appear on more than one constant; fromRawCode
 * returns the first one in declaration order, so a later duplicate is reached only when a PosError
 * is built from that constant directly.
 */
package com.mirotra.customer.core.common.network.errors;

import com.mirotra.customer.R;

public enum PosErrorCode {

    /**
     * Arguments are the raw code, the message resource and the details resource; getMessageText
     * resolves the second and getDetailsText the third.
     */
    EMAIL_NOT_EXIST                                     (101, R.string.pos_error_101, R.string.pos_error_details_101),
    LOGIN_FAILED                                        (102, R.string.pos_error_102, R.string.pos_error_details_102),
    EMAIL_ALREADY_EXISTS                                (103, R.string.pos_error_103, R.string.pos_error_details_103),
    HOME_PHONE_ALREADY_EXISTS                           (104, R.string.pos_error_104, R.string.pos_error_details_104),
    /**
     * Codes 106 and 107 share both resources, so users see identical text; only getErrorCode tells
     * them apart.
     */
    ACCOUNT_FACEBOOK_ZERO_RESPONSE                      (106, R.string.pos_error_106_107, R.string.pos_error_details_106_107),
    ACCOUNT_FACEBOOK_SERIALIZATION_ERROR                (107, R.string.pos_error_106_107, R.string.pos_error_details_106_107),
    ACCOUNT_OAUTH_FAILED                                (108, R.string.pos_error_108, R.string.pos_error_details_108),
    FORGOT_PASSWORD_EMPTY                               (111, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    VERIFICATION_CODE_EMPTY                             (112, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    /**
     * Named resources and literal integer ids are mixed; both reach getString the same way, so
     * each literal id has to be a valid string resource in the app.
     */
    ACCOUNT_NOT_FOUND                                   (115, R.string.pos_error_115, 2131951649),
    ACCOUNT_ALREADY_REGISTERED                          (116, 2131951645, R.string.pos_error_details_116),
    /**
     * Codes 117 and 118 use the same pair of resources.
     */
    INVALID_REFRESH_TOKEN                               (117, R.string.pos_error_details_error_code_117, R.string.pos_error_117),
    ACCOUNT_INVALID_DEVICE_ID                           (118, R.string.pos_error_details_error_code_117, R.string.pos_error_117),
    /**
     * The code-only constructor leaves both resources at 0. getMessageText then shows the server's
     * message, while getDetailsText ignores the server's details and uses the fixed fallback
     * resource unless a decorator supplies text.
     */
    ACCOUNT_CARD_NUMBER_GENERATION_ERROR                (119),
    EXTERNAL_ACCOUNT_NOT_SUPPORTED                      (120, R.string.pos_error_120, R.string.pos_error_details_120),
    EXTERNAL_ACCOUNT_ALREADY_REGISTERED                 (121, R.string.pos_error_details_121, R.string.pos_error_121),
    EXTERNAL_ACCOUNT_REGISTER_FAILED                    (122, R.string.pos_error_details_121, R.string.pos_error_details_122),
    /**
     * Codes 123, 124 and 125 are the raw codes that PosErrorContainer.hasRateLimitError checks
     * for.
     */
    EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_FOR_PHONE        (123, R.string.pos_error_details_123, R.string.pos_error_details_125),
    EXTERNAL_ACCOUNT_TOO_MANY_ATTEMPTS_IP               (124, R.string.pos_error_details_123, R.string.pos_error_details_124),
    ACCOUNT_CAPTCHA_NOT_VALID                           (125, R.string.pos_error_details_123, 2131951646),
    /**
     * Raw 715 from the server resolves here rather than to VERIFICATION_CODE_NOT_FOUND, which is
     * declared later; both use the same resources, so the text is the same either way.
     */
    PROFILE_VERIFICATION_CODE_NOT_FOUND                 (715, R.string.profile_error_generic_details, R.string.profile_error_verification_code_not_found),
    /**
     * Raw 716 resolves here, so server errors with that code show these texts; the
     * VERIFICATION_CODE_ATTEMPTS_EXCEEDED texts appear only for a PosError built from that
     * constant.
     */
    PROFILE_VERIFICATION_CODE_RESET                     (716, R.string.profile_error_verify_contact_reset_details, R.string.profile_error_verify_contact_reset),
    /**
     * Raw codes 717 and 719 likewise resolve to these entries, and the later constants with those
     * codes carry the same resources.
     */
    PROFILE_VERIFICATION_CODE_ALREADY_EXPIRED           (717, R.string.profile_error_verify_contact_expired_details, R.string.profile_error_verify_contact_expired),
    PROFILE_WRONG_VERIFICATION_CODE                     (719, R.string.profile_error_wrong_verification_code_details, R.string.profile_error_wrong_verification_code),
    /**
     * Raw 102 resolves to LOGIN_FAILED, which is declared earlier with the same resources, so
     * getErrorCode returns this constant only for a PosError built with it.
     */
    ACCOUNT_LOGIN_FAILED                                (102, R.string.pos_error_102, R.string.pos_error_details_102),
    /**
     * Codes 201 to 203, 301, 328, 702 and 707 reuse the resources of 111 and 112, so all of them
     * display the same texts.
     */
    STORE_REQUEST_EMPTY                                 (201, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    STORE_WRONG_SORTING_SELECTOR                        (202, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    STORE_EMPTY                                         (203, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    /**
     * Codes 204 and 210 share the store-unavailable texts.
     */
    STORE_NOT_FOUND                                     (204, R.string.stores_error_store_not_available, R.string.stores_error_store_not_available_details),
    MENU_NOT_FOUND                                      (205, R.string.menu_error_not_found, R.string.menu_error_not_found_details),
    /**
     * Code-only entries such as 206, 208 and 209 show the server's message with the fixed fallback
     * details.
     */
    STORE_TENDER_DISABLED                               (206),
    TIPS_NOT_AVAILABLE                                  (207, R.string.tips_not_available, R.string.tips_not_available_details),
    STORE_LATITUDE_REQUIRED                             (208),
    STORE_LONGITUDE_REQUIRED                            (209),
    STORE_NOT_ACTIVE                                    (210, R.string.stores_error_store_not_available, R.string.stores_error_store_not_available_details),
    /**
     * buildDisplayInfo leaves out the error-code line for this code and for INVENTORY_ITEM_ENDED.
     */
    STORE_IS_BUSY                                       (211, R.string.pos_error_details_store_is_busy, R.string.pos_error_store_is_busy),
    ORDER_EMPTY                                         (301, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    ORDER_NOT_FOUND                                     (307, R.string.order_checkout_error_order_not_found, R.string.order_checkout_error_order_not_found_details),
    ORDER_CHECKOUT_FAILED                               (308),
    /**
     * Codes 309, 310, 335, 500, 601, 602, 608, 610, 805 and 51241 share one literal pair of
     * resource ids, so they all display the same texts.
     */
    ORDER_LANEID_NULL                                   (309, 2131952975, 2131952974),
    ORDER_WCF_NULL                                      (310, 2131952975, 2131952974),
    ORDER_ALREADY_PAID                                  (311, R.string.error_order_paid, R.string.error_order_paid_msg),
    ORDER_PAYMENT_INPROCESS                             (312, 2131951741, R.string.order_checkout_error_use_back),
    ORDER_EXPIRE_FEEDBACK                               (319, R.string.error_expire_feedback, 2131952627),
    INVALID_ORDER_STATUS                                (320, R.string.invalid_order_status, R.string.invalid_order_status_msg),
    INVALID_STATUS_FOR_PAYMENT                          (321, R.string.invalid_order_status_for_payment, R.string.invalid_order_status_for_payment_msg),
    TRY_PAY_FAULT                                       (322, R.string.tryPayFault, R.string.tryPayFault_msg),
    /**
     * Codes 322 and 323 share the same texts.
     */
    PAY_FAULT                                           (323, R.string.tryPayFault, R.string.tryPayFault_msg),
    DELIVERY_UNAVAILABLE                                (324, R.string.delivery_unavailable, R.string.delivery_unavailable_msg),
    STORE_CLOSED                                        (325, R.string.store_closed, R.string.store_closed_msg),
    INVALID_ORDER_TYPE                                  (326, R.string.order_invalid_type, R.string.order_invalid_type_msg),
    TIPS_INVALID_PRECISION                              (328, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    MIN_DELIVERY_AMOUNT                                 (329, R.string.min_delivery_amount, R.string.min_delivery_amount_msg),
    WRONG_POINTS_AMOUNT                                 (330, R.string.order_wrong_points_amount_message, R.string.order_wrong_points_amount),
    ADDRESS_NOT_IN_DELIVERY_ZONE                        (331, 2131951694, 2131951693),
    ADDRESS_WITHOUT_COORDS                              (332, R.string.order_address_without_coordinates, R.string.order_address_without_coordinates_details),
    INVALID_ORDER_TABLE                                 (333, R.string.order_invalid_table, R.string.order_invalid_table_msg),
    INVALID_ORDER_DATE                                  (334, R.string.order_invalid_date, R.string.order_invalid_date_msg),
    CHECKOUT_FAILED                                     (335, 2131952975, 2131952974),
    /**
     * buildDisplayInfo omits the code line for this code. When a body holds several 336 errors,
     * PosErrorContainer keeps one of them, and its getErrorExtrasList carries every entry's extras
     * to the decorator.
     */
    INVENTORY_ITEM_ENDED                                (336, R.string.inventory_items_ended_message, R.string.inventory_items_ended),
    TAKE_OUT_NOT_SUPPORTED                              (337, 2131953081, 2131953080),
    DINE_IN_NOT_SUPPORTED                               (338, 2131952025, 2131952024),
    ORDER_PAID                                          (339, R.string.payment_order_error_title, R.string.payment_order_bad_state),
    ITEM_WEIGHT_MISSING                                 (340, R.string.error_item_weight_title,R.string.error_item_weight_msg ),
    /**
     * Codes 341, 346 and 607 share the same literal pair of resource ids.
     */
    TENDER_TYPE_NOT_SUPPORTED                           (341, 2131952741, 2131952740),
    /**
     * Codes 342 and 343 display identical texts.
     */
    ITEM_IN_STOP_MENU                                   (342, 2131952218, 2131952217),
    ITEM_NOT_AVAILABLE                                  (343, 2131952218, 2131952217),
    ONLINE_PAYMENT_DISABLED                             (344, R.string.payment_order_online_payment_disabled_details, R.string.payment_order_online_payment_disabled),
    INVALID_PAYMENT_TYPE                                (346, 2131952741, 2131952740),
    ORDER_UNHANDLED_ERROR                               (347),
    ORDER_TYPE_NOT_SUPPORTED                                  (348, R.string.order_processing_error_order_type_is_not_supported, 2131952675),
    ORDER_INVALID_CHANGE_FROM                                 (349, R.string.order_invalid_dineIn_change_from, R.string.order_invalid_dinein_change_from_details),
    /**
     * A details id of 0 with a message id set takes the else-if branch of getDetailsText, which
     * resolves the fixed fallback resource; the title still comes from the message resource.
     */
    MENU_ITEM_NOT_FOUND                                  (350, R.string.menu_item_unavailable_error_title_menu_item_not_found, 0),
    TABLE_ALREADY_RESERVED                              (358, R.string.table_already_reserved, R.string.reservation_unavailable),

    DELIVERY_ZONE_NOT_AVAILABLE(364, R.string.error_364_title, R.string.error_364_message),
    /**
     * The same id is used for message and details, so both texts are identical.
     */
    ORDER_CUSTOMER_ALREADY_EXIST                        (370, 2131951983, 2131951983),
    /**
     * Like the other code-only entries, its title is whatever message the server sent.
     */
    USER_NOT_LOGGED_IN                                  (401),
    API_VERSION_NOT_FOUND                               (404, R.string.api_version_not_found, R.string.api_version_not_found_details),
    INTERNAL_SERVER_ERROR                               (500, 2131952975, 2131952974),
    PROCESSOR_TERMINAL_ID_NULL                          (601, 2131952975, 2131952974),
    PROCESSOR_TERMINAL_KEY_NULL                         (602, 2131952975, 2131952974),
    PROCESSOR_EMAIL_REQUIRED                            (605, R.string.payment_bofaprocessor_error_title_email_required, R.string.payment_bofaprocessor_error_details_email_required),
    PROCESSOR_PHONE_REQUIRED                            (606, R.string.payment_bofaprocessor_error_title_phone_required, R.string.payment_bofaprocessor_error_details_phone_required),
    PROCESSOR_NOT_FOUND                                 (607, 2131952741, 2131952740),
    PAYMNET_STATUS_ERROR                                (608, 2131952975, 2131952974),
    BINDING_ERROR                                       (609, 2131952944, 2131952943),
    DELETE_BINDING_ERROR                                (610, 2131952975, 2131952974),
    PAYMENT_PROCESSOR_OPERATION_NOT_SUPPORTED           (612, R.string.pos_error_details_pr_operation_not_supported, R.string.pos_error_pr_operation_not_supported),
    PAYMENT_OPERATION_DECLINED                          (613, R.string.cards_declined_error_msg, R.string.cards_declined_error),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_INSUFFICIENT_FUNDS (614, R.string.pos_error_details_pr_insufficient_funds, R.string.pos_error_pr_insufficient_funds),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_3DS_FAILED     (615, R.string.pos_error_details_pr_3ds_failed, R.string.pos_error_pr_3ds_failed),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_CALL_ISSUER    (616, R.string.pos_error_details_pr_call_issuer, R.string.pos_error_pr_call_issuer),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_CARD_EXPIRED   (617, R.string.pos_error_details_pr_card_expired, R.string.pos_error_pr_card_expired),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_FRAUD_SUSPECTED(618, R.string.pos_error_details_pr_fraud_suspected, R.string.pos_error_pr_fraud_suspected),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_ISSUER_UNAVAILABLE(619, R.string.pos_error_details_pr_issure_unavailable, R.string.pos_error_pr_issure_unavailable),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_METHOD_LIMIT_EXCEEDED(620, R.string.pos_error_details_pr_method_limit_exceeded, R.string.pos_error_pr_method_limit_exceeded),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_INTERNAL_TIMEOUT(621, R.string.pos_error_details_pr_internal_timeout, R.string.pos_error_pr_internal_timeout),
    PAYMENT_PROCESSOR_OPERATION_DECLINED_PERMISSION_REVOKED(622, R.string.pos_error_details_pr_permission_revoke, R.string.pos_error_pr_permission_revoke),
    APPLE_SETTINGS_NOT_FOUND                            (623, R.string.pos_error_details_pr_apple_settings_not_found, R.string.pos_error_pr_apple_settings_not_found),
    PROFILE_AUTHORIZAION_FAILED                         (701, R.string.profile_error_authorization, R.string.profile_error_authorization_msg),
    PROFILE_EMPTY                                       (702, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    CONTACT_UPDATE_FAILED                               (705, R.string.profile_error_update_contacts, R.string.profile_error_update_contacts_msg),
    WRONG_OLD_PASSWORD                                  (706, R.string.profile_error_old_password_message, R.string.profile_error_old_password_title),
    ORDER_NULL_FOR_USER                                 (707, R.string.pos_error_111_112, R.string.pos_error_details_111_112),
    CONTACT_NOT_EXIST                                   (708, R.string.profile_error_contact_not_exist, R.string.profile_error_contact_not_exist_msg),
    CONTACT_ALREADY_EXIST                               (709, R.string.profile_error_contact_already_exist, R.string.profile_error_contact_already_exist_msg),
    CONTACT_ALREADY_USED_FOR_LOGIN                      (710, R.string.profile_error_contact_already_used_for_login, R.string.profile_error_contact_already_used_for_login_msg),
    CONTACT_NOT_VERIFIED                                (711, R.string.error_unauthorized_add_address, R.string.error_unauthorized_add_address_details),
    ADDRESS_EXIST                                       (712, R.string.pos_error_address_exist, R.string.pos_error_address_exist_details),
    ADDRESS_NOT_FOUND                                   (713, 2131951692, 2131951691),
    VERIFICATION_CODE_NOTIFICATION_TIMEOUT              (714, R.string.profile_error_verify_contact_expired_details, R.string.profile_error_verify_contact_expired),
    VERIFICATION_CODE_NOT_FOUND                         (715, R.string.profile_error_generic_details, R.string.profile_error_verification_code_not_found),
    VERIFICATION_CODE_ATTEMPTS_EXCEEDED                 (716, R.string.wrong_verification_number_details, R.string.wrong_verification_number_attempts_exceeded_error),
    VERIFICATION_CODE_EXPIRED                           (717, R.string.profile_error_verify_contact_expired_details, R.string.profile_error_verify_contact_expired),
    VALIDATION_CODE_WRONG_EXPIRE                        (718, R.string.encrypted_code_wrong_expire, R.string.encrypted_code_wrong_expire_title),
    WRONG_VERIFICATION_CODE                             (719, R.string.profile_error_wrong_verification_code_details, R.string.profile_error_wrong_verification_code),
    REVIEW_FROM_ACCOUNT_WITHOUT_ORDERS                  (721, R.string.pos_error_10021_details, R.string.pos_error_10021),
    CAN_NOT_LOAD_PROFILE_IMAGE                          (722, R.string.pos_error_cant_load_profile_image, 2131952114),
    PROFILE_CONFIRMATION_MAX_SEND_LIMIT_EXCEED          (723, R.string.profile_error_max_confirmation_send_limit_title, R.string.profile_error_max_confirmation_send_limit_message),
    CANNOT_CHANGE_STORE                                 (724, R.string.cannot_change_store, R.string.cannot_change_store_details),
    /**
     * Not flagged as a validation message, so its details are the fixed resource whatever
     * additionalInfo holds.
     */
    VALIDATION_ERROR                                    (801, R.string.pos_error_800, R.string.pos_error_details_800),
    CONTACT_NOT_VALID                                   (802, R.string.pos_error_contact_not_valid, R.string.pos_error_details_contact_not_valid),
    TENANT_SETTINGS_NOT_FOUND                           (803, R.string.tenant_settings_not_found, R.string.tenant_settings_not_found_details),
    TENANT_NOT_FOUND                                    (804, R.string.tenant_not_found, R.string.tenant_not_found_details),
    ONLIE_EMPLOYEE_NOT_FOUND                              (805, 2131952975, 2131952974),
    /**
     * The fourth argument, true, routes getDetailsText through the validation branch. For example,
     * 807 with field EMAIL yields the 807 details text, a space, then the email field name.
     */
    SORT_SELECTOR_WRONG                                 (806, R.string.pos_error_800, R.string.pos_error_sort_selector_wrong, true),
    /**
     * If additionalInfo is missing or names a field without a resource, the details fall to the
     * decorator or to the fixed fallback, never to the server's details.
     */
    FIELD_REQUIRED                                      (807, R.string.pos_error_800, R.string.validation_field_required_suffix, true),
    FIELD_LENGTH_INVALID                                (808, R.string.pos_error_800, R.string.pos_error_details_808, true),
    BINDING_NOT_FOUND                                   (811, R.string.pos_error_800, R.string.pos_error_details_binding_not_found),
    /**
     * Uses its own message resource but takes its details id from the shared literal pair.
     */
    NOTIFICATION_TIMEOUT                                (901, R.string.pos_error_notification_timeout, 2131952974),
    PROMO_CODE_ALREADY_USED                             (903, R.string.promo_code_error_details_700, R.string.promo_code_error_title_700),
    PROMO_CODE_NOT_FOUND                                (904, R.string.promo_code_error_details_801, R.string.promo_code_error_title_801),
    PROMO_CODE_INVALID                                  (905, R.string.promo_code_error_details_805, R.string.promo_code_error_title_805),
    /**
     * PosErrorContainer inserts this constant when a body has no usable errors, and
     * buildDisplayInfo substitutes it for unknown codes, so the code line then shows 51241.
     */
    BAD_SERVER_RESPONSE                                 (51241, 2131952975, 2131952974),
    /**
     * Its message resource is the one getMessageText falls back to, and its details id is the same
     * literal fallback that getDetailsText uses.
     */
    UNEXPECTED_ERROR                                    (-100, R.string.unexpected_error_message, 2131953143);

    /**
     * The raw code compared by fromRawCode and copied into PosError.code by its constructor.
     */
    public final int code;
    /**
     * A value of 0 means no resource; PosError checks for 0 before resolving a string.
     */
    public final int messageResId;
    public final int detailsResId;
    /**
     * Set to true only by the four-argument constructor, which is used for codes 806 to 808.
     */
    public final boolean isValidationMessage;

    /**
     * For codes without app texts: both ids are 0 and the code is not a validation message.
     */
    PosErrorCode(int code) {
        this.code = code;
        this.messageResId = 0;
        this.detailsResId = 0;
        this.isValidationMessage = false;
    }

    PosErrorCode(int code, int messageResId, int detailsResId) {
        this.code = code;
        this.messageResId = messageResId;
        this.detailsResId = detailsResId;
        this.isValidationMessage = false;
    }

    PosErrorCode(int code, int messageResId, int detailsResId, boolean isValidationMessage) {
        this.code = code;
        this.messageResId = messageResId;
        this.detailsResId = detailsResId;
        this.isValidationMessage = isValidationMessage;
    }

    /**
     * Scans values() in declaration order and returns the first match, so for a duplicated raw
     * code the earlier constant wins. Returns null for an unknown code such as 999, which makes
     * PosError fall back to the server's own text.
     */
    public static PosErrorCode fromRawCode( int rawCode) {
        for ( PosErrorCode errorCode : PosErrorCode.values() ) {
            if ( errorCode.code == rawCode ) return errorCode;
        }
        return null;
    }
}
