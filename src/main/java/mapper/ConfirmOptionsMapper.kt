package mapper

import com.mirotra.customer.core.auth.network.dto.ConfirmationTypeItem

/**
 * The confirmation options a screen offers: the server's list, less the items whose channel this
 * app does not know (Gson leaves their type null), in the server's order.
 */
object ConfirmOptionsMapper {
    /**
     * JvmStatic lets Java call ConfirmOptionsMapper.mapOptions without INSTANCE. An empty list
     * gives an empty list.
     */
    @JvmStatic
    fun mapOptions(options: List<ConfirmationTypeItem>): List<ConfirmationTypeItem> =
        options.filter { it.confirmationType != null }
}
