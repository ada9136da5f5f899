package push;

import rx.Observable;

/**
 * Sends this device's push token to the app's server.
 */
public interface PushClient {
    /**
     * A raw Observable: what it emits is left to the profile repository.
     */
    Observable registerPushToken(String token);
}
