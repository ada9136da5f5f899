package com.mirotra.customer.core.common.helpers;

/**
 * The app's screen navigation under the shorter name some screens use; every call is
 * ActivityNavigator's.
 */
public final class Navigator extends ActivityNavigator {
    private Navigator() {
    }
}
