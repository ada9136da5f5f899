/*
 * Provider that calls SessionBuilder.build() on every get(), so it yields a new Session each time
 * unless a caching wrapper sits around it.
 */
package app.carrot.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import session.Session;

public final class SessionFactory implements Provider<Session> {
    private final SessionBuilder builder;

    public SessionFactory(SessionBuilder builder) {
        this.builder = builder;
    }

    public static SessionFactory create(SessionBuilder builder) {
        return new SessionFactory(builder);
    }

    public static Session provideSession(SessionBuilder builder) {
        return Preconditions.checkNotNullFromProvides(builder.build());
    }

    @Override
    public Session get() {
        return provideSession(builder);
    }
}
