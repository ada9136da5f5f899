/*
 * Maps each server push type code to the class that handles it. Each constant overrides
 * createNotificationBuilder to return its handler for the given push data and context. Several
 * codes share a handler: 8 and 10 for order status, 4, 5 and 6 for the main screen, and 17 and 18
 * for messages.
 */
package com.mirotra.customer.core.common.push;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public enum PushNotificationType {
    /**
     * SerializedName lets Gson map the value 8 in JSON to this constant; it matches the int stored
     * in type.
     */
    @SerializedName("8")
    ORDER_STATUS_CHANGED(8) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            // Passes the constant itself, so the handler picks the status-change texts.
            return new OrderStatusPushNotification(data, context, this);
        }
    },

    @SerializedName("10")
    ORDER_REFUND(10) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            // Same handler as ORDER_STATUS_CHANGED; passing this selects the refund texts.
            return new OrderStatusPushNotification(data, context, this);
        }
    },

    @SerializedName("9")
    MOBILE_PAYMENT(9) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            // This handler opens the payment screen and returns no builder.
            return new MobilePaymentPushNotification(data, context);
        }
    },

    @SerializedName("4")
    SYSTEM(4) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            // System, promo and informative pushes all use this same handler.
            return new MainScreenNotification(data, context);
        }
    },

    @SerializedName("5")
    PROMO(5) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            return new MainScreenNotification(data, context);
        }
    },

    @SerializedName("6")
    INFORMATIVE(6) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            return new MainScreenNotification(data, context);
        }
    },

    @SerializedName("13")
    POINTS_EARNED(13) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            return new PointsEarnedPushNotification(data, context);
        }
    },

    @SerializedName("14")
    ORDER_REVIEW_NOTIFY(14) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            return new OrderReviewPushNotification(data, context);
        }
    },

    @SerializedName("15")
    PROMOCODE(15) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            return new PromoCodePushNotification(data, context);
        }
    },

    @SerializedName("17")
    PROMOCODE_RICH(17) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            // Both rich push kinds use this same handler.
            return new MessageNotification(data, context);
        }
    },

    @SerializedName("18")
    INFORMATIVE_RICH(18) {
        @Override
        public BasePushNotification createNotificationBuilder(Map data, Context context) {
            return new MessageNotification(data, context);
        }
    };

    /**
     * Numeric code, equal to each constant's SerializedName value.
     */
    public int type;

    PushNotificationType(int type) {
        this.type = type;
    }

    /**
     * Each call creates a new handler, and handlers that parse in their constructor can throw here
     * on a malformed payload.
     */
    public abstract BasePushNotification createNotificationBuilder(Map data, Context context);
}
