package com.mirotra.customer.core.common.viewModels

/**
 * A value passed once through LiveData: the first reader takes it, later readers only peek.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        // Set on the first read, so every later call returns null.
        hasBeenHandled = true
        return content
    }

    /**
     * Leaves hasBeenHandled unchanged.
     */
    fun peekContent(): T = content
}
