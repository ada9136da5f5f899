/*
 * Renders one row of a lazy bank list. invoke wraps renderItem in a composable lambda that runs on
 * the caller's composer. renderItem looks up the bank at the given index, draws it with BankItem
 * wired to onClick, and adds a padded divider below it. The change bits decide whether the row is
 * redrawn or skipped.
 */
package com.mirotra.customer.core.payment.injection.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.payment.network.dtos.SbpBankMember

/**
 * Item content of the bank list: renders one bank row followed by a divider.
 */
class LazyBankItemContent(
    private val items: List<SbpBankMember>,
    private val onClick: Function1<SbpBankMember, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    fun renderItem(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var localChanged = changed
        // When bits 6 carry no change info for the scope, the composer is asked directly: 4 marks
        // the scope as changed and 2 as unchanged.
        if ((changed and 6) == 0) {
            localChanged = changed or (if (composer.changed(lazyItemScope)) 4 else 2)
        }
        // The index is handled the same way with bits 48: 32 marks it as changed and 16 as
        // unchanged.
        if ((changed and 48) == 0) {
            localChanged = localChanged or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when the masked bits equal 146 and the composer is skipping. For example,
        // changed 0 with both values unchanged gives 18, so the row is redrawn.
        if ((localChanged and 147) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    localChanged,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            }
            // Throws when index is outside items.
            val item: SbpBankMember = items[index]
            composer.startReplaceableGroup(-1337631407)
            // The lambda captures this row's item, so a click reports that bank.
            BankItem(item, { onClick(item) })
            HorizontalDivider(
                modifier = Modifier.padding(end = 10.dp),
                thickness = 1.dp,
                color = colorResource(id = R.color.bottom_divider)
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(
        lazyItemScope: LazyItemScope,
        integer: Int,
        composer: Composer,
        integer2: Int,
    ) {
        // invoke is no composable: renderItem runs as a composable lambda on the caller's composer.
        val content: @Composable () -> Unit = { renderItem(lazyItemScope, integer, composer, integer2) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
