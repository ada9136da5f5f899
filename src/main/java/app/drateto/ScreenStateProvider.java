package app.drateto;

import state.CompletableResult;

/**
 * Exposes the state of a screen.
 */
public interface ScreenStateProvider {

    /**
     * Current state of the screen as a completable result.
     */
    CompletableResult getScreenState();
}
