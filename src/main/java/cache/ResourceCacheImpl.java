/*
 * Adds no members to ResourceCache, so it caches nothing itself.
 */
package cache;

public class ResourceCacheImpl implements ResourceCache {
}
