/*
 * Supplies a DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package com.mirotra.customer.core.order.view;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
