// Stand-in for dagger.internal.Preconditions under its minified name (X8.b_2): hands on to the real checks.
package X8;

import dagger.internal.Preconditions;

public final class b_2 {
    private b_2() {
    }

    /** checkBuilderRequirement */
    public static <T> void a(T requirement, Class<T> clazz) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** checkNotNull */
    public static <T> T b(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** checkNotNullFromProvides */
    public static <T> T c(T reference, String errorMessage) {
        // Throws with errorMessage, not checkNotNullFromProvides' fixed message.
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
