package callbacks;

/**
 * Checks an entered value and answers whether it is accepted.
 */
public interface CodeValidator<T, R> {
    /**
     * R is left to the implementer; nothing here fixes it to Boolean.
     */
    R validate(T value);
}
