/*
 * Stores each new search text in stateText before passing it to onSearch, so the state is already
 * updated even if onSearch throws.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SearchTextListener(
    private val onSearch: (String) -> Unit,
    private val stateText: MutableState<String>,
) : Function1<String, Unit> {
    fun onSearchChanged(text: String) {
        stateText.value = text
        onSearch(text)
    }

    override fun invoke(text: String) = onSearchChanged(text)
}
