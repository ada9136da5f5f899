package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.store.network.dtos.RegionDto

class RegionItemsContent(
    private val regions: List<RegionDto>,
    private val onRegionSelected: (RegionDto) -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    fun renderRegionItem(scope: LazyItemScope, index: Int) {
        // Index must be valid for regions; the list builder supplies indices below its size.
        val region = regions[index]
        Surface(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable {
                    // Selection runs before dismissal, so the choice is recorded even if
                    // dismissing removes this item.
                    onRegionSelected(region)
                    onDismiss()
                },
            elevation = 3.dp,
        ) {
            Text(
                region.name ?: "",
                Modifier.padding(16.dp),
                color = colorResource(R.color.textPrimary),
                style = MaterialTheme.typography.body1
            )
        }
    }

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = renderRegionItem(scope, index)

    /**
     * Function4.invoke(scope, index, composer, changed) as LazyColumn's item content calls it through
     * the ComposableLambda that wraps this object: the Compose compiler gives a class implementing a
     * composable function type only a bridge typed (Object, Object, Composer, int), so the erased one
     * is written here and composes the item with the caller's composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item: @Composable () -> Unit = { renderRegionItem(scope as LazyItemScope, index as Int) }
        (item as Function2<Composer, Int, Unit>).invoke(composer as Composer, 1)
        return Unit
    }
}
