package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import gmscommon.ClientSettings;

import signininternal.SignInClientImpl;

/**
 * Builder behind SignIn.INTERNAL_API.
 */
final class SignInInternalClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        android.support.v4.media.session.b_2.a(obj);
        int flag = SignInClientImpl.INTERNAL_FLAG;
        // This method never returns a client; it always ends by throwing.
        throw null;
    }
}
