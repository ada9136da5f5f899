/*
 * Forwards every top-bar argument, in the same order, to the Java HomeScreenTopBar method together
 * with the caller's composer and changed flags. The function is not itself @Composable, so callers
 * must supply a composer they are already composing with.
 */
package com.mirotra.customer.core.homescreen.view

import androidx.compose.runtime.Composer

/**
 * HomeScreenTopBar as the fragment's top-bar lambda (HomeScreenTopBarContent) calls it, by its Kotlin
 * parameter names and with Kotlin callbacks: hands on, in order, to the bar in HomeScreenTopBar.java with
 * the caller's composer.
 */
fun HomeScreenTopBar(
    title: String?,
    count: Int,
    hasMessages: Boolean,
    isFlag: Boolean,
    onMessagesClick: () -> Unit,
    onActivateAvatarClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onBrandsClick: () -> Unit,
    onBrowseClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    HomeScreenTopBar.HomeScreenTopBar(
        title, count, hasMessages, isFlag, onMessagesClick, onActivateAvatarClick,
        onAvatarClick, onBrandsClick, onBrowseClick, composer, changed
    )
}
