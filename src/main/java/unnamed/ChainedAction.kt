/*
 * Wraps a no-argument action and runs it unchanged whenever invoked.
 */
package unnamed

internal class ChainedAction(
    private val first: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() = first()
}
