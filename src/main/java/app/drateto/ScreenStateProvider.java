package app.drateto;

import rx.Observable;

/**
 * Exposes the state of a screen.
 */
public interface ScreenStateProvider {

    /**
     * Current state of the screen as a completable result.
     */
    Observable getScreenState();
}
