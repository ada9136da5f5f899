/*
 * Shows a list of ListItem choices in a Material bottom sheet, with an optional hint above the
 * list. newInstance serialises the list to JSON in the fragment arguments. onCreate parses it back
 * and reads the hint resource id, onCreateView inflates the card layout, and onViewCreated binds
 * the list to OrderItemsAdapter and shows or hides the hint. When the dialog is shown, the sheet
 * is collapsed with a peek height equal to the screen height. Item clicks go to the host
 * activity's order presenter along with the dialog and the position.
 */
package com.mirotra.customer.core.order.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.mirotra.customer.R
import com.mirotra.customer.core.common.misc.ListItem
import com.mirotra.customer.core.common.network.misc.JsonUtils
import com.mirotra.customer.core.order.adapters.OrderItemsAdapter
import order.OrderHost as OrderActivityPresenterProvider
import app.ui.binding.CardListBinding

class ChooserBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Parsed in onCreate from the ARG_ACTIONS JSON. It stays null when the argument is missing or
     * empty, and the adapter then receives null.
     */
    var actions: List<ListItem>? = null
    var binding: CardListBinding? = null
    /**
     * -1 means no hint. newInstance never puts ARG_HINT_RES, so instances built there read the -1
     * default in onCreate.
     */
    private var hintResId: Int = 0
    private var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var anchorView: View? = null
    /**
     * Set in onCreateDialog; onItemClicked hands this instance to the presenter's click listener.
     */
    private var dialog: BottomSheetDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Bottom-sheet setup is deferred to the show event, when the dialog's sheet container can
        // be looked up.
        dialog!!.setOnShowListener(DialogInterface.OnShowListener {
            setupBottomSheet(
                this,
                it
            )
        })

        return dialog!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            val actionsJson = args.getString(ARG_ACTIONS)
            // TextUtils.isEmpty treats null and "" alike, so either case leaves actions unset.
            if (!TextUtils.isEmpty(actionsJson)) {
                // The anonymous TypeToken subclass keeps the generic List<ListItem> type, so Gson
                // builds ListItem elements rather than generic maps.
                val listType = object : TypeToken<List<ListItem>>() {}.type
                this.actions = JsonUtils.getGson().fromJson(actionsJson, listType)
            }
            this.hintResId = args.getInt(ARG_HINT_RES, -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardListBinding.inflateAndAttach(inflater, container, false)
        return binding!!.rootCard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! makes view setup throw if the inflated layout lacks either hint view.
        val hintHolder = view.findViewById<View>(R.id.hintHolder)!!
        val hintView = view.findViewById<TextView>(R.id.hintView)!!
        anchorView = view.findViewById(R.id.anchorView)

        // Clicks are routed through the companion's onItemClicked, which looks up the listener on
        // the host activity at click time.
        binding!!.listView.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            onItemClicked(this, parent, view, position, id)
        }

        val adapter = OrderItemsAdapter(this.activity, this.actions)
        binding!!.listView.adapter = adapter

        // For example, a dialog made by newInstance has hintResId -1, so the hint holder is set to
        // GONE and takes no space.
        if (hintResId != -1) {
            hintHolder.visibility = View.VISIBLE
            hintView.setText(hintResId)
        } else {
            hintHolder.visibility = View.GONE
        }
    }

    companion object {
        const val TAG: String = "ChooserBottomSheetDialog"
        const val ARG_ACTIONS: String = "actions"
        const val ARG_HINT_RES: String = "hint_res"

        @JvmStatic
        fun newInstance(actions: List<ListItem>?): ChooserBottomSheetDialog {
            val args = Bundle()
            args.putString(ARG_ACTIONS, JsonUtils.getGson().toJson(actions))
            val fragment = ChooserBottomSheetDialog()
            fragment.arguments = args
            return fragment
        }

        private fun setupBottomSheet(fragment: ChooserBottomSheetDialog, dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // If the container is not found, no behavior is stored and the sheet keeps its default
            // state and peek height.
            val foundView = bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            if (foundView != null) {
                fragment.behavior = BottomSheetBehavior.from(foundView)
                fragment.behavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                // A peek height of the full display height means the collapsed sheet is limited by
                // its content and the screen rather than by a smaller peek.
                fragment.behavior!!.setPeekHeight(Resources.getSystem().displayMetrics.heightPixels)

                // anchorView must have been found in onViewCreated, or the !! throws. Posting
                // defers callback registration to a later pass of the UI thread's message queue.
                fragment.anchorView!!.post { registerBottomSheetCallback(fragment) }
            }
        }

        private fun registerBottomSheetCallback(fragment: ChooserBottomSheetDialog) {
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            }

            fragment.behavior?.addBottomSheetCallback(callback)
        }

        /**
         * The host activity must implement the presenter-provider interface, or the cast throws
         * ClassCastException. A null itemClickListener turns the click into a no-op.
         */
        private fun onItemClicked(fragment: ChooserBottomSheetDialog, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val host = fragment.requireActivity() as OrderActivityPresenterProvider
            val listener = host.orderPresenter.itemClickListener
            listener?.onClick(fragment.dialog, position)
        }
    }
}
