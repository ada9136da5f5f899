/*
 * Holds one popup message as five fixed values: an id, the raw JSON it came from, its rows, an
 * expiration time and a background color. Both constructors end in the same null checks, and the
 * list constructor first copies its input into a new ArrayList. equals, hashCode and toString all
 * cover the five fields in the same order.
 */
package io.jaldafen.android.data.network.wss_responses;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PopUpMessage {
    private final String backgroundColor;
    private final long expirationTime;
    private final String id;
    /**
     * Kept exactly as the first constructor received it, and getRows hands out this same instance,
     * so changes made through it alter this object's equality and hash.
     */
    private final ArrayList rows;
    private final String sourceJson;

    /**
     * Every reference argument goes through Intrinsics.checkNotNullParameter with its parameter name; expirationTime is a
     * primitive and is not checked.
     */
    public PopUpMessage(String id, String sourceJson, ArrayList rows, long expirationTime, String backgroundColor) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(sourceJson, "sourceJson");
        Intrinsics.checkNotNullParameter(rows, "rows");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        this.id = id;
        this.sourceJson = sourceJson;
        this.rows = rows;
        this.expirationTime = expirationTime;
        this.backgroundColor = backgroundColor;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final long getExpirationTime() {
        return this.expirationTime;
    }

    public final String getId() {
        return this.id;
    }

    public final ArrayList getRows() {
        return this.rows;
    }

    public final String getSourceJson() {
        return this.sourceJson;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopUpMessage)) {
            return false;
        }
        PopUpMessage other2 = (PopUpMessage) other;
        // Fields are compared one by one and the method returns false at the first mismatch. Rows
        // compare as lists, so the same elements in a different order are not equal.
        if (!Intrinsics.areEqual(this.id, other2.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceJson, other2.sourceJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rows, other2.rows)) {
            return false;
        }
        if (this.expirationTime != other2.expirationTime) {
            return false;
        }
        return Intrinsics.areEqual(this.backgroundColor, other2.backgroundColor);
    }

    public int hashCode() {
        // Folds the five hashes as ((((id*31+sourceJson)*31+rows)*31+expiry)*31+background), using
        // the same fields equals checks so that equal messages hash alike.
        return (((((((this.id.hashCode() * 31) + this.sourceJson.hashCode()) * 31) + this.rows.hashCode()) * 31) + Long.hashCode(this.expirationTime)) * 31) + this.backgroundColor.hashCode();
    }

    public String toString() {
        return "PopUpMessage(id=" + this.id + ", sourceJson=" + this.sourceJson + ", rows=" + this.rows + ", expirationTime=" + this.expirationTime + ", backgroundColor=" + this.backgroundColor + ")";
    }

    /** The same, with the story's blocks as any list. */
    public PopUpMessage(String id, String sourceJson, java.util.List rows, long expirationTime, String backgroundColor) {
        // Because the copy is made here, later changes to the caller's list do not reach this
        // message.
        this(id, sourceJson, new ArrayList(rows), expirationTime, backgroundColor);
    }
}
