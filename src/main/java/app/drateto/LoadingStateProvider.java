package app.drateto;

/**
 * Tells whether a loading action is in progress.
 */
public interface LoadingStateProvider {

    /**
     * True while the load is still running.
     */
    boolean isLoading();
}
