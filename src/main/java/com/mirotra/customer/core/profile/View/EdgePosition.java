/*
 * Two-constant enum whose Kotlin EnumEntries list is built once from values() when the class loads
 * and is handed out by getEntries.
 */
package com.mirotra.customer.core.profile.View;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EdgePosition {
    Start,
    End;

    private static final EnumEntries<EdgePosition> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EdgePosition> getEntries() {
        return ENTRIES;
    }
}
