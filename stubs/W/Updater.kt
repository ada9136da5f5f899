// Stand-in for androidx.compose.runtime.Updater (runtime 1.7.6): its JVM functions constructor-impl and set-impl
// have names Java cannot call. Decompiled layout code calls them as Updater.a / Updater.b.
package W

import androidx.compose.runtime.Composer

object Updater {
    /** Updater.constructor-impl: the updater of a node is its composer. */
    @JvmStatic
    fun a(composer: Composer): Composer = composer

    /** Updater.set-impl: sets a property of the current node when it is new or the value changed. */
    @JvmStatic
    fun <T, V> b(composer: Composer, value: V, block: Function2<T, V, Unit>) {
        androidx.compose.runtime.Updater<T>(composer).set(value) { block.invoke(this, it) }
    }
}
