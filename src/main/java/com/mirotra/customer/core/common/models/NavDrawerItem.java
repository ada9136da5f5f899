/*
 * Defines the navigation drawer entries, each tying together an inactive and an active icon, a
 * label string, a menu item id, a fragment factory and a tag. Callers look up an entry from a menu
 * id through Companion.findByNavDrawerId. They then invoke getOptionsFragment with a Boolean to
 * get that screen's fragment. Lookups walk ENTRIES in declaration order and return null when
 * nothing matches.
 */
package com.mirotra.customer.core.common.models;

import android.content.Context;

import com.mirotra.customer.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NavDrawerItem {
    HOME(R.drawable.ic_side_menu_home, R.drawable.ic_side_menu_home_active, R.string.nav_menu_item_home, R.id.nav_home, HomeFragmentProvider.INSTANCE, "homescreen"),
    DELIVERY_ZONES(R.drawable.ic_side_menu_delivery_zones, R.drawable.ic_side_menu_delivery_zones_active, R.string.nav_menu_item_delivery_zones, R.id.nav_delivery_zones, DeliveryZonesFragmentProvider.INSTANCE, "delivery_zones"),
    PROMO(R.drawable.ic_side_menu_promotions, R.drawable.ic_side_menu_promotions_active, R.string.nav_menu_item_promo, R.id.nav_promotions, PromoFragmentProvider.INSTANCE, "promo"),
    MENU(R.drawable.ic_side_menu_menu, R.drawable.ic_side_menu_menu_active, R.string.nav_menu_item_menu, R.id.nav_menu, StoreFragmentProvider.INSTANCE, "menu"),
    PROFILE(R.drawable.ic_side_menu_profile, R.drawable.ic_side_menu_profile_active, R.string.nav_menu_item_profile, R.id.nav_profile, ProfileFragmentProvider.INSTANCE, "ProfileView"),
    CART(R.drawable.ic_side_menu_order_active, R.drawable.ic_side_menu_order_active, R.string.nav_menu_item_cart, R.id.nav_order, OrderFragmentProvider.INSTANCE, "cart"),
    MESSAGES(R.drawable.ic_side_menu_messages_unread, R.drawable.ic_side_menu_messages_active, R.string.nav_menu_item_messages, R.id.nav_messages, MessagesFragmentProvider.INSTANCE, "messages");

    private final int drawableId;
    private final int activeIconId;
    private final int labelStringId;
    private final int navDrawerId;
    /**
     * A Function1 that takes a Boolean and returns a Fragment; each provider shown builds a new
     * fragment per call and ignores the flag.
     */
    private final Function1 optionsFragment;
    /**
     * Mutable on a shared enum constant, so setTag changes the tag seen by every user of that
     * entry for the rest of the process.
     */
    private String tag;

    public static final Finder Companion = new Finder(null);

    NavDrawerItem(int drawableId, int activeIconId, int labelStringId, int navDrawerId, Function1 optionsFragment, String tag) {
        this.drawableId = drawableId;
        this.activeIconId = activeIconId;
        this.labelStringId = labelStringId;
        this.navDrawerId = navDrawerId;
        this.optionsFragment = optionsFragment;
        this.tag = tag;
    }

    public final int getActiveIconId() {
        return this.activeIconId;
    }

    public final int getDrawableId() {
        return this.drawableId;
    }

    public final int getLabelStringId() {
        return this.labelStringId;
    }

    /**
     * Resolves labelStringId against the given context, so the text follows that context's
     * resources and locale.
     */
    public final String getLabelText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(this.labelStringId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final int getNavDrawerId() {
        return this.navDrawerId;
    }

    public final Function1 getOptionsFragment() {
        return this.optionsFragment;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * A null argument is rejected with an exception from the Kotlin null check.
     */
    public final void setTag(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.tag = str;
    }

    /**
     * Compares id against each entry's drawableId, the inactive icon resource, and returns the
     * first match in declaration order, or null. As an instance method, it needs some entry to be
     * called on.
     */
    public final NavDrawerItem getByMenuId(int id) {
        Iterator<NavDrawerItem> it = NavDrawerItem.getEntries().iterator();
        while (it.hasNext()) {
            NavDrawerItem next = it.next();
            if (next.drawableId == id) {
                return next;
            }
        }
        return null;
    }

    /**
     * Holder for the companion lookup. The public constructor takes an unused marker and delegates
     * to the private one, which lets the enum create Companion with null.
     */
    public static final class Finder {
        public Finder(DefaultConstructorMarker marker) {
            this();
        }

        private Finder() {
        }

        /**
         * Linear scan over the seven entries comparing navDrawerId. For example, R.id.nav_home
         * returns HOME, and an id that no entry uses returns null.
         */
        public final NavDrawerItem findByNavDrawerId(int id) {
            Iterator<NavDrawerItem> it = NavDrawerItem.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                NavDrawerItem next = it.next();
                if (next.getNavDrawerId() == id) {
                    return next;
                }
            }
        }
    }

    /**
     * Declared after the constants, so it is built once they all exist; values() lists them in
     * declaration order, HOME first.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
