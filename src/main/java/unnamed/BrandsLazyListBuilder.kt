/*
 * Builds the content of a lazy brand list: an optional order status block, followed by one card
 * for each brand. An instance is passed wherever a LazyListScope receiver lambda is expected, so
 * invoke forwards to buildBrandsList. Each card's click hands its own brand to onBrandClick.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import com.mirotra.customer.core.auth.PosAccount
import com.mirotra.customer.core.common.viewModels.BrandsViewModel
import com.mirotra.customer.core.common.views.OrderStatusBlockView
import com.mirotra.customer.core.homescreen.models.HomeScreenModel
import com.mirotra.customer.core.store.network.dtos.BrandDto
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.common.views.BrandCardViewKt.BrandCardView

/**
 * Holds everything the item lambdas capture, because those lambdas run later, when the lazy list
 * composes each item.
 */
internal class BrandsLazyListBuilder(
    private val brands: List<BrandDto>?,
    private val homeScreenModel: HomeScreenModel,
    private val activity: FragmentActivity,
    private val brandsViewModel: BrandsViewModel,
    private val onBrandClick: (BrandDto) -> Unit,
) : Function1<LazyListScope, Unit> {
    fun buildBrandsList(lazyListScope: LazyListScope) {
        // The order status block is only shown to a signed-in user
        if (PosAccount.getToken() != null) {
            lazyListScope.item {
                Box(
                    Modifier.height(IntrinsicSize.Min),
                    contentAlignment = Alignment.TopStart,
                ) { OrderStatusBlockView(homeScreenModel, activity) }
            }
        }
        // A null brands list adds no cards. Null entries are dropped, so a list of [a, null, b]
        // yields two cards, placed after the status block when it is shown.
        brands?.let { brandList ->
            brandList.filterNotNull().let { list ->
                lazyListScope.items(list) { brand ->
                    BrandCardView(brand, { onBrandClick(brand) }, brandsViewModel, currentComposer, 0)
                }
            }
        }
    }

    override fun invoke(lazyListScope: LazyListScope) = buildBrandsList(lazyListScope)
}
