package storage;

/**
 * The cart store of the dependency graph.
 */
public class CartStore {
}
