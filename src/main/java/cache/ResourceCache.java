package cache;

/**
 * The cache of downloaded resources that the dependency graph holds.
 */
public interface ResourceCache {
}
