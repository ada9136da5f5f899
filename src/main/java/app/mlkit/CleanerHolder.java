/*
 * Keeps the ReferenceCleaner given at construction in a final field.
 */
package app.mlkit;

public class CleanerHolder {
    private final ReferenceCleaner cleaner;

    public CleanerHolder(ReferenceCleaner cleaner) {
        this.cleaner = cleaner;
    }
}
