/*
 * Shows one order screen: after the view is created it wires tap and back handlers, sets the
 * toolbar title and a loading/error state controller, then asks the host activity's presenter to
 * load an order on a computation thread and renders the result on the main thread. An OrderVo
 * result fills an editable list through OrderAdapter once a tenant lookup returns, while a
 * HistoryOrderVo fills a read-only list through HistoryOrderAdapter and decides which action
 * buttons appear. The presenter is never stored; every use fetches it from the activity, and it is
 * null when that activity is not an OrderHost. Later updates come through the public methods the
 * holder fragment calls.
 */
package com.mirotra.customer.core.order.fragments

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotra.customer.R
import com.mirotra.customer.core.base.activities.BaseActivity
import com.mirotra.customer.core.base.activities.BaseNavDrawerActivity
import com.mirotra.customer.core.base.fragments.BaseDialogFragment
import com.mirotra.customer.core.base.fragments.BaseFragment
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.DialogHelper
import com.mirotra.customer.core.common.helpers.CustomerFormatHelper as FormatHelper
import com.mirotra.customer.core.common.helpers.StateViewController as LoadingViewController
import com.mirotra.customer.core.common.helpers.Logger as LogHelper
import com.mirotra.customer.core.common.helpers.ActivityNavigator as NavigationHelper
import com.mirotra.customer.core.common.misc.ClickGuard
import com.mirotra.customer.core.common.network.errors.PosErrorCode as ErrorCode
import com.mirotra.customer.core.common.network.errors.PosErrorContainer
import com.mirotra.customer.core.common.utils.DisplayUtils
import com.mirotra.customer.core.common.utils.RecyclerViewTapListener
import android.text.TextUtils as StringUtils
import com.mirotra.customer.core.order.adapters.FixedFocusLinearLayoutManager
import com.mirotra.customer.core.order.adapters.HistoryOrderAdapter
import com.mirotra.customer.core.order.adapters.OrderAdapter
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.presenters.OrderView as OrderPresenter
import com.mirotra.customer.core.order.vo.HistoryOrderVo
import com.mirotra.customer.core.order.vo.OrderVo
import errors.ErrorMessages as ErrorMessageFactory
import java.math.BigDecimal
import order.OrderHost as OrderPresenterHost
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Displays an order or a history order.
 */

class OrderFragment : BaseFragment(), VerifyContactFragment.Listener {

    /**
     * Built in setupLoadingController during onViewCreated; loadOrder and the error handlers
     * dereference it with !!, so that setup must run before any load.
     */
    var loadingController: LoadingViewController? = null
    /**
     * True from the start of loadOrder until a result or error is handled; while set,
     * refreshHistoryOrder and setupRetryButton do nothing and updateOrderButton keeps the button
     * in its loading look.
     */
    private var isLoading: Boolean = false

    /**
     * Replaced on every setupOrderList result, with the previous adapter's focused position and
     * field copied over; clearOrder sets it to null.
     */
    var orderAdapter: OrderAdapter? = null
    /**
     * Set only by setupHistoryList; addHistoryOrder dereferences it with !!, so it expects a
     * history order to have been loaded first.
     */
    private var historyAdapter: HistoryOrderAdapter? = null

    var recyclerView: RecyclerView? = null
    private var statusView: TextView? = null
    var amountView: TextView? = null
    private var retryButton: Button? = null
    private var overlayView: View? = null
    /**
     * Last requested overlay state, read by showOverlay when the delayed show finally runs.
     */
    private var overlayWanted = false
    private var errorText: TextView? = null
    private var primaryButton: Button? = null      // Receipt / Menu button
    private var secondaryButton: Button? = null    // Close button
    private var payButton: Button? = null          // Cancel button
    /**
     * Starts empty, so the first setButtonLoading call with a button captures that button's
     * current label; it is restored whenever loading ends.
     */
    private var defaultButtonText: CharSequence? = ""

