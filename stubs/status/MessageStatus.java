// Stand-in for the chat SDK's message status enum (the SDK is not served); stored lower-cased on a message.
package status;

public enum MessageStatus {
    NORMAL,
    LOADING,
    LOADED,
    WARNING
}
