package callbacks;

/**
 * An action with no argument: logout pressed, next page wanted, selection changed.
 */
public interface Callback2 {
    /**
     * Takes and returns nothing; any data has to reach the caller some other way.
     */
    void call();
}
