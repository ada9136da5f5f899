/*
 * Labels a 15-step countdown. For elapsed t it returns "label (15 - t)": t = 4 gives "label (11)",
 * t = 15 gives "label (0)", and t = 16 gives the bare label.
 */
package com.mirotra.customer.core.order.fragments

class CountdownLabelFormatter(private val label: String) : Function1<Long, String> {
    fun formatCountdownLabel(t: Long): String {
        val remaining = 15L - t
        val r = if (remaining >= 0L) {
            if (remaining >= 0L) {
                "$label ($remaining)"
            } else {
                label
            }
        } else {
            label
        }
        return r
    }
    override fun invoke(p1: Long): String {
        return formatCountdownLabel(p1)
    }
}
