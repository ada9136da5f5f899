package app.json.model;

public abstract class ArrayHolderBase {

	/**
	 * Shared zero-length array; it has no elements to change, so one instance can serve every
	 * empty result.
	 */
	protected final static Item[] EMPTY_ITEMS = new Item[0];
	
}
