package app.calsanix.view

/**
 * Screen driven by CalsanixPresenter: a loader and the scheduling session opened from a JSON payload.
 */
interface CalsanixView {
    fun close()
    fun showLoading()
    fun hideLoading()
    /**
     * The view opens the scheduling session from the JSON payload it is given.
     */
    fun openCalsanix(json: String)
    fun finishScheduling()
}
