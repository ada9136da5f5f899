package push;

import com.mirotra.customer.core.common.application.Application;

import rx.Observable;

/**
 * The token goes to the server through the profile service, for the signed-in customer if any.
 */
public class PushClientImpl implements PushClient {
    @Override
    public Observable registerPushToken(String token) {
        // Resolved from the app component on each call rather than held by this object.
        return Application.getAppComponent().getProfileRepository().setPushToken2(token);
    }
}
