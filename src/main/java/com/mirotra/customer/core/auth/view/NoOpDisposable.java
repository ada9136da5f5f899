/*
 * Disposable effect result whose dispose does nothing when the effect leaves composition.
 */
package com.mirotra.customer.core.auth.view;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
