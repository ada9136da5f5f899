/*
 * Lets an owner hand out the NotificationRegistrations that record its NotificationCenter
 * subscriptions.
 */
package com.mirotra.customer.core.common.helpers;

public interface HasNotificationRegistrations {
    NotificationRegistrations getNotificationRegistrations();
}
