/*
 * Abstract holder for a single public transaction-code constant; it cannot be instantiated
 * directly.
 */
package app.ipc;

public abstract class TransactionCodes {
    public static final int USER_TRANSACTION_OFFSET = 67108864;
}
