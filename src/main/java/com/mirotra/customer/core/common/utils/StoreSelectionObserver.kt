/*
 * Shows a snackbar asking the user to confirm the saved store, at most once per two-hour window,
 * while a home or store-menu fragment is on screen. startObserving launches a coroutine in the
 * owner's lifecycleScope that waits, then calls checkStoreSelection every ten seconds while the
 * lifecycle is at least STARTED. checkStoreSelection calls scheduleDialog, which re-checks the
 * conditions after a short pause and calls showSnackbar. The snackbar callbacks write a
 * timestamped DialogState to StorePreferences, and that timestamp gates the next prompt. The
 * observing and snackbarShowing flags are shared by the coroutine, the callbacks and
 * stopObserving, which resets both.
 */
package com.mirotra.customer.core.common.utils

import android.content.Context
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mirotra.customer.R
import com.mirotra.customer.core.common.application.Application
import com.mirotra.customer.core.common.helpers.ActivityNavigator
import com.mirotra.customer.core.common.models.NavDrawerSection
import com.mirotra.customer.core.common.storage.StorePreferences
import com.mirotra.customer.core.homescreen.fragments.HomeScreenFragment
import com.mirotra.customer.core.store.fragments.MenuHolderFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * getCurrentFragment is invoked anew on every check, so it should return whatever fragment is
 * visible at that moment.
 */
