package com.mirotra.customer.core.common.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The cards' drop shadow (Modifier.customShadow with its defaults) under the name the order history screen uses. */
@Composable
fun Modifier.dropShadow(): Modifier = customShadow()