    /**
     * setButtonLoading runs first; only when not loading are the label and enabled flag taken from
     * the order's button state, because the loading look blanks the text and disables the button.
     */
    private fun updateOrderButton(vo: OrderVo, isLoading: Boolean = false) {
        val info = vo.getButtonState()
        setButtonLoading(isLoading)
        if (!isLoading) {
            primaryButton!!.text = info.getButtonLabel(context, vo)
            primaryButton!!.isEnabled = info.isEnabled
        }
    }

    private fun refreshPresenter() {
        val p = getPresenter()!!
        p.refresh()
    }

    /**
     * Runs via recyclerView.post, after pending layout. Points are valid when spent points
     * (truncated to Int) do not exceed the maximum usable, e.g. 150 spent with 200 allowed gives
     * true, 250 gives false.
     */
    private fun applyOrderAfterLayout(orderVo: OrderVo) {
        updateOrderButton(orderVo)
        orderAdapter?.updateOrder(orderVo)
        getPresenter()?.setPointsValid(orderVo.pointsSpent.toInt() <= orderVo.maxPointsUsableForOrder.toInt())
    }

    /**
     * Sets up the toolbar title and paid badge from the activity's intent extras.
     */
    private fun setupToolbarTitle(rootView: View?) {
        // Title comes from the activity intent, not the fragment arguments; the amount view is
        // looked up only in the non-online and no-extras branches.
        getParentHolder()?.refreshToolbar()
        val intent = requireActivity().intent
        val extras = intent.extras
        var title: String? = null

        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "orderViewType" are
            // treated as an online order.
            val isOnlineOrder = extras.getInt("orderViewType") == 0
            title = getString(R.string.title_activity_order)
            // -1 marks a missing number; e.g. 1234 turns the title into the history_order_number
            // string formatted with 1234.
            val orderNumber = extras.getLong("order_number", -1L)
            if (isOnlineOrder) {
                if (historyAdapter != null) {
                    addPaidToolbarBadge(historyAdapter!!.getOrder())
                }
                if (orderNumber != -1L) {
                    title = getString(R.string.history_order_number, orderNumber)
                }
            } else {
                // With a null rootView, as onHiddenChanged passes, this and the no-extras branch
                // set amountView to null.
                amountView = rootView?.findViewById(R.id.order_amount)
            }
            requireActivity().setTitle(title!!)
            return
        }