class StoreSelectionObserver(
    context: Context,
    private val storeStateStorage: StorePreferences,
    private val getCurrentFragment: () -> Fragment?,
    private val lifecycleOwner: LifecycleOwner
) {

    companion object {
        private const val TAG = "StoreSelectionObserver"
        private const val START_DELAY_MS = 1_000L
        private const val DIALOG_DELAY_MS = 500L
        /**
         * 2 * 60 * 60 * 1000 = 7,200,000 ms, the minimum gap between recorded prompts.
         */
        private const val TWO_HOURS_MS = 2 * 60 * 60 * 1000L
        private const val MIN_CHANGE_INTERVAL_MS = 2_000L
        private const val MAX_RETRIES = 3
        private const val CHECK_INTERVAL_MS = 10_000L
    }

    /**
     * Held weakly, so activityContext yields null once the context has been collected.
     */
    private val contextRef = WeakReference(context)
    /**
     * Set only when a prompt is scheduled; starting at 0 makes the first check's difference large
     * enough to pass.
     */
    private var lastStoreChangeTime = 0L
    private var observationJob: Job? = null
    private var observing = false
    /**
     * Stays true from a successful show until a callback fires or stopObserving runs, so repeated
     * checks during an unanswered snackbar do not stack.
     */
    private var snackbarShowing = false
    private val snackbarHelper = SnackbarHelper()

    init {
        val initialStore = storeStateStorage.getStore()
        val initialState = storeStateStorage.getDialogState()
        Log.d(
            TAG, "Initialized: storeId=${initialStore?.id}, " +
                    "lastDialogTime=${initialState.lastDialogTime}, " +
                    "confirmed=${initialState.confirmed}"
        )
    }

    /**
     * Reads everything fresh from storage each call, so a store or dialog state saved elsewhere is
     * seen on the next tick.
     */
    private suspend fun checkStoreSelection() {
        val currentStore = storeStateStorage.getStore()
        val currentStoreId = currentStore?.id
        val currentFragment = getCurrentFragment()
        val currentTime = System.currentTimeMillis()
        val dialogState = storeStateStorage.getDialogState()
        val lastDialogTime = dialogState.lastDialogTime
        val timeSinceLastDialog = currentTime - lastDialogTime

        Log.d(
            TAG, "Checking: storeId=$currentStoreId, " +
                    "fragment=${currentFragment?.javaClass?.simpleName}, " +
                    "lastDialogTime=$lastDialogTime, " +
                    "confirmed=${dialogState.confirmed}, " +
                    "timeDiff=$timeSinceLastDialog"
        )

        if (currentStoreId == null) {
            Log.d(TAG, "No store selected, skipping")
            return
        }

        // Prevent rapid store changes
        if (currentTime - lastStoreChangeTime < MIN_CHANGE_INTERVAL_MS) {
            Log.d(
                TAG,
                "Store changed too recently, skipping: timeDiff=${currentTime - lastStoreChangeTime}"
            )
            return
        }

        // A lastDialogTime of 0 means no prompt was ever recorded; otherwise, recorded at
        // 10,000,000 and checked at 17,200,000 gives exactly 7,200,000 and qualifies.
        if (lastDialogTime == 0L || timeSinceLastDialog >= TWO_HOURS_MS) {
            if (isEligibleFragment(currentFragment)) {
                Log.d(
                    TAG,
                    "Store detected: $currentStoreId, timeSinceLastDialog=$timeSinceLastDialog"
                )
                lastStoreChangeTime = currentTime
                // scheduleDialog suspends this same coroutine, so the next periodic check waits
                // until it returns.
                scheduleDialog()
            } else {
                Log.d(TAG, "Ineligible fragment: ${currentFragment?.javaClass?.simpleName}")
            }
        }
    }

    /**
     * Non-Activity contexts are returned as they are; an Activity that is finishing or destroyed
     * counts as unusable.
     */
    private fun activityContext(): Context? {
        val context = contextRef.get() ?: return null
        return when {
            context is android.app.Activity && (context.isFinishing || context.isDestroyed) -> null
            else -> context
        }
    }

    /**
     * Only DialogFragments directly in the activity's supportFragmentManager are inspected; a
     * context that is not a FragmentActivity, or any exception, yields false, which lets the
     * snackbar proceed.
     */
    private fun hasOpenDialog(): Boolean =
        try {
            val context = activityContext()
            when (val fragmentManager = (context as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
                ?: return false) {
                else -> fragmentManager.fragments.filterIsInstance<DialogFragment>()
                    .any { it.dialog?.isShowing == true }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error checking dialogs", e)
            false
        }

    private fun isEligibleFragment(fragment: Fragment?): Boolean {
        // A null fragment is never eligible.
        val isEligible = fragment is HomeScreenFragment || fragment is MenuHolderFragment
        Log.d(TAG, "Checking fragment eligibility: ${fragment?.javaClass?.simpleName}, eligible=$isEligible")
        return isEligible
    }

    private fun isOnStoreFragment(): Boolean = getCurrentFragment() is MenuHolderFragment

    private suspend fun scheduleDialog() {
        // Conditions are checked again after the pause because the fragment, store or lifecycle
        // may change during it.
        delay(DIALOG_DELAY_MS)

        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            Log.d(TAG, "Lifecycle not in started state, skipping dialog")
            return
        }

        val store = storeStateStorage.getStore()
        val currentFragment = getCurrentFragment()

        // The store is re-read rather than passed in, so a store cleared during the delay cancels
        // the prompt.
        if (store != null && isEligibleFragment(currentFragment) && !hasOpenDialog()) {
            Log.d(TAG, "Showing snackbar for store: ${store.id}")
            showSnackbar()
        } else {
            Log.d(
                TAG, "Snackbar skipped: store=$store, fragment=${currentFragment?.javaClass?.simpleName}, " +
                        "isDialogShowing=$snackbarShowing"
            )
        }
    }

    private fun showSnackbar() {
        // Предотвращаем двойной вызов/показ
        if (snackbarShowing) {
            Log.d(TAG, "Snackbar already showing, skipping")
            return
        }

        val store = storeStateStorage.getStore()
        val storeId = store?.id

        // With no store the flag stays false, so a later check may try again.
        if (storeId == null) {
            Log.w(TAG, "Cannot show snackbar: store is null")
            snackbarShowing = false
            return
        }

        // The store name is used when it is non-blank; otherwise the string resource, which is
        // null when there is no usable context, and "Store" if the lookup throws
        // IllegalStateException.
        var message = store.name?.takeIf { it.isNotBlank() }
            ?: try {
                activityContext()?.getString(R.string.store)
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Context not available", e)
                "Store" // Fallback
            }

        // Example: street "Main" and building "5" give "Main, 5", so a store named "Shop" shows
        // "Shop, Main, 5"; blank parts are dropped, and with neither part the message is left
        // unchanged.
        val streetAndBuilding = listOfNotNull(
            store.address?.street?.takeIf { it.isNotBlank() },
            store.address?.building?.takeIf { it.isNotBlank() }
        ).joinToString(", ")

        if (streetAndBuilding.isNotEmpty()) {
            message = "$message, $streetAndBuilding"
        }

        try {
            // Предварительно получаем контекст
            val context = activityContext()

            // Success here means only that a context was available; the value returned by
            // snackbarHelper.show is not checked.
            val shown = if (context != null) {
                snackbarHelper.show(
                    context = context,
                    message = message ?: "",
                    onConfirm = {
                        Log.d(TAG, "Snackbar: Confirmed store selection")
                        snackbarShowing = false
                        recordDialogState(true)
                    },
                    onDismiss = {
                        Log.d(TAG, "Snackbar: Dismissed")
                        snackbarShowing = false
                        recordDialogState(false)
                    },
                    onNavigate = {
                        Log.d(TAG, "Snackbar: Navigating to store selection")
                        snackbarShowing = false
                        recordDialogState(true)
                        Application.getAppComponent().sessionManager.clearSession()
                        if (context != null) {
                            try {
                                ActivityNavigator.openMainWithTarget(context, NavDrawerSection.STORE_CHANGE)
                            } catch (e: Exception) {
                                Log.e(TAG, "Failed to navigate to store selection", e)
                            }
                        } else {
                            Log.w(TAG, "Cannot navigate - context is null")
                        }
                    }
                )
                true // Показ выполнен успешно
            } else {
                Log.w(TAG, "Cannot show snackbar - context is null or invalid")
                false
            }

            // The flag becomes true only after show returned without throwing, so a failed attempt
            // leaves later checks free to retry.
            if (!shown) {
                snackbarShowing = false
            } else {
                snackbarShowing = true
                Log.d(TAG, "Order snackbar shown for store: ${store.id}")
            }

        } catch (e: Exception) {
            // Catch any unexpected errors from snackbar display
            Log.e(TAG, "Failed to show snackbar", e)
            snackbarShowing = false
        }
    }


    /**
     * The timestamp written here is the lastDialogTime that checkStoreSelection compares with
     * TWO_HOURS_MS.
     */
    private fun recordDialogState(confirmed: Boolean) {
        val state = DialogState(
            lastDialogTime = System.currentTimeMillis(),
            confirmed = confirmed
        )
        storeStateStorage.setDialogState(state)
        Log.d(TAG, "Dialog state updated: lastDialogTime=${state.lastDialogTime}, confirmed=${state.confirmed}")
    }

    /**
     * Stops the loop and clears helper state first, then hides any snackbar still on screen.
     */
    fun destroy() {
        stopObserving()
        // Clean up snackbar if showing
        snackbarHelper.hide()
    }


    /**
     * The observing flag makes repeated calls no-ops until stopObserving resets it.
     */
    fun startObserving() {
        if (observing) {
            Log.d(TAG, "Observer already started, skipping")
            return
        }
        observing = true

        // Cancel any existing coroutine to avoid duplicates
        observationJob?.cancel()
        Log.d(TAG, "Starting new observation job")

        // Launched in lifecycleScope, so the job is also cancelled when the owner is destroyed.
        observationJob = lifecycleOwner.lifecycleScope.launch {
            try {
                Log.d(TAG, "Observation coroutine started")
                delay(START_DELAY_MS)

                // Waits at most 3 × 500 ms for a fragment; after that the loop runs anyway, and a
                // null fragment simply fails the eligibility test.
                var retryCount = 0
                while (retryCount < MAX_RETRIES && getCurrentFragment() == null && lifecycleOwner.lifecycle.currentState.isAtLeast(
                        Lifecycle.State.STARTED
                    )
                ) {
                    Log.d(TAG, "Current fragment is null, retrying ($retryCount/$MAX_RETRIES)")
                    delay(500)
                    retryCount++
                }

                // Check store selection periodically
                while (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    try {
                        checkStoreSelection()
                    } catch (e: Exception) {
                        Log.e(TAG, "Exception in checkStoreSelection: ${e.message}", e)
                    }
                    delay(CHECK_INTERVAL_MS)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception in observation coroutine: ${e.message}", e)
            } finally {
                // Resetting observing here lets a later startObserving launch a new job after the
                // loop exits or fails.
                stopObserving()
            }
        }
    }

    /**
     * Resets both flags, so the next start begins with no snackbar assumed showing.
     */
    fun stopObserving() {
        observationJob?.cancel()
        observing = false
        snackbarHelper.clear()
        // the cleared snackbar is no longer showing, so the next start may show it again
        snackbarShowing = false
        Log.d(TAG, "Observer stopped")
    }

}
