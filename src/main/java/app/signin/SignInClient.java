/*
 * Sign-in client contract on top of Api.Client: attach an account accessor, connect with a
 * callbacks object, release, and sign out.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zae;

/**
 * Client used by the sign-in API.
 */
public interface SignInClient extends Api.Client {

    void attachAccount(IAccountAccessor accountAccessor, boolean flag);

    void connect(zae callbacks);

    void release();

    void signOut();
    
}
