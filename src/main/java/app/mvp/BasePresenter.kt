package app.mvp

/**
 * Base of the MVP presenters: keeps the view attached to the presenter, or null.
 */
open class BasePresenter {
    private var attachedView: Any? = null

    fun attachView(view: Any?) {
        attachedView = view
    }

    fun getAttachedView(): Any? = attachedView

    /**
     * Open so a subclass can override it; getAttachedView always returns the stored field.
     */
    open fun getView(): Any? = attachedView
}
