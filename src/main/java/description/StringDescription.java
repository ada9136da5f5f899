package description;

import java.io.IOException;

/**
 * A Description that is stored as a string.
 * <p/>
 * It writes into an Appendable, by default a StringBuilder.
 */
public class StringDescription extends BaseDescription {
    /**
     * Receives all output; toString returns its contents.
     */
    private final Appendable appendable;

    /**
     * Initializes with a StringBuilder.
     */
    public StringDescription() {
        this(new StringBuilder());
    }

    /**
     * Initializes with an Appendable.
     *
     * @param appendable an Appendable object
     */
    public StringDescription(Appendable appendable) {
        this.appendable = appendable;
    }

    /**
     * Returns a self describing object as String.
     *
     * @param selfDescribing a self describing object
     */
    public static String describeToString(SelfDescribing selfDescribing) {
        // Same result as describeAsString.
        return describeAsString(selfDescribing);
    }

    /**
     * Produces a String description of a SelfDescribing.
     * <p/>
     * For example:
     * <pre>
     * StringDescription.describeAsString(myObject);
     * </pre>
     *
     * @param selfDescribing The object to be described.
     * @return The description of the object.
     */
    public static String describeAsString(SelfDescribing selfDescribing) {
        // A fresh description on each call, so calls share no state.
        return new StringDescription().appendSelfDescribing(selfDescribing).toString();
    }

    @Override
    protected void appendChar(char ch) {
        // appendChar and appendRaw declare no checked exceptions, so an IOException is rethrown as
        // an unchecked RuntimeException.
        try {
            appendable.append(ch);
        } catch (IOException ex) {
            throw new RuntimeException("Could not write description", ex);
        }
    }

    @Override
    protected void appendRaw(String str) {
        try {
            appendable.append(str);
        } catch (IOException ex) {
            throw new RuntimeException("Could not write description", ex);
        }
    }

    @Override
    public String toString() {
        // For the default StringBuilder this is all text appended so far.
        return appendable.toString();
    }
}
