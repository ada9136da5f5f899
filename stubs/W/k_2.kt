// Stand-in for androidx.compose.runtime.Composer (runtime 1.7.6) under its minified name k_2, with its members under
// the minified names the decompiled Kotlin calls them by (Composer.Companion.Empty is k_2.a.a()).
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE")

package W

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

typealias k_2 = Composer

/** Composer.Companion, whose Empty is read as a(). */
val Composer.Companion.a: Composer.Companion get() = this

/** Composer.Empty: the value of a slot nothing was remembered in. */
fun Composer.Companion.a(): Any = Composer.Empty

fun Composer.q(key: Int): Composer = startRestartGroup(key)
fun Composer.x(): ScopeUpdateScope? = endRestartGroup()
fun Composer.X(key: Int) = startReplaceGroup(key)
fun Composer.L() = endReplaceGroup()
fun Composer.f(): Any? = rememberedValue()
fun Composer.N(value: Any?) = updateRememberedValue(value)
fun Composer.t(): Boolean = skipping
fun Composer.A() = skipToGroupEnd()
fun Composer.I(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.v(): Applier<*>? = applier
fun Composer.s() = startReusableNode()
fun Composer.n(): Boolean = inserting
fun <T> Composer.z(factory: () -> T) = createNode(factory)
fun Composer.K() = useNode()
fun Composer.U() = endNode()
fun <V, T> Composer.B(value: V, block: T.(V) -> Unit) = apply(value, block)
fun Composer.W(value: Any?): Boolean = changed(value)
fun Composer.c(value: Boolean): Boolean = changed(value)
fun Composer.l(value: Any?): Boolean = changedInstance(value)
fun <T> Composer.F(key: CompositionLocal<T>): T = consume(key)
