/*
 * Abstract class with no members; CleanupReference's constructor accepts one.
 */
package app.mlkit;

public abstract class EmptyBase {
}
