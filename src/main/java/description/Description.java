package description;

/**
 * A description of an object, built up from text and values.
 */
public interface Description {
    /**
     * Append some arbitrary text to the description
     *
     * @return this
     */
    Description appendText(String text);

    /**
     * Append a description of a value (such as in a collection).
     *
     * @return this
     */
    Description appendValue(Object value);
}
