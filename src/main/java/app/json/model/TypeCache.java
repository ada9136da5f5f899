package app.json.model;

import com.fasterxml.jackson.databind.util.LRUMap;

import java.util.HashMap;

/**
 * Holds a small pending map and a bounded map.
 */
public final class TypeCache
	implements java.io.Serializable
{
	protected final HashMap cache = new HashMap(8);

	protected final LRUMap delegate;

	public TypeCache() {
		this(2000);
	}
	
	public TypeCache(int maxSize)
	{
		// Initial size: a quarter of max, capped at 64
		int initialSize = Math.min(64, maxSize>>2);
		// Example: the default max of 2000 gives 2000>>2 = 500, which is capped to 64; a max of
		// 100 gives 25, and a max below 4 gives 0.
		delegate = new LRUMap(initialSize, maxSize);
	}

}