        requireActivity().setTitle(R.string.title_activity_order)
        amountView = rootView?.findViewById(R.id.order_amount)
    }


    private fun setupBackButton(rootView: View) {
        val backView = rootView.findViewById<View>(R.id.button_back)
        backView?.setOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        hideKeyboardAndClearFocus()
    }

    private fun setupRecyclerView(rootView: View) {
        val list = rootView.findViewById<RecyclerView>(R.id.list_orders)
        if (list != null) {
            // Taps reported on the list only hide the keyboard and drop focus; they do not refresh
            // any data.
            list.addOnItemTouchListener(RecyclerViewTapListener(list) { onRecyclerRefresh() })
        }
    }

    private fun onRecyclerRefresh() {
        hideKeyboardAndClearFocus()
    }

    /**
     * Returns true only when the repository finds an order with a non-null orderId for this
     * number; it resets the current order before navigating. A null or empty number returns false
     * with no lookup.
     */
    private fun openOrderIfExists(orderNumber: String?): Boolean {
        if (StringUtils.isEmpty(orderNumber)) return false
        val orderId = Application.getInstance().getOrderRepository().findOrderByNumber(orderNumber, true)
        if (orderId?.orderId != null) {
            Application.getInstance().getOrderRepository().resetCurrentOrder()
            NavigationHelper.openOrder(requireActivity(), orderId.orderId, orderNumber, null as String?)
            return true
        }
        return false
    }

    private fun onOrderMenuClick(view: View) {
        showOrderMenu(view)
    }

    /**
     * Adds a 'Paid' badge in toolbar if the order has been paid.
     */
    private fun addPaidToolbarBadge(vo: HistoryOrderVo) {
        // The badge is added only for PAID orders, with 24 dp of horizontal padding on each side
        // converted to pixels.
        if (vo.paymentStatus == OrderDto.PaymentStatus.PAID) {
            val badge = TextView(context)
            badge.setTextAppearance(context, R.style.ToolbarChipText)
            badge.setText(R.string.order_paid)
            badge.setPadding(DisplayUtils.dpToPx(context, 24).toInt(), 0, DisplayUtils.dpToPx(context, 24).toInt(), 0)
            (activity as BaseActivity?)!!.addToolbarButton(badge)
        }
    }

    /**
     * Null whenever the fragment is detached or its activity does not implement OrderHost, so
     * callers using !! require an attached OrderHost activity.
     */
    private fun getPresenter(): OrderPresenter? {
        val activity = activity
        return if (activity is OrderPresenterHost) {
            activity.getOrderPresenter()
        } else null
    }

    /**
     * Hides the soft keyboard with the focused view's window token, or the root view's when
     * nothing has focus, then releases focus inside the list and finally notifies the presenter
     * after a short delay.
     */
    private fun hideKeyboardAndClearFocus() {
        val view = view
        val currentFocused = view?.findFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (currentFocused != null) {
            imm.hideSoftInputFromWindow(currentFocused.windowToken, 0)
        } else {
            imm.hideSoftInputFromWindow(getView()?.windowToken, 0)
        }

        // RecyclerView interactions

        val adapter = orderAdapter
        val list = recyclerView
        if (adapter != null && list != null) {
            // The holder at the focused position may be an input, editable or field holder; each
            // check runs its own release call, and a holder that is none of these is left alone.
            val holder = list.findViewHolderForAdapterPosition(adapter.getFocusedPosition())
            if (holder is OrderAdapter.InputViewHolder) {
                holder.clearInputFocus()
            }
        }
        if (adapter != null && list != null) {
            val holder = list.findViewHolderForAdapterPosition(adapter.getFocusedPosition())
            if (holder is OrderAdapter.EditableViewHolder) {
                holder.finishEditing()
            }
        }
        if (adapter != null && list != null) {
            val holder = list.findViewHolderForAdapterPosition(adapter.getFocusedPosition())
            if (holder is OrderAdapter.FieldViewHolder) {
                holder.releaseFocus()
            }
        }

        currentFocused?.clearFocus()

        // Cleared only after the holder calls above, since they look the holder up by this
        // position.
        adapter?.clearFocusedPosition()

        val activity = activity
        val fm = activity?.supportFragmentManager
        // The activity's fragment in order_navigation_container must be a visible
        // OrderHolderFragment whose own child in that container is this fragment; otherwise the
        // presenter is not told and only a debug line is logged.
        val parentHolder = fm?.findFragmentById(R.id.order_navigation_container)
        if (parentHolder is OrderHolderFragment) {
            if (parentHolder.isVisible) {
                val currentTabFragment =
                    parentHolder.childFragmentManager.findFragmentById(R.id.order_navigation_container)
                if (currentTabFragment === this) {
                    // Presenter callbacks wait HIDE_DELAY_MS (100 ms) after the keyboard hide is
                    // requested.
                    Handler(Looper.getMainLooper()).postDelayed({ restoreFocusState(this) }, HIDE_DELAY_MS)
                } else {
                    LogHelper.debug(
                        TAG,
                        "hideKeyboardAndClearFocus: Skipped presenter calls because OrderFragment is not active child, found: " +
                                (if (currentTabFragment != null) currentTabFragment.javaClass.simpleName else null)
                    )
                }
            } else {
                LogHelper.debug(
                    TAG,
                    "hideKeyboardAndClearFocus: Skipped presenter calls because current fragment is not OrderHolderFragment, found: " +
                            parentHolder.javaClass.simpleName
                )
            }
        } else {
            LogHelper.debug(
                TAG,
                "hideKeyboardAndClearFocus: Skipped presenter calls because current fragment is not OrderHolderFragment, found: " +
                        (if (parentHolder != null) parentHolder.javaClass.simpleName else null)
            )
        }
    }

    /**
     * Runs 100 ms later, so it re-checks that the fragment is still added with an activity; then
     * it reports keyboard hidden before focus cleared.
     */
    private fun restoreFocusState(fragment: OrderFragment) {
        if (fragment.activity != null && !fragment.isDetached && fragment.isAdded) {
            fragment.getPresenter()?.onKeyboardHidden(true)
            fragment.getPresenter()?.onFocusCleared(true)
        } else {
            LogHelper.warn(
                TAG,
                "hideKeyboardAndClearFocus: Skipped presenter calls because fragment is detached or activity is null"
            )
        }
    }

    private fun trackOrderDetails() {
        Analytics.trackScreen("mirotra.customer.order.details")
        setupActionBar()
    }

    private fun setupLoadingController(view: View) {
        setupToolbarTitle(view)
        // Loading, error, error text and progress views come from this layout and switch with fade
        // in and fade out animations.
        loadingController =
            LoadingViewController.Builder()
                .loadingView(view.findViewById(R.id.loading_view))
                .contentView(view.findViewById(R.id.button_back))
                .errorView(view.findViewById(R.id.error_view))
                .errorTextView(view.findViewById(R.id.error_text))
                .progressView(view.findViewById(R.id.progress_view))
                .inAnimation(R.anim.fade_in)
                .outAnimation(R.anim.fade_out)
                .build()
    }

    /**
     * Loads the order and renders it according to its type.
     */
    private fun loadOrder() {
        // isMapReady is checked again inside the success callback, because the view may be gone by
        // the time the load finishes.
        if (!isMapReady()) {
            LogHelper.logException(Exception("view load order called without view"))
            return
        }

        if (Application.getInstance().getAccountManager().isLoggedIn()) {
            getPresenter()?.refreshAccount()
        }

        val args = arguments
        // "" without arguments; with arguments but no "store_id" key, getString yields null.
        // handleLoadError later tries to open an order by this value.
        val storeId = if (args != null) args.getString("store_id") else ""
        isLoading = true
        loadingController!!.showLoading()

        // Work runs on the computation scheduler and results are observed on the main thread, so
        // the render code can touch views.
        val load = getPresenter()!!.loadOrder()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())

        addSubscription(load.subscribe({ order ->
            if (!isMapReady()) return@subscribe

            isLoading = false

            // Results of any other type match no branch and change no view.
            when (order) {
                is OrderVo -> {
                    setupOrderList(order)
                }

                is HistoryOrderVo -> {
                    setupHistoryList(order)
                }
            }
        }, { error ->
            if (getPresenter() == null) return@subscribe
            handleLoadError(this, storeId, error)
        }))
    }

    /**
     * Handles order load errors, including specific cases like out-of-zone or invalid order status.
     */
    private fun handleLoadError(fragment: OrderFragment, storeId: String?, error: Throwable) {
        // Delivery minimum and out-of-zone errors trigger a second, local load from the error's
        // details, handed to OrderSelectionHandler; its failures go to handleLocalLoadError. The
        // status check below still runs afterwards.
        fragment.isLoading = false
        val isPosError = error is PosErrorContainer
        if (isPosError && (error as PosErrorContainer).hasErrorCode(ErrorCode.MIN_DELIVERY_AMOUNT)
            || isPosError && (error as PosErrorContainer).hasErrorCode(ErrorCode.ADDRESS_NOT_IN_DELIVERY_ZONE)
        ) {
            val load = fragment.getPresenter()!!.loadLocalOrder((error as PosErrorContainer).getError().getDetails())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

            val onOrderSelected = OrderSelectionHandler(fragment)
            load.subscribe({ order ->
                onOrderSelected(order)
            }, { localError ->
                fragment.handleLocalLoadError(fragment, localError)
            })
        }

        // For an invalid order status it first tries to open an existing order by the store id;
        // the error view appears only when no such order is found.
        if (isPosError && (error as PosErrorContainer).hasErrorCode(ErrorCode.INVALID_ORDER_STATUS)) {
            if (!fragment.openOrderIfExists(storeId)) {
                fragment.loadingController!!.showError()
                fragment.errorText!!.text = ErrorMessageFactory.create(error, fragment).getText()
            }
        } else {
            // Every other error shows the error state with a message from ErrorMessageFactory,
            // using safe calls in case the views are not bound.
            fragment.loadingController
                ?.showError()
            fragment.errorText
                ?.text = ErrorMessageFactory.create(error, fragment).getText()
        }
    }

    private fun handleLocalLoadError(fragment: OrderFragment, localError: Throwable) {
        fragment.loadingController!!.showError()
        fragment.errorText!!.text = "Failed to load local order: ${localError.message}"
    }

    private fun loadOrderOnStart() {
        loadOrder()
    }

    private fun confirmCancelOrder() {
        // The confirm dialog has an empty message; its callback leads to onCancelConfirmed, which
        // asks the presenter to cancel the order.
        DialogHelper.showConfirmDialog(context, getString(R.string.order_cancel_title), "", { dialog, which -> onCancelConfirmed(this, dialog, which) })
    }

    private fun onCancelConfirmed(fragment: OrderFragment, di: DialogInterface, i: Int) {
        fragment.getPresenter()!!.cancelOrder()
    }

    private fun showOrderMenu(view: View) {
        // Puts a ClickGuard listener on the clicked view that re-enters this method, so later taps
        // on that view go through ClickGuard, then asks the presenter to place the order.
        ClickGuard.setOnClickListener(view, { v -> onMenuCallback(this, v) })
        getPresenter()!!.placeOrder()
    }

    private fun onMenuCallback(fragment: OrderFragment, view: View) {
        fragment.showOrderMenu(view)
    }

    private fun onRetryClick(fragment: OrderFragment, view: View) {
        fragment.getPresenter()!!.retryLoading()
    }

    private fun showHistoryOrder(historyOrder: HistoryOrderVo) {
        getPresenter()!!.onCloseOrder(historyOrder)
    }

    private fun onNavigateClick(view: View) {
        refreshPresenter()
    }

    private fun setupHistoryList(vo: HistoryOrderVo) {
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        val layout = LinearLayoutManager(activity)
        layout.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layout
        historyAdapter = HistoryOrderAdapter(vo, context, getPresenter())
        recyclerView!!.adapter = historyAdapter

        // Primary button: the menu action when the store's online menu is enabled, the order can
        // open the menu and the presenter has not opened it yet; otherwise the receipt action if
        // there is a receipt; otherwise hidden.
        when {

            vo.store.isOnlineMenuEnabled() && vo.canOpenMenu() && !getPresenter()!!.isOrderMenuOpened() -> {
                primaryButton!!.setText(R.string.orderscreen_order_menu_action)
                primaryButton!!.setOnClickListener { v -> onMenuButtonClick(this, v) }
            }

            vo.hasReceipt() -> {
                primaryButton!!.setText(R.string.orderscreen_receipt_action)
                primaryButton!!.setOnClickListener { v -> onReceiptClick(this, v) }
            }

            else -> {
                primaryButton!!.visibility = View.GONE
            }
        }

        // Cancelling is offered only for NEW orders that are still UNPAID; payButton then acts as
        // the cancel button and the secondary button is hidden.
        val canCancel =
            vo.orderStatus == OrderDto.OrderStatuses.NEW &&
                    vo.paymentStatus == OrderDto.PaymentStatus.UNPAID

        if (canCancel) {
            secondaryButton!!.visibility = View.GONE
            payButton!!.visibility = View.VISIBLE
            payButton!!.setOnClickListener { v -> onCancelClick(this, v) }
        } else {
            payButton!!.visibility = View.GONE
        }

        // CLOSED and VOID orders get a visible close button that passes this history order to the
        // presenter's onCloseOrder.
        if (vo.orderStatus == OrderDto.OrderStatuses.CLOSED ||
            vo.orderStatus == OrderDto.OrderStatuses.VOID
        ) {
            secondaryButton!!.setText(R.string.orderscreen_close_action)
            secondaryButton!!.setOnClickListener { v ->
                onCloseClick(
                    this,
                    vo,
                    v
                )
            }
            secondaryButton!!.visibility = View.VISIBLE
        }

        addPaidToolbarBadge(vo)

        loadingController!!.showContent()
    }

    private fun setupOrderList(c: OrderVo) {
        // A null or empty item list notifies the presenter, but rendering still continues below.
        if (c.orderItems != null && c.orderItems.isEmpty()) {
            getPresenter()!!.onOrderEmpty()
        } else if (c.orderItems == null) {
            getPresenter()!!.onOrderEmpty()
        }

        recyclerView!!.setHasFixedSize(true)
        // Lets rows such as input fields take focus before the list itself, and the list never
        // takes focus.
        recyclerView?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        recyclerView?.isFocusable = false

        val animator = DefaultItemAnimator()
        // Without change animations, updated rows are rebound in place instead of being
        // cross-faded.
        animator.supportsChangeAnimations = false
        recyclerView!!.itemAnimator = animator

        val layoutManager = FixedFocusLinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView!!.layoutManager = layoutManager


        // The rest of the rendering waits for the tenant lookup; a null tenant passes a null terms
        // agreement type to the adapter.
        val getTenantFullDisposable = Application.getInstance().getAccountManager().getTenant(true)
        addSubscription(getTenantFullDisposable.subscribe({ tenant ->
            val type = tenant?.getTermsAgreementType()
            val previousAdapter = orderAdapter
            orderAdapter = OrderAdapter(c, requireActivity(), getPresenter(), type)
            // Copying focus from the old adapter keeps the field being edited focused when the
            // order is rendered again.
            if (previousAdapter != null) {
                orderAdapter?.setFocusedPosition(previousAdapter.getFocusedPosition())
                orderAdapter?.setFocusedField(previousAdapter.getFocusedField())
            }

            recyclerView!!.adapter = orderAdapter
            recyclerView!!.adapter = orderAdapter

            recyclerView?.addOnScrollListener(RecyclerScrollListener(this))
            // By this point loadOrder has already cleared isLoading, so the button normally gets
            // its order-based label and enabled state.
            updateOrderButton(c, isLoading)

            primaryButton!!.setOnClickListener { v -> onOrderMenuClick(v) }
            payButton!!.visibility = View.GONE
            secondaryButton!!.visibility = View.GONE

            if (amountView != null) {
                // A null order amount is shown as zero, formatted for the order's store.
                amountView!!.text =
                    resources.getString(R.string.order_amount, FormatHelper.formatPrice(c.amount ?: BigDecimal.ZERO, c.store))
            }
            loadingController!!.showContent()
        }))
    }

    private fun onMenuButtonClick(fragment: OrderFragment, view: View) {
        fragment.showOrderMenu(view)
    }

    private fun onCancelClick(fragment: OrderFragment, view: View) {
        fragment.confirmCancelOrder()
    }

    private fun onReceiptClick(fragment: OrderFragment, view: View) {
        fragment.getPresenter()!!.showReceipt(true)
    }

    private fun onCloseClick(fragment: OrderFragment, order: HistoryOrderVo, view: View) {
        fragment.showHistoryOrder(order)
    }

    /**
     * Passes the history order to the history adapter unless the order is still loading.
     */
    fun refreshHistoryOrder(vo: HistoryOrderVo?) {
        if (!isLoading) {
            if (historyAdapter != null) {
                historyAdapter!!.setOrder(vo)
            }
        }
    }

    /**
     * Passes the history order to the history adapter.
     */
    fun addHistoryOrder(vo: HistoryOrderVo?) {
        historyAdapter!!.setOrder(vo)
    }

    /**
     * Does nothing when the fragment has no view. Example: with label "Pay", true blanks the text,
     * shows the progress bar and disables the button; false restores "Pay" and hides the bar.
     */
    fun setButtonLoading(isLoading: Boolean) {
        val rootView = view ?: return
        val button = rootView.findViewById<Button>(R.id.btn_order)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.pb_order_action)

        if (button != null && defaultButtonText.isNullOrEmpty()) {
            defaultButtonText = button.text
        }

        button?.text = if (isLoading) "" else defaultButtonText
        progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        button?.isEnabled = !isLoading
    }

    fun onItemsUpdated(value: Boolean) {
    }

    fun showVerifyContactDialog() {
        // The tag here is the one onActivityResult looks up to forward results to this dialog.
        val dialog = VerifyContactFragment.newInstance(false, true)
        dialog.show(childFragmentManager, "VerifyContactFragment")
        registerDialog(dialog)
    }

    private fun getParentHolder(): OrderHolderFragment? {
        // Null when there is no parent fragment; a parent of any other type makes the cast throw.
        return parentFragment as OrderHolderFragment?
    }

    // ----- Verify dialogs callbacks
    override fun onVerifyResult(dialog: VerifyContactFragment, isSuccess: Boolean) {
        // Ignored without a presenter; a successful verification retries placing the order, a
        // failed one reports cancellation.
        val presenter = getPresenter() ?: return
        if (isSuccess) {
            presenter.placeOrder()
        } else {
            presenter.onVerificationCancelled()
        }
    }

    override fun getLogTag(): String = TAG

    fun showOrder(orderVo: OrderVo) {
        // Button and adapter updates are posted until after layout, while the amount text is set
        // at once; requireView throws if the view is gone.
        recyclerView?.post { applyOrderAfterLayout(orderVo) }
        val view = requireView()
        val amount = view.findViewById<TextView>(R.id.order_amount)
        this.amountView = amount
        amountView?.text = getResources().getString(
            R.string.order_amount,
            FormatHelper.formatPrice(orderVo.amount ?: BigDecimal.ZERO, orderVo.store)
        )
    }

    override fun onViewReady(view: View) {
        // The refresh view asks the presenter to refresh instead of reloading through loadOrder.
        setClickListener(R.id.refresh) { onNavigateClick(it) }

        val rv = findView(R.id.list_orders) as RecyclerView?
        recyclerView = rv

        primaryButton = findView(R.id.btn_order) as Button?
        secondaryButton = findView(R.id.btn_order_secondary) as Button?
        payButton = findView(R.id.btn_pay) as Button?

        statusView = findView(R.id.error_text) as TextView?
        errorText = findView(2131362165) as TextView?
        retryButton = findView(R.id.btn_retry) as Button?
        overlayView = findView(R.id.hide_overlay_view)
    }

    fun setAmountVisible(visible: Boolean) {
        if (visible) {
            amountView?.visibility = View.VISIBLE
        } else {
            amountView?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 4000 with RESULT_OK is passed on to the verify dialog found by its
        // tag; all results still reach super first.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK) {
            val child = childFragmentManager.findFragmentByTag("VerifyContactFragment")
            child?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // On becoming visible again the action bar and title are reapplied, with no root view to
        // search.
        if (!hidden) {
            setupActionBar()
            setupToolbarTitle(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLoadingController must come before loadOrderOnStart, because loadOrder calls the
        // controller with !!; it also sets the toolbar title.
        setupRecyclerView(view)
        setupBackButton(view)
        trackOrderDetails()
        setupLoadingController(view)
        loadOrderOnStart()
    }

    fun setOverlayVisible(show: Boolean) {
        if (!show) {
            // Hiding is immediate and also cancels the effect of any show still waiting out its
            // 300 ms delay.
            overlayWanted = false
            val overlay = overlayView ?: return
            overlay.visibility = View.GONE
        } else {
            // The overlay appears after 300 ms, while hiding is immediate; a hide issued inside
            // that window leaves the delayed show with nothing to do.
            overlayWanted = true
            Handler(Looper.getMainLooper())
                .postDelayed({ showOverlay(this) }, 300)
        }
    }

    fun setupRetryButton() {
        // Retry UI appears only when no load is in progress; its button asks the presenter to
        // retry.
        if (!isLoading) {
            loadingController!!.showRetry()
            retryButton!!.setOnClickListener { v -> onRetryClick(this, v) }
        }
    }

    private fun showOverlay(fragment: OrderFragment) {
        // Runs 300 ms after setOverlayVisible(true) and does nothing if a hide came in meanwhile
        // or no overlay view is bound.
        if (!fragment.overlayWanted) return
        val overlay = fragment.overlayView ?: return
        overlay.visibility = View.VISIBLE
    }

    // ----- The holder's calls (OrderHolderFragment forwards the presenter's order to the list)

    fun updateOrder(orderVo: OrderVo) {
        // updateOrder and renderOrder both go through showOrder.
        showOrder(orderVo)
    }

    fun renderOrder(orderVo: OrderVo) {
        showOrder(orderVo)
    }

    fun updateOrderDetails(vo: HistoryOrderVo?) {
        refreshHistoryOrder(vo)
    }

    /**
     * A full reload, which also refreshes the account when logged in and shows the loading state
     * again.
     */
    fun refreshOrder() {
        loadOrder()
    }

    fun setOrderEnabled(enabled: Boolean) {
        primaryButton?.isEnabled = enabled
    }

    /**
     * Busy state is shown only through the overlay, after its 300 ms delay.
     */
    fun setOrderBusy(busy: Boolean) {
        setOverlayVisible(busy)
    }

    /** Drops the shown order's rows until the next load. */
    fun clearOrder() {
        // Because no previous adapter remains, the next setupOrderList starts without carried-over
        // focus.
        orderAdapter = null
        recyclerView?.adapter = null
    }

    private fun setupActionBar() {
        (activity as? BaseNavDrawerActivity)?.resetActionBar()
    }

    private fun registerDialog(dialog: BaseDialogFragment) {
        setDialogFragment(dialog)
    }

    private fun setClickListener(viewId: Int, listener: (View) -> Unit) {
        setClickListenerById(viewId) { listener(it) }
    }

    companion object Companion {

        /**
         * Delay between hiding the keyboard and telling the presenter that the keyboard is hidden
         * and focus is cleared.
         */
        private const val HIDE_DELAY_MS = 100L
        const val TAG: String = "OrderFragment"

        @JvmStatic
        fun newStoreFragment(storeId: String?, isOrderMenu: Boolean): Fragment {
            val fragment: Fragment = OrderFragment()
            val args = Bundle()
            if (isOrderMenu) args.putInt("layoutIdArg", R.layout.fragment_order)
            else args.putInt("layoutIdArg", R.layout.fragment_order_list)
            args.putString("store_id", storeId)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(isOrderMenu: Boolean): Fragment = newFragment(isOrderMenu)

        @JvmStatic
        fun newFragment(isOrderMenu: Boolean): Fragment {
            val fragment: Fragment = OrderFragment()
            val args = Bundle()
            if (isOrderMenu) args.putInt("layoutIdArg", R.layout.fragment_order)
            else args.putInt("layoutIdArg", R.layout.fragment_order_list)
            fragment.arguments = args
            return fragment
        }

    }
}
