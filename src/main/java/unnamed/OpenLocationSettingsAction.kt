/*
 * When invoked, navigates to the main screen through ActivityNavigator.openMainClearTop, using the
 * stored context.
 */
package unnamed

import android.content.Context
import com.mirotra.customer.core.common.helpers.ActivityNavigator

internal class OpenLocationSettingsAction(private val context: Context) : Function0<Unit> {
    override fun invoke() = ActivityNavigator.openMainClearTop(context)
}
