package com.mirotra.customer.core.common.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Modifier.customShadow for the Kotlin screens: the decompiled ModifierExtensionsKt.customShadow with all its defaults. */
@Composable
fun Modifier.customShadow(): Modifier = ModifierExtensionsKt.customShadow(this, 0L, 0f, 0f, 0f, 0f, currentComposer, 0, 31)
