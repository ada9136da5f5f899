package com.mirotra.customer.core.history.View

/**
 * Maps a list index to the result of [content] for that index and its element.
 */
class IndexedItemFactory(
	private val content: (Int, Any?) -> Any?,
	private val list: List<Any?>,
) : (Int) -> Any? {
	/**
	 * Throws IndexOutOfBoundsException when the index is outside 0 until list.size.
	 */
	override fun invoke(index: Int): Any? = content(index, list[index])
}
