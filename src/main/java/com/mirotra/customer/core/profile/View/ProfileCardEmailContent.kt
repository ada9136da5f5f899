/*
 * Builds the body of the profile card as a composable function object: a column of name/phone,
 * email, birthday and phone rows separated by dividers. The enclosing Surface receives an instance
 * as its content and calls the no-argument invoke. The two-argument invoke(composer, changed)
 * routes an erased call back to that same body. Nothing is drawn unless the ProfileView has a
 * view. The editable rows appear only when the view model reports an empty store id. The values
 * come from the State holders passed in, and they are read at composition time rather than stored.
 */
package com.mirotra.customer.core.profile.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mirotra.customer.R
import com.mirotra.customer.core.profile.ViewModel.ProfileViewModel
import app.profile2.ProfileVo
import android.view.View
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Keeps only references to the ProfileView, the view model and the State holders; each value is
 * read fresh every time the body composes.
 */
internal class ProfileCardEmailContent(
    private val view: ProfileView,
    private val viewModel: ProfileViewModel,
    private val nameState: State<String?>,
    private val phoneState: State<String?>,
    private val emailState: State<String?>,
    private val customerState: State<ProfileVo?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Uses the same color resource as the Surface that hosts this content, so the column
        // blends with the card.
        val modifier = Modifier
            .background(
                color = colorResource(R.color.color_effect)
            )

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // If the ProfileView has no view, the Column stays empty, and even the phone row is
            // skipped.
            val fragmentView = view.view

            if (fragmentView != null) {
                // When isStoreIdEmpty() is false, the name, email and birthday rows and their
                // three dividers are skipped together, leaving only the phone row.
                if (viewModel.isStoreIdEmpty()) {
                    // Name and phone are joined with one space, and a null part becomes empty. For
                    // example, name "N" and phone "P" give "N P", and a null phone gives "N " with
                    // a trailing space.
                    ProfileEditName(
                        viewModel = viewModel,
                        view = fragmentView,
                        icon = painterResource(R.drawable.ic_user),
                        text = (nameState.value ?: "") + " " + (phoneState.value ?: ""),
                        iconEdit = painterResource(R.drawable.ic_chevron_right)
                    )
                    // This divider is inset by the common_item_padding_middle dimension, while the
                    // later dividers use a fixed 10 dp.
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.common_item_padding_middle),
                            end = dimensionResource(R.dimen.common_item_padding_middle)
                        ),
                        thickness = 1.dp,
                        color = colorResource(R.color.divider_line)
                    )
                    // view.view is read and null-checked a second time before the email row, which
                    // needs a non-null View of its own.
                    val viewX = view.view

                    if (viewX != null) {
                        // A null email shows the email label string instead. A new EmailEditLambda
                        // is created on each composition; it forwards the edited text to
                        // viewModel.updateEmail.
                        EditEmailView(
                            view = viewX,
                            prefixIcon = painterResource(R.drawable.ic_mail_arrow_dollar),
                            text = emailState.value ?: stringResource(R.string.email),
                            prefixIconRight = painterResource(R.drawable.ic_chevron_right),
                            onClick = EmailEditLambda(
                                viewModel = viewModel
                            )
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.padding(
                            start = 10.dp,
                            end = 10.dp
                        ),
                        thickness = 1.dp,
                        color = colorResource(R.color.divider_line)
                    )
                    // The birthday text is empty when either the customer or its
                    // formattedBirthDate is null.
                    ProfileFieldRow(
                        icon = painterResource(R.drawable.ic_cake),
                        text = customerState.value?.formattedBirthDate ?: "",
                        suffixIcon = painterResource(R.drawable.ic_chevron_right),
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
                }
                // The phone is turned into text with toString(), and a null customer or phone
                // gives an empty string. This row sits outside the store-id check, so it is shown
                // whenever the view exists.
                renderItem(
                    icon = painterResource(R.drawable.ic_neutral_phone),
                    text = customerState.value?.phone?.toString() ?: ""
                )
            }
        }
    }

    /** The phone row at the bottom of the card (ProfilePhoneItem). */
    @Composable
    private fun renderItem(icon: Painter, text: String) {
        // Calls profileItemPhone directly, passing the current composer and a changed value of 0.
        ProfilePhoneItem.profileItemPhone(icon, text, currentComposer, 0)
    }

    /**
     * Function2.invoke(composer, changed) as Compose calls this content through its erased type: the
     * Compose compiler gives a class implementing a composable function type only a bridge typed
     * (Composer, int), so the erased one is written here and composes the content with the caller's
     * composer.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Any?, changed: Any?): Any? {
        // Wraps the body in a composable lambda so it can be cast to its two-argument form and run
        // with the caller's composer. The lowest bit of changed is set before the call. composer
        // must be a Composer and changed an Int, otherwise the casts throw ClassCastException.
        val content: @Composable () -> Unit = { this@ProfileCardEmailContent.invoke() }
        (content as Function2<Composer, Int, Unit>).invoke(composer as Composer, (changed as Int) or 1)
        return Unit
    }
}

/** The email row (ProfileEditEmail) under the names the card calls it by; the new email reaches onClick as text. */
@Composable
internal fun EditEmailView(view: View, prefixIcon: Painter, text: String, prefixIconRight: Painter, onClick: (String) -> Unit) =
    ProfileEditEmail(view, prefixIcon, text, prefixIconRight) { email: TextFieldValue -> onClick(email.text) }

/** The birthday row (ProfileFieldRow.ProfileBirthDay) with the card's named arguments. */
@Composable
internal fun ProfileFieldRow(icon: Painter, text: String, suffixIcon: Painter, viewModel: ProfileViewModel) =
    ProfileFieldRow.ProfileBirthDay(icon, text, suffixIcon, viewModel, currentComposer, 0)
