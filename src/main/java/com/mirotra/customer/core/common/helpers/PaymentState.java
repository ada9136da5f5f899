/*
 * Models the states of a payment as a small class hierarchy. Idle and Loading are stateless
 * singletons reached through INSTANCE. Error carries a non-null message and acts as a value, equal
 * to any other Error with the same text. The nested classes go through the marker constructor,
 * which only chains to the private no-argument one.
 */
package com.mirotra.customer.core.common.helpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentState {
    public static final int DEFAULT_CODE = 0;

    /**
     * Private, so the marker-taking constructor below is how the nested classes build.
     */
    private PaymentState() {
    }


    public static final class Idle extends PaymentState {
        public static final int DEFAULT_CODE2 = 0;

        /**
         * A single shared instance; the private constructor keeps it the only Idle, so comparing
         * by identity works.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Error extends PaymentState {
        public static final int DEFAULT_CODE3 = 0;

        private final String message;

        public Error(String message) {
            super((DefaultConstructorMarker) null);
            // Rejects a null message via Intrinsics.h before storing it; hashCode depends on this being
            // non-null.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Returns a new Error, with the message checked non-null just as in the constructor.
         */
        public final Error copy(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            return new Error(message);
        }

        public static Error copy$default(Error error, String message, int mask, Object marker) {
            // Bit 1 of mask picks the current message: copy$default(e, "x", 1, null) keeps e's
            // message, while a mask of 0 uses "x".
            return error.copy((mask & 1) != 0 ? error.message : message);
        }

        public final String getMessageText() {
            // Returns the same field as getMessage.
            return this.message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            // Equality rests only on the message text, which matches hashCode below.
            if (!Intrinsics.areEqual(this.message, error.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.message.hashCode();
        }

        @Override
        public String toString() {
            return "Error(message=" + this.message + ")";
        }

    }

    public static final class Loading extends PaymentState {
        public static final int DEFAULT_CODE4 = 0;

        /**
         * A shared instance, like Idle.INSTANCE.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * The DefaultConstructorMarker argument is ignored; it only lets the nested classes call this constructor with
     * null.
     */
    public PaymentState(DefaultConstructorMarker h) {
        this();
    }
}
