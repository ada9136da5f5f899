package com.mirotra.customer.core.common.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The cards' drop shadow (Modifier.customShadow with its defaults) under the name the home screen's promo row uses. */
@Composable
fun Modifier.decorated(): Modifier = customShadow()
