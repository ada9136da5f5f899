/*
 * Creates one random token when the class loads and returns that same value from getToken for the
 * life of the process. The token is 130 bits from SecureRandom written in base 32, at most 26
 * characters.
 */
package com.mirotra.customer.core.common.helpers;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class RandomTokens {
    /**
     * Companion must be initialised before randomToken, whose initialiser calls it; in the other
     * order class loading fails with a NullPointerException.
     */
    public static final Companion Companion = new Companion();
    public static final String randomToken = Companion.createToken();

    public static final String getToken() {
        return Companion.getToken();
    }

    public static final class Companion {
        private Companion() {
        }

        private final String createToken() {
            String token = new BigInteger(130, new SecureRandom()).toString(32);
            return token;
        }

        public final String getToken() {
            return RandomTokens.randomToken;
        }
    }
}
