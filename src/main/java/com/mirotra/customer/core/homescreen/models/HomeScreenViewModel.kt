package com.mirotra.customer.core.homescreen.models

/**
 * The home screen fragment's name for its order and review model, HomeScreenModel (what
 * ReviewLinksViewModelFactory builds).
 */
typealias HomeScreenViewModel = HomeScreenModel
