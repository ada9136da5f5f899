package com.mirotra.customer.core.history.View

/**
 * Reads the element at the index and always yields null.
 */
class ListItemAccessor(
	private val list: List<Any?>
) : (Int) -> Any? {
	/**
	 * The read still throws for an index outside the list, even though the element is never used.
	 */
	override fun invoke(index: Int): Any? {
		list[index]
		return null
	}
}
