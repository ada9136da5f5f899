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

    /** The first part under the name a scanned store link's reader uses: the link's id. */
    public String getId() {
        return first;
    }

    /** The second part under the name a scanned store link's reader uses: the link's token. */
    public String getToken() {
        return second;
    }
}
