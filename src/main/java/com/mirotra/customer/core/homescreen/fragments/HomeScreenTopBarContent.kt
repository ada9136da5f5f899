/*
 * Composes the home screen top bar as a function object called with a composer and a changed mask.
 * Title, message count and the unread flag are read when the bar is composed. The click handlers
 * read messageType, messageText and messagesCount only when tapped, so they act on the values
 * current then. The handlers route to a single message, the messages or regions section, the
 * drawer, the brands picker or the store list.
 */
package com.mirotra.customer.core.homescreen.fragments

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.mirotra.customer.R
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity
import com.mirotra.customer.core.browse.fragments.StoreListHolderFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.fragments.BrandsPickerFragment
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.models.NavDrawerSection
import com.mirotra.customer.core.homescreen.view.HomeScreenTopBar
import com.mirotra.customer.core.messages.network.dto.MessageType
import app.resources.BuildConfig

class HomeScreenTopBarContent(
    private val title: String,
    private val messagesCount: MutableState<Int>,
    private val hasMessages: MutableState<Boolean>,
    private val isFlag: Boolean,
    private val messageType: MutableState<MessageType?>,
    private val messageText: MutableState<String?>,
    private val fragment: HomeScreenFragment
): Function2<Composer, Int, Unit> {
    /**
     * Uses the same structure as the body content: it composes inside an optional trace span, or
     * skips to the end of the group.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((p2 and 11) != 2 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1839064278, p2, -1, "com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment.HomeScreenFragmentView.<anonymous> (HomeScreenFragment.kt:212)"
                )
            }
            // isFlag is passed positionally. Avatar activation opens the regions section only
            // while the browse component has no region. The avatar click closes the drawer only
            // when the activity is a BaseNavDrawerActivity. Brands open only while
            // BuildConfig.ENVIRONMENT is null. Browse always opens the tenant-main store list,
            // with no region check.
            HomeScreenTopBar(
                title = title,
                count = messagesCount.value,
                hasMessages = hasMessages.value,
                isFlag,
                onMessagesClick = {
                    if (messagesCount.value == 1 &&
                        ((messageType.value == MessageType.INFORMATIVE_RICH) || (messageType.value == MessageType.PROMO_RICH))
                    ) {
                        // Only exactly one rich message is shown directly: count 1 with PROMO_RICH
                        // opens that message, while count 2, or one message of another type, goes
                        // to the messages section; a null text does nothing.
                        messageText.value?.let {
                            ActivityNavigator.showMessage(
                                fragment.activity,
                                it,
                                messageType.value?.toString()?:""
                            )
                        }
                    } else {
                        ActivityNavigator.openMainWithTarget(
                            fragment.activity,
                            NavDrawerSection.MESSAGES
                        )
                    }
                },
                onActivateAvatarClick = {
                    if (!Application.getAppComponent().browseComponent().hasRegion())
                        ActivityNavigator.openMainWithTarget(
                            fragment.activity,
                            NavDrawerSection.REGIONS
                        )
                },
                onAvatarClick = {
                    (fragment.activity as? BaseNavDrawerActivity)?.closeDrawer()
                },
                onBrandsClick = {
                    if (BuildConfig.ENVIRONMENT == null)
                        fragment.openFragment(
                            BrandsPickerFragment.newInstance(""),
                            R.id.home_screen_container,
                            R.anim.slide_down,
                            R.anim.slide_up
                        )
                },
                onBrowseClick = {
                    fragment.openFragment(
                        StoreListHolderFragment.newInstanceFromTenantMain(true),
                        R.id.home_screen_container,
                        R.anim.slide_down,
                        R.anim.slide_up
                    )
                }
            , composer = p1, changed = 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
