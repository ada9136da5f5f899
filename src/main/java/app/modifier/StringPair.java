package app.modifier;

/**
 * A mutable pair of two strings; either may be null.
 */
public class StringPair {
    public String first;
    public String second;

    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }
}
