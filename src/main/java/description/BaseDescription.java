/*
 * Renders values as readable text, sending every character through two abstract sinks, appendChar
 * and appendRaw, that subclasses implement. appendValue picks a format from the value's runtime
 * type. Arrays are walked element by element, and each element, wrapped by
 * SelfDescribingValueIterator, describes itself back into this same builder through
 * appendSelfDescribing. The public appends return this, so calls chain.
 */
package description;

import java.util.Iterator;

import org.hamcrest.internal.ArrayIterator;
import internal.SelfDescribingValueIterator;

/**
 * Base class for Description implementations.
 */
public abstract class BaseDescription implements Description {

    @Override
    public Description appendText(String text) {
        appendRaw(text);
        return this;
    }

    @Override
    public Description appendValue(Object value) {
        // Branch order decides the format and the first match wins: 3L gives <3L>, (short) 3 gives
        // <3s> and 1.5f gives <1.5F>. An Integer or Double falls through to <7> or <1.5>, and null
        // prints without brackets.
        if (value == null) {
            appendRaw("null");
        } else if (value instanceof String) {
            appendQuoted((String) value);
        } else if (value instanceof Character) {
            appendChar('"');
            appendEscapedChar((Character) value);
            appendChar('"');
        } else if (value instanceof Short) {
            appendChar('<');
            appendRaw(safeToString(value));
            appendRaw("s>");
        } else if (value instanceof Long) {
            appendChar('<');
            appendRaw(safeToString(value));
            appendRaw("L>");
        } else if (value instanceof Float) {
            appendChar('<');
            appendRaw(safeToString(value));
            appendRaw("F>");
        } else if (value.getClass().isArray()) {
            appendIterator("[", ", ", "]", new ArrayIterator(value));
        } else {
            appendChar('<');
            appendRaw(safeToString(value));
            appendChar('>');
        }

        return this;
    }

    protected abstract void appendChar(char ch);

    protected abstract void appendRaw(String str);

    public Description appendSelfDescribing(SelfDescribing object) {
        object.describeTo(this);
        return this;
    }

    /**
     * Precondition: each item the iterator yields must be SelfDescribing, or the cast throws
     * ClassCastException. The flag puts separators only between items, so an empty iterator writes
     * just start then end.
     */
    private Description appendIterable(String start, String separator, String end, Iterator iterator) {
        appendRaw(start);
        boolean separate = false;
        while (iterator.hasNext()) {
            if (separate) appendRaw(separator);
            Object object = iterator.next();
            appendSelfDescribing((SelfDescribing) object);
            separate = true;
        }
        appendRaw(end);
        return this;
    }

    private Description appendIterator(String start, String separator, String end, Iterator iterator) {
        appendIterable(start, separator, end, new SelfDescribingValueIterator(iterator));
        return this;
    }

    /**
     * Keeps a value whose toString throws from aborting the whole description.
     */
    private String safeToString(Object object) {
        try {
            return String.valueOf(object);
        } catch (Exception ignored) {
            // Fall back to the class name and identity hash
            String objectAsString = object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
            return objectAsString;
        }
    }

    /**
     * Only double quote, tab, newline and carriage return get a backslash escape; every other
     * character, backslash included, is written unchanged.
     */
    private void appendEscapedChar(char ch) {
        switch (ch) {
            case '"':
                appendRaw("\\\"");
                break;
            case '\t':
                appendRaw("\\t");
                break;
            case '\n':
                appendRaw("\\n");
                break;
            case '\r':
                appendRaw("\\r");
                break;
            default:
                appendChar(ch);
                break;
        }
    }

    private void appendQuoted(String s) {
        appendChar('"');
        for (int i = 0; i < s.length(); ++i) {
            appendEscapedChar(s.charAt(i));
        }
        appendChar('"');
    }
}
