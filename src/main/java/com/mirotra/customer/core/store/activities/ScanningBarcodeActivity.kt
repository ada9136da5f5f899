/*
 * Runs a continuous camera barcode scanner that adds one unit of each recognised product to the
 * cart of the current store. onCreate resolves the store ID, loads the store, and wires the
 * scanner, buttons and camera permission. Each accepted scan goes through lookupMenuItem and then
 * showMenuItem into the StoreCartViewModel. The view model's observed order comes back through
 * renderOrder, which rebuilds the list. scannedItems and previousItems together decide which rows
 * are marked as new, and lookupInProgress and lastScanTime throttle how often scans are accepted.
 */
package com.mirotra.customer.core.store.activities

import android.Manifest
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.MenuModel
import app.order.StoreCartViewModel
import app.ui.binding.ScannerScreenBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.mirotra.customer.R
import com.mirotra.customer.core.base.activities.BaseActivity
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.helpers.AnimationHelper
import com.mirotra.customer.core.common.helpers.DialogHelper
import com.mirotra.customer.core.common.helpers.Logger
import com.mirotra.customer.core.common.utils.StringResources
import com.mirotra.customer.core.common.utils.UiUtils
import com.mirotra.customer.core.order.network.dtos.OrderDto
import com.mirotra.customer.core.order.network.dtos.OrderItem
import com.mirotra.customer.core.store.adapters.ScanningBarcodeAdapter
import com.mirotra.customer.core.store.network.dtos.MenuItemDto
import com.mirotra.customer.core.store.network.dtos.StoreFullDto
import com.mirotra.customer.core.store.vo.MenuItemVo
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanningBarcodeActivity : BaseActivity() {
    /**
     * Tracks the torch state that toggleTorch flips; the scanner view is not queried for it.
     */
    private var torchOn: Boolean = false
    /**
     * Holds the text of the last scan accepted by the throttle in barcodeCallback.
     */
    private var scanText: String? = null
    private val context: Context = this
    private var storeId: String? = null
    private var deviceId: String? = null

    /**
     * SystemClock.elapsedRealtime value of the last accepted scan, in milliseconds; 0 lets the
     * first scan through.
     */
    private var lastScanTime = 0L

    private var binding: ScannerScreenBinding? = null
    /**
     * Set only at the end of onCreate; the store subscription checks it before rendering.
     */
    private var ready = false
    /**
     * Makes adjustScannerHeight resize the scroll area at most once per activity instance.
     */
    private var layoutAdjusted = false
    /**
     * Current order lines from the last rendered order; replaced, not merged, on each render.
     */
    private var scannedItems: ArrayList<OrderItem> = ArrayList()
    /**
     * Snapshot of scannedItems taken before a change, used by renderOrder to tell existing rows
     * from new ones.
     */
    private val previousItems = ArrayList<OrderItem>()
    /**
     * True while a UPC lookup is running, so further decodes are dropped instead of starting
     * overlapping lookups.
     */
    private var lookupInProgress = false

    /**
     * Created only once the store has loaded, so calls on it stay null-safe until then.
     */
    private var scanSession: StoreCartViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScannerScreenBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        val extras = intent.extras
        // A missing store ID extra falls back to the default store below; the device ID is passed
        // through as it is, possibly null.
        storeId = extras?.getString("extra_store_id", null)
        deviceId = extras?.getString("extra_vd_id", null)

        if (storeId == null) {
            val storeSettings = Application.getAppComponent().getStoreSettings()
            if (storeSettings.hasDefaultStore()) {
                storeId = storeSettings.getDefaultStoreId()
            }
        }

        if (storeId != null) {
            Application.getAppComponent().getStoreRepository().getStoreFullById(storeId, true)
                .subscribe({ store: StoreFullDto? ->
                    if (store != null) {
                        if (ready) {
                            renderStore(store)
                            startScanSession(store, deviceId)
                        } else {
                            Logger.error("Error get id store")
                            DialogHelper.showMessage(context, context.getString(R.string.err_server_error))
                        }
                    }
                }, {
                    Logger.error("Error get id store")
                    DialogHelper.showMessage(context, context.getString(R.string.err_server_error))
                })
        } else {
            DialogHelper.showMessage(context, context.getString(R.string.err_server_error))
        }

        // Only one-dimensional product and retail formats are decoded, so a 2D code such as QR
        // never reaches the callback.
        val possibleMonoVisionFormats = listOf(
            BarcodeFormat.CODABAR,
            BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39,
            BarcodeFormat.ITF,
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E,
            BarcodeFormat.UPC_EAN_EXTENSION
        )

        binding!!.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(possibleMonoVisionFormats)
        binding!!.barcodeView.initializeFromIntent(intent)
        binding!!.barcodeView.decodeContinuous(barcodeCallback)
        binding!!.barcodeView.setStatusText(null)

        val cameraSettings = binding!!.barcodeView.barcodeView.cameraSettings
        // Continuous focus keeps moving barcodes sharp without a tap-to-focus step.
        cameraSettings.isContinuousFocusEnabled = true
        cameraSettings.focusMode = CameraSettings.FocusMode.CONTINUOUS

        binding!!.firstButton.text = getString(R.string.to_the_checkout)
        binding!!.secondButton.text = getString(R.string.continue_shopping)
        binding!!.thirdButton.setOnClickListener {
            // Opens the order screen for this store and device, expecting a result back.
            ActivityNavigator.startOrderForResult(this, null, storeId, false, deviceId, false)
        }
        binding!!.firstButton.setOnClickListener {
            // The scanner closes before the store menu opens, so going back does not return here.
            finish()
            ActivityNavigator.openStoreMenuFromScanner(this, storeId, "", deviceId);
        }
        binding!!.secondButton.setOnClickListener {
            this.finish()
            ActivityNavigator.openMainClearTop(context)
        }

        // Activity result launchers must be registered during onCreate, before the activity is
        // started, so this cannot move into a click handler.
        val requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (!isGranted) {
                    DialogHelper.showMessage(context, getString(R.string.permission_request_message))
                    AnimationHelper.animateText(binding!!.statusText, R.anim.scanner_error, R.string.permission_request_message)
                }
            }

        binding!!.scanFab.setOnClickListener {
            toggleTorch()
        }
        // The torch button starts grey, matching the colour that toggleTorch applies in both
        // states.
        binding!!.scanFab.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_IN);

        ready = true

        refreshView()
        // The camera permission is requested last, after all views and listeners are set up.
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // While a lookup runs, every decode is dropped, not queued.
            if (lookupInProgress) return
            val scanText = result.text

            // Accepts a scan only if at least 3000 ms have passed since the last accepted one. For
            // example, scans at 10000 and 12500 ms keep only the first; one at 13000 ms is
            // accepted.
            if (scanText != null && SystemClock.elapsedRealtime() - lastScanTime >= 3000) {
                lastScanTime = SystemClock.elapsedRealtime()
                this@ScanningBarcodeActivity.scanText = scanText

                if (storeId != null) {
                    // Passes the local scanText, not the field, so the lookup uses exactly this
                    // decode.
                    lookupMenuItem(storeId!!, scanText)
                } else {
                    DialogHelper.showMessage(context, getString(R.string.err_server_error))
                }
                return
            }
            Logger.debug("More than 3 sec between scan item")
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }

    /**
     * Shows progress, looks the barcode up as a UPC in the store menu, and adds one unit if it is
     * found. Both the success and error paths clear lookupInProgress and hide the progress bar, so
     * scanning resumes either way.
     */
    private fun lookupMenuItem(storeId: String, barcode: String) {
        if (TextUtils.isEmpty(storeId)) {
            return
        }

        binding!!.progressBar.visibility = View.VISIBLE
        AnimationHelper.animateText(binding!!.statusText, R.anim.alpha_30, R.string.scanning_status)
        binding!!.statusText.gravity = Gravity.START

        // Set after the UI change and before the request, so the callback rejects decodes for the
        // whole lookup.
        lookupInProgress = true

        MenuModel.getInstance().findMenuItemByUpc(storeId, barcode)
            .subscribe({ menuItem: MenuItemDto? ->
                binding!!.statusText.gravity = Gravity.CENTER
                if (menuItem != null) {
                    val orderItem = MenuItemVo(menuItem)
                    // One scan adds a single unit. The menu item's own quantity is not used, since
                    // one scan would then add that many
                    // units instead of always one.
                    val quantity = BigDecimal.ONE
                    showMenuItem(orderItem, quantity)
                } else {
                    //Scanned item does not exist in the store
                    AnimationHelper.animateText(binding!!.statusText, R.anim.left_right, R.string.scanning_error_not_found)
                }
                // A null result from the lookup shows a not-found message but still ends the
                // lookup normally.
                lookupInProgress = false
                binding!!.progressBar.visibility = View.GONE
            }, {
                AnimationHelper.animateText(binding!!.statusText, R.anim.left_right, R.string.err_generic_message)
                binding!!.statusText.gravity = Gravity.CENTER
                binding!!.progressBar.visibility = View.GONE
                lookupInProgress = false
                Logger.exception(it)
            })
    }

    /**
     * Snapshots scannedItems before adding, so the render that follows can mark the lines that are
     * absent from the snapshot as new.
     */
    private fun showMenuItem(vo: MenuItemVo, buyQuantity: BigDecimal) {
        previousItems.clear()
        previousItems.addAll(scannedItems)

        // Adding is skipped silently if the store has not loaded and no session exists yet.
        scanSession?.addItem(vo, buyQuantity)
        AnimationHelper.animateText(binding!!.statusText, R.anim.alpha_30, R.string.mess_item_added)
    }

    private fun renderStore(store: StoreFullDto) {
        // Without a store name, the info card is hidden and gets no click handler.
        if (store.name != null) {
            binding!!.countText.text = store.name
            val screenName = this
            binding!!.infoCard.setOnClickListener {
                ActivityNavigator.openStoreInfo(screenName, storeId, store.tenant.name, false)
            }
        } else {
            binding!!.infoCard.visibility = View.GONE
        }
    }

    /**
     * Re-renders the list each time the session's order data changes, for as long as this
     * activity's lifecycle is active.
     */
    private fun startScanSession(store: StoreFullDto, deviceId: String?) {
        scanSession = StoreCartViewModel(store, deviceId)
        scanSession!!.items?.observe(this@ScanningBarcodeActivity) { order ->
            renderOrder(order as OrderDto?)
        }
    }

    override fun getScreenName(): String? {
        return TAG
    }

    override fun createInitialFragment(): Fragment? {
        return null
    }

    /**
     * Clears both lists, so no row is treated as previously seen after an empty order.
     */
    private fun clearItems() {
        binding?.recyclerView?.removeAllViews()
        scannedItems.clear()
        previousItems.clear()
    }

    /**
     * A null order clears the screen. Otherwise each line gets a flag: true if it is not equal, by
     * OrderItem equality, to any line in previousItems. For example, with previous items [A, B]
     * and an order of [A, B, C], the flags are {0: false, 1: false, 2: true}.
     */
    private fun renderOrder(order: OrderDto?) {
        if (order == null) {
            clearItems()
            refreshView()
        } else {
            val addOrderItem = LinkedHashMap<Int, Boolean>()
            // The cast requires orderItems to be an ArrayList at runtime; the same list is shared
            // with the adapter, not copied.
            scannedItems = order.orderItems as ArrayList<OrderItem>
            var itemIndex = 0
            for (item in scannedItems!!) {
                addOrderItem.put(itemIndex, true)
                var existInPrevious = false
                for (prevItem in previousItems!!) {
                    if (item == prevItem) {
                        existInPrevious = true
                        break
                    }
                }
                if (existInPrevious) {
                    addOrderItem.put(itemIndex, false)
                }
                itemIndex++
            }

            // A new adapter and a new layout manager are created on every order update, not
            // reused.
            binding!!.recyclerView.adapter =
                ScanningBarcodeAdapter(this, scannedItems!!, order.store!!, scanSession!!, addOrderItem)
            val linger = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Reverse layout flips the visual order of the order lines in the list.
            linger.reverseLayout = true
            linger.stackFromEnd = true
            binding!!.recyclerView.layoutManager = linger

            refreshView()
            adjustScannerHeight()
        }
    }

    /**
     * Sizes the scroll area once, and only after the first layout and the info card have been
     * measured. The height is the screen height minus the three measured heights and 212dp. For
     * example, with a 2000px screen, heights of 300, 200 and 150, and 212dp equal to 424px, the
     * result is 926px.
     */
    private fun adjustScannerHeight() {
        if (!layoutAdjusted && binding!!.firstLayout.measuredHeight > 0 && binding!!.infoCard.measuredHeight > 0) {
            layoutAdjusted = true
            val layoutParams = binding!!.scrollView.layoutParams
            val y = StringResources.getScreenSize().y
            layoutParams.height = y - (binding!!.firstLayout.measuredHeight + binding!!.infoCard.measuredHeight + binding!!.headerLayout.measuredHeight + UiUtils.dipToPixels(
                context,
                212
            ).toInt())
        }
    }

    /**
     * Updates the cart button label and the torch button opacity, then restores the ready status
     * text after a one-second delay so that earlier messages stay visible briefly.
     */
    fun refreshView() {
        binding!!.thirdButton.text = getString(R.string.view_your_cart, getOrderItemCount())
        updateAddButtonAlpha()

        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            AnimationHelper.animateText(binding!!.statusText, R.anim.scanner_error, R.string.ready_to_scan)
        }
    }

    private fun updateAddButtonAlpha() {
        // Four or more order lines dim the torch button to half opacity; fewer lines restore it to
        // full opacity.
        if (scannedItems!!.size >= 4) {
            binding!!.scanFab.alpha = 0.5F
        } else {
            binding!!.scanFab.alpha = 1.0F
        }
    }

    /**
     * Reads the cached order for this store and returns its total quantity, or 0 if there is no
     * cached order or it has no item list.
     */
    private fun getOrderItemCount(): Int {
        var count = 0
        val cachedOrder = Application.getAppComponent().getOrderRepository().getCachedOrder(storeId, true)
        if (cachedOrder != null && cachedOrder.orderItems != null) {
            count = cachedOrder.totalQuantity
        }
        return count
    }


    private fun toggleTorch() {
        torchOn = !torchOn

        if (torchOn) {
            binding!!.barcodeView.setTorchOn()
            binding!!.scanFab.setImageResource(R.drawable.ic_light_on)
            binding!!.scanFab.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_IN);
        } else {
            binding!!.barcodeView.setTorchOff()
            binding!!.scanFab.setImageResource(R.drawable.ic_light_off)
            binding!!.scanFab.setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Treats every current line as already seen, so the next render marks none of them as new, and
     * prompts the user to scan again.
     */
    fun resetScannedItems(){
        previousItems.clear()
        previousItems.addAll(scannedItems)
        AnimationHelper.animateText(binding!!.statusText, R.anim.left_right, R.string.enter_item_again)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the session reference; calls on the session after this point become no-ops.
        scanSession = null
    }

    override fun onResume() {
        super.onResume()
        binding!!.barcodeView.resume()
        // Reloads the cart when the activity comes back, for example after returning from the
        // order screen.
        scanSession?.refreshItems()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the scanner view stops decoding while the activity is not in the foreground.
        binding!!.barcodeView.pause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the first chance to consume the key; default handling runs only if
        // it declines.
        return binding!!.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val TAG = "ScannerBarcodeActivity"
    }
}
