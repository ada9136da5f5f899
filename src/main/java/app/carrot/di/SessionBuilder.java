/*
 * Stores a Context, a token and an enabled flag, and each build() call creates a new Session from
 * those same three values.
 */
package app.carrot.di;

import android.content.Context;

import session.Session;

public class SessionBuilder {

    private Context context;
    private String token;
    private boolean enabled;

    public SessionBuilder(Context context, String token, boolean enabled) {
        this.context = context;
        this.token = token;
        this.enabled = enabled;
    }

    public Session build() {
        return new Session(context, token,enabled);
    }
}
