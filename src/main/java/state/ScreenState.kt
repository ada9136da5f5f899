/*
 * Pairs a load status with its items and an error message; a state built from a status alone has
 * no items and a null message.
 */
package state

/**
 * The home screen's load: running, done with the loaded blocks, or failed with a message.
 */
enum class LoadStatus { RUNNING, SUCCESS, FAILED }

data class ScreenState<T>(
    val status: LoadStatus,
    val data: List<T> = emptyList(),
    val errorMessage: String? = null
) {
    /** status under the name the home screen's scaffold reads it by. */
    val state: LoadStatus
        get() = status
}
