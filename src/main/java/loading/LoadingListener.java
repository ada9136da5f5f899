package loading;

/**
 * A row that shows progress while its request runs (the points row while a rating or points change is sent).
 * The presenter calls onStart/onFinish; the row implements the show and hide.
 */
public interface LoadingListener {
    void showLoading();

    void hideLoading();

    /**
     * The defaults forward, so a row implements only showLoading and hideLoading. Overriding
     * onStart or onFinish skips them unless the override calls them.
     */
    default void onStart() {
        showLoading();
    }

    default void onFinish() {
        hideLoading();
    }
}
