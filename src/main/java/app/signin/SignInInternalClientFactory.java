/*
 * Client builder registered as SignIn.INTERNAL_CLIENT_BUILDER for the internal sign-in API.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInInternalClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // The options object must be an OptionsExtras; any other type fails this cast with
        // ClassCastException.
        OptionsExtras extras = (OptionsExtras) obj;
        throw null;
    }
}
