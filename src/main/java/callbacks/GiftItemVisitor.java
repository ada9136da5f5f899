package callbacks;

/**
 * Carries a modifier's add or remove action from its row or sheet to the store menu presenter;
 * the presenter answers through the selection callback with the new quantity, whether more may be
 * added, and whether the sheet should close so the caller can refresh.
 */
public interface GiftItemVisitor {
    /**
     * increment is true for an add and false for a remove; the answer comes through callback, not
     * a return value.
     */
    void call(boolean increment, SelectionCallback callback);

    interface SelectionCallback {
        void onSelectionChanged(int quantity, boolean canSelectMore, boolean refresh);
    }
}
