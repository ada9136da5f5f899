package com.mirotra.customer.core.order.viewModel

/** The application's dependency graph as a Kotlin property (Application.appComponent), as VerifyContactViewModel reads it. */
object AppComponentAccess {
    /**
     * JvmStatic lets Java call the getter without INSTANCE. Each read fetches the graph from
     * Application again.
     */
    @JvmStatic
    val appComponent: com.mirotra.customer.core.common.application.dependencies.AppComponent
        get() = com.mirotra.customer.core.common.application.Application.getAppComponent()
}
