package location;

/**
 * A location callback under the name the store map passes it by.
 */
public interface PosLocationListener extends LocationCallback {
}
