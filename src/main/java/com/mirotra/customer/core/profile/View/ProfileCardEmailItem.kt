/*
 * Places the email card in a lazy list item. A full-width Box, inset 12 dp on each side, holds a
 * shadowed Surface whose content is a ProfileCardEmailContent. The list calls invoke with its item
 * scope, which goes to renderEmailItem and is not used there. The view, view model and all four
 * State holders are handed through unchanged, so they are read only when the content composes.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import app.profile2.ProfileVo

internal class ProfileCardEmailItem(
    private val view: ProfileView,
    private val viewModel: ProfileViewModel,
    private val nameState: State<String?>,
    private val phoneState: State<String?>,
    private val emailState: State<String?>,
    private val customerState: State<ProfileVo?>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderEmailItem(p1)
    }

    @Composable
    fun renderEmailItem(itemScope: LazyItemScope) {
        // The 12 dp start and end padding leaves the Surface the item width minus 24 dp; for
        // example, a 360 dp item gives a 336 dp card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    end = 12.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Elevation is 0 dp, so any shadow comes only from customShadow. A new
            // ProfileCardEmailContent is built each time this item composes, and the Surface
            // invokes it as its content.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .customShadow(),
                color = colorResource(R.color.color_effect),
                elevation = 0.dp,
                content = ProfileCardEmailContent(
                    view = view,
                    viewModel = viewModel,
                    nameState = nameState,
                    phoneState = phoneState,
                    emailState = emailState,
                    customerState = customerState
                )
            )
        }
    }
}
