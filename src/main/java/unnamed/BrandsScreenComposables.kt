package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mirotra.customer.R

/**
 * The brands screen's composable pieces that capture nothing, built once and shared by every composition.
 */
object BrandsScreenComposables {
    /** Label of the search field. */
    @JvmField
    val searchLabel: @Composable () -> Unit = { Text(stringResource(R.string.search)) }

    /** Leading icon of the search field. */
    @JvmField
    val searchIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, contentDescription = null) }

    /** Icon of the location button in the top bar's navigation slot. */
    @JvmField
    val locationIcon: @Composable () -> Unit = { Icon(Icons.Filled.LocationOn, contentDescription = null) }

    /** The top bar has no actions of its own. */
    @JvmField
    val topBarActions: @Composable RowScope.() -> Unit = {}
}
