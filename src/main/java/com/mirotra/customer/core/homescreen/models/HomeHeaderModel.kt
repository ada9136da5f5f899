package com.mirotra.customer.core.homescreen.models

/** The home screen's news strip model under the name its screens use. */
typealias HomeHeaderModel = NewsListViewModel
