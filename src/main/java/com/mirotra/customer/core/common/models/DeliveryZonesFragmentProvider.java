/*
 * Kotlin one-argument function that NavDrawerItem stores to build the delivery-zones screen.
 * invoke unboxes its Boolean argument and calls createFragment, which ignores the flag. It returns
 * the in-app map fragment when AppSettingsHelper enables it, and otherwise the Google map
 * fragment.
 */
package com.mirotra.customer.core.common.models;

import androidx.fragment.app.Fragment;

import com.mirotra.customer.core.common.helpers.AppSettingsHelper;
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneMapFragment;
import com.mirotra.customer.core.deliveryzone.fragments.DeliveryZoneGoogleMapFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DeliveryZonesFragmentProvider extends Lambda implements Function1 {
    public static final DeliveryZonesFragmentProvider INSTANCE = new DeliveryZonesFragmentProvider();

    DeliveryZonesFragmentProvider() {
        super(1);
    }

    public final Fragment createFragment(boolean flag) {
        if (AppSettingsHelper.isDeliveryZoneMapEnabled()) {
            return DeliveryZoneMapFragment.Companion.newInstance();
        }
        return DeliveryZoneGoogleMapFragment.FACTORY.newInstance();
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        return createFragment(((Boolean) obj).booleanValue());
    }
}
