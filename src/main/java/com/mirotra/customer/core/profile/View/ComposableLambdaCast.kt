package com.mirotra.customer.core.profile.View

/**
 * A composable lambda built on the Java side (ComposableLambdaKt.composableLambdaInstance, held as a raw
 * FunctionN) under the composable function type its Kotlin caller takes. Kotlin's own `as` to a function type
 * checks the arity by the first FunctionN the object implements, which for a ComposableLambda is always
 * Function2, so a cast to a composable type with a receiver fails; this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableLambdaAs(lambda: Any): T = lambda as T
