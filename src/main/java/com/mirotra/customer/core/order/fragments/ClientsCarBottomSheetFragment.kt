/*
 * Shows the customer's vehicles in a bottom sheet dialog and swaps between the car list and the
 * add-car form using the view model's empty flag. onCreateView creates the view model and returns
 * a ComposeView. When the dialog is shown, the sheet is expanded and the view model's loading
 * state is wired to the sheet behavior. Tapping add in the list expands the sheet and sets empty
 * to true, which shows the form. The form's second callback sets empty back to false, which
 * returns to the list.
 */
package com.mirotra.customer.core.order.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mirotra.customer.core.order.view.ListOfCarsView
import com.mirotra.customer.core.order.viewModel.VehiclesViewModel
import com.mirotra.customer.core.order.viewModel.VehiclesViewModelFactory
import order.OrderHost as OrderActivityPresenterProvider
import androidx.compose.runtime.currentComposer
import com.mirotra.customer.core.order.view.AddNewCarViewKt.AddNewCarView

/**
 * The customer's cars as a bottom sheet: the list (ListOfCarsView of
 * com.mirotra.customer.core.order.view.CustomerCarsViewKt) or the new car form.
 */
class ClientsCarBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var clientCarViewModel: VehiclesViewModel

    companion object {

        const val TAG = "ClientsCarBottomSheetFragment"

        @JvmStatic
        fun create(): ClientsCarBottomSheetFragment {
            return ClientsCarBottomSheetFragment()
        }
    }

    private fun expandBottomSheet() {
        // Finds the Material sheet container inside the dialog, so it works only while the dialog
        // exists.
        val bottomSheet = dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)!!
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The hosting activity must implement OrderHost, or this cast throws.
     */
    private fun getOrderPresenter() = (requireActivity() as OrderActivityPresenterProvider).getOrderView()

    @Composable
    fun ClientCarsBottomSheetContent(clientCarViewModel: VehiclesViewModel, onDismiss: () -> Unit, onAddCarClick: () -> Unit) {


        // Until the LiveData emits, the state is false, so the list shows first; each later change
        // recomposes into the other branch.
        if (clientCarViewModel.empty.observeAsState(false).value) {
            AddNewCarView(
                clientCarViewModel,
                {
                    // The form's first callback hands its argument straight to deleteVehicle.
                    clientCarViewModel.deleteVehicle(it)
                },
                {
                    clientCarViewModel.setEmpty(false)
                },
                currentComposer, 0,
            )
        } else {
            // When getOrderView returns null, this branch draws nothing.
            getOrderPresenter()?.let{
                ListOfCarsView(
                    clientCarViewModel,
                    onAddCarClick = {
                        onAddCarClick()
                        clientCarViewModel.setEmpty(true)
                    },
                    onDismiss = onDismiss,
                    orderActivityPresenter = it
                )
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment's ViewModelStore, with the fragment itself passed to the
        // factory.
        clientCarViewModel =
            ViewModelProvider(this, VehiclesViewModelFactory(this))[VehiclesViewModel::class.java]

        return ComposeView(requireContext()).apply {
            setContent {
                ClientCarsBottomSheetContent(clientCarViewModel, { dismiss() }, { expandBottomSheet() })
            }
            // Runs each time the dialog is shown; a DialogFragment has already built its dialog
            // before onCreateView.
            dialog?.setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val sheet =
                    bottomSheetDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                // If the sheet view is missing, the safe calls below skip every behavior change.
                val sheetBehavior = if (sheet != null) BottomSheetBehavior.from(sheet) else null
                sheetBehavior?.R0(true)
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

                // Tied to viewLifecycleOwner so the observer stops with the view; M0 receives the
                // negation of loading.
                clientCarViewModel.loading.observe(viewLifecycleOwner) {
                    sheetBehavior?.M0(!it)
                }

                // Both callback methods are empty, so slides and state changes trigger nothing
                // here.
                sheetBehavior?.e0(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) = Unit
                })
            }
        }
    }
}
