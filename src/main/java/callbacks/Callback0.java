package callbacks;

/**
 * A no-argument action handed to the modifier selection state as a before/after-change callback.
 */
public interface Callback0 extends Callback2 {
}
