/*
 * Static definitions of the sign-in API and its internal variant, each pairing a name, builder and
 * client key, plus profile and email scopes.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

/**
 * Sign-in API definitions, client keys and scopes.
 */
public abstract class SignIn {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new SignInClientFactory();
    static final Api.AbstractClientBuilder INTERNAL_CLIENT_BUILDER = new SignInInternalClientFactory();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    /**
     * Declared after CLIENT_BUILDER and CLIENT_KEY so both are initialized when the Api is built;
     * moving it up would pass nulls.
     */
    public static final Api API = new Api("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);

    public static final Api INTERNAL_API = new Api("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
