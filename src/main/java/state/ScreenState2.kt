package state

/**
 * The home screen's load: running, done with the loaded blocks, or failed with a message.
 */
enum class LoadState2 { RUNNING, SUCCESS, FAILED }

/**
 * Data defaults to an empty list and errorMessage to null, whatever the status.
 */
data class ScreenState2<T>(
    val status: LoadState2,
    val data: List<T> = emptyList(),
    val errorMessage: String? = null
) {
    /** status under the name the home screen's scaffold reads it by. */
    val state: LoadState2
        get() = status
}
