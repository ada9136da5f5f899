/*
 * Abstract LifecycleBase subtype that adds no members of its own.
 */
package app.mlkit;

public abstract class ComponentBase extends LifecycleBase {
}
