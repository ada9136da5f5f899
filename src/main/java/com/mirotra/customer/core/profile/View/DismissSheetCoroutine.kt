/*
 * Wraps a Material 3 sheet state as a suspend function of a CoroutineScope that hides the sheet
 * when invoked, ignoring the scope.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class DismissSheetCoroutine(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
