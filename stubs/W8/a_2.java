// Stand-in for dagger.MembersInjector under its minified name (W8.a_2; d = injectMembers): the real MembersInjector.
package W8;

public interface a_2<T> extends dagger.MembersInjector<T> {
    void d(T instance);

    /**
     * Here injectMembers only calls d.
     */
    @Override
    default void injectMembers(T instance) {
        d(instance);
    }
}
