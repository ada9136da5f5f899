/*
 * Runtime exception carrying string resource ids for an error message and its details, either
 * given directly or taken from a PosErrorCode.
 */
package com.mirotra.customer.core.base.errors;

import androidx.annotation.StringRes;

import com.mirotra.customer.core.common.network.errors.PosErrorCode;

public class PosException extends RuntimeException {

    private final int messageResId;
    private final int detailsResId;
    /**
     * Stays null when built from the two resource ids; only the PosErrorCode constructor sets it.
     */
    private PosErrorCode networkError = null;

    public PosException(@StringRes int messageResId, @StringRes int detailsResId) {
        this.messageResId = messageResId;
        this.detailsResId = detailsResId;
    }

    public PosException(PosErrorCode networkError) {
        this.networkError = networkError;
        this.messageResId = networkError.messageResId;
        this.detailsResId = networkError.detailsResId;
    }

    public int getDetailsResId() {
        return detailsResId;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public PosErrorCode getNetworkError() {
        return networkError;
    }
}
