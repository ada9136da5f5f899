/*
 * Fetches legal HTML through the WebUrl repository on an IO coroutine and exposes the result as
 * Compose state for the UI.
 */
package com.mirotra.customer.core.legal.models

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirotra.customer.core.common.helpers.Logger
import webcontent.WebUrl
import webcontent.WebUrlResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebLegalViewModel(
    private val repository: WebUrl,
    val urlWithoutHtmlData: String = "",
) : ViewModel() {

    var isLoading: Boolean by mutableStateOf(false)

    /**
     * Stays empty until a fetch returns WebUrlResult.Success; only this class writes it.
     */
    var html: String by mutableStateOf("")
        private set

    fun loadLegalInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Typed Any so the catch branch can yield Unit, which fails the Success check and
            // takes the else branch.
            val result: Any = try {
                repository.fetchHtml()
            } catch (e: Exception) {
                Logger.error(e.message)
                isLoading = true
                Unit
            }
            if (result is WebUrlResult.Success) {
                // Throws ClassCastException if the payload is not a String.
                html = result.data as String
            } else {
                isLoading = true
            }
        }
    }
}
