/*
 * Presenter that forwards close, loading and scheduling commands to an attached CalsanixView, and
 * does nothing when no view of that type is attached. openCalsanix builds a JSON payload from the
 * join URL and signature, hides the loader, then passes the payload string to the view.
 */
package app.calsanix

import app.calsanix.view.CalsanixView
import app.mvp.BasePresenter
import org.json.JSONObject

class CalsanixPresenter : BasePresenter() {

    fun closeView() {
        getView()?.close()
    }

    override fun getView(): CalsanixView? {
        return if (super.getAttachedView() == null
            || super.getAttachedView() !is CalsanixView) {
            null
        } else {
            super.getAttachedView() as CalsanixView
        }
    }

    /**
     * Show loader
     */
    fun showLoading() {
        getView()?.showLoading()
    }

    fun openCalsanix(joinUrl: String, signature: String) {
        val json = JSONObject()
        json.put("url", joinUrl)

        // An empty signature leaves the payload as {"url": joinUrl} with no utm key, while "abc"
        // adds "utm": {"utmContent": "abc"}.
        if (signature.isNotEmpty()) {
            val utm = JSONObject()
            utm.put("utmContent", signature)
            json.put("utm", utm)
        }

        getView()?.hideLoading()
        getView()?.openCalsanix(json.toString())
    }

    /**
     * Finish active calsanix session.
     */
    fun finishScheduling() {
        getView()?.hideLoading()
        getView()?.finishScheduling()
    }

}
