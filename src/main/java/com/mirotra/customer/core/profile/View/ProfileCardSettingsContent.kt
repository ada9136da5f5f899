/*
 * Draws the settings card of the profile list: an edit-card row, a logout row and dividers,
 * stacked in a column on a padded, shadowed background. The lazy list calls invoke with its item
 * scope, which goes to renderSettings and is not used there. The edit-card row shows the first
 * string of the list State passed in. The logout row appears only when the ProfileView has a
 * context. The two wrappers at the end map this card's argument names onto EditCardButton's
 * paymentCardNumber parameter and onto LogoutButtonView.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.common.helpers.customShadow
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import android.content.Context
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

internal class ProfileCardSettingsContent(
    private val view: ProfileView,
    private val viewModel: ProfileViewModel,
    private val addressList: State<List<String>?>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderSettings(p1)
    }

    @Composable
    fun renderSettings(itemScope: LazyItemScope) {
        // Padding comes before background, so the color fills only the area inside the 12 dp
        // inset; swapping them would paint the inset too. customShadow is applied last, after
        // fillMaxWidth.
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .background(color = colorResource(R.color.color_effect))
                .fillMaxWidth()
                .customShadow(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                // Uses the first element of addressList as the card number; a null or empty list
                // gives an empty string. Unlike the logout row, this row is drawn even when
                // view.context is null and simply receives that null.
                EditCardButton(
                    icon = painterResource(R.drawable.ic_credit_card),
                    text = stringResource(R.string.edit_card),
                    value = addressList.value?.firstOrNull() ?: "",
                    context = view.context,
                    viewModel = viewModel
                )
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = 10.dp,
                        end = 10.dp
                    ),
                    thickness = 1.dp,
                    color = colorResource(R.color.divider_line)
                )
                // With no context the logout row is skipped, but both dividers around it are still
                // drawn, so they end up directly adjacent.
                val context = view.context
                if (context != null) {
                    // The icon is loaded as an ImageVector through vectorResource, not as a
                    // Painter like the other rows.
                    LogoutButton(
                        icon = ImageVector.vectorResource(R.drawable.ic_logout_out),
                        text = stringResource(R.string.logout),
                        context = context
                    )
                }
                // This closing divider is drawn after the logout row whether or not that row is
                // shown.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = 10.dp,
                        end = 10.dp
                    ),
                    thickness = 1.dp,
                    color = colorResource(R.color.divider_line)
                )
            }
        }
    }
}

/** EditCardButton with the card number passed as value. */
@Composable
internal fun EditCardButton(icon: Painter, text: String, value: String, context: Context?, viewModel: ProfileViewModel) =
    EditCardButton(viewModel = viewModel, icon = icon, text = text, paymentCardNumber = value, context = context)

/** The logout row (LogoutButtonView). */
@Composable
internal fun LogoutButton(icon: ImageVector, text: String, context: Context?) = LogoutButtonView(icon, text, context)
