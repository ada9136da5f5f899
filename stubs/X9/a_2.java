// Stand-in for javax.inject.Provider under its minified name (X9.a_2): the real Provider.
package X9;

public interface a_2<T> extends javax.inject.Provider<T> {
}
