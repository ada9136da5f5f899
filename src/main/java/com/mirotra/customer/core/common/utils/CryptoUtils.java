/*
 * Static helpers that treat null like empty for strings and collections. The other helpers do
 * null-tolerant equality and defaults, take the SHA-256 digest of part of a byte array, and turn
 * bytes into lowercase hex.
 */
package com.mirotra.customer.core.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Null and empty checks, plus the hashing used for the passcode.
 */
public final class CryptoUtils {

    /**
     * A placeholder value for streams that only signal completion.
     */
    public static final Object EMPTY_LOCK = new Object();

    public static final SecureRandom secureRandom = new SecureRandom();

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private CryptoUtils() {
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyString(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return isNullOrEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return isCollectionEmpty(collection);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyList(List<?> list) {
        return isCollectionEmpty(list);
    }

    public static boolean equalsSafe(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Returns second even when it is null as well.
     */
    public static Object firstNonNull(Object first, Object second) {
        return first != null ? first : second;
    }

    public static <T> T valueOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * Hashes only data[offset] to data[offset + length - 1]. SHA-256 is a required JCA algorithm,
     * so the catch is not expected to run.
     */
    public static byte[] sha256(byte[] data, int offset, int length) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(data, offset, length);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Two characters per byte, high nibble first, so the output is twice the input's length.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask cancels sign extension: byte 0xFF is -1, -1 >> 4 stays -1, and & 0x0f gives
            // 15, which is 'f', so the byte becomes "ff".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
