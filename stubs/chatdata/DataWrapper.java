// Stand-in for the chat SDK's optional-value wrapper (the SDK is not served): Rx streams can't carry null.
package chatdata;

public class DataWrapper<T> {
    private final T value;

    public DataWrapper(T value) {
        this.value = value;
    }

    public DataWrapper() {
        this(null);
    }

    public T get() {
        return value;
    }

    public T getData() {
        return value;
    }

    public T getValue() {
        return value;
    }
}
