/*
 * Asks the user for an e-mail address in an alert dialog and hands it back to the target fragment
 * through onActivityResult. Pressing OK validates the text. A valid address is wrapped in a
 * ContactDto of type EMAIL, serialised to JSON under the "payment_email" extra and sent with
 * RESULT_OK. An invalid one shows the validator's message on the field and keeps the dialog open.
 * Any other dismissal, including Cancel, reaches onDismiss and sends RESULT_CANCELED with an empty
 * intent.
 */
package com.mirotra.customer.core.order.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.mirotra.customer.R;
import com.mirotra.customer.core.base.fragments.BaseDialogFragment;
import com.mirotra.customer.core.common.helpers.ValidationHelper;
import com.mirotra.customer.core.common.network.misc.JsonUtils;
import com.mirotra.customer.core.profile.network.dtos.ContactDto;

public class EnterEmailDialog extends BaseDialogFragment {

    private static final String TAG = "EnterEmailDialog";

    /**
     * Bound in onCreateDialog from the inflated layout, so submitEmail must not run before the
     * dialog is created.
     */
    EditText emailField;

    /**
     * Stays false for Cancel, back press or a touch outside, so those paths report
     * RESULT_CANCELED.
     */
    private boolean emailSubmitted;

    /**
     * The arguments bundle is empty. The caller must set a target fragment, since both result
     * paths call getTargetFragment().
     */
    public static EnterEmailDialog newInstance() {

        Bundle args = new Bundle();

        EnterEmailDialog fragment = new EnterEmailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void dismissDialog() {
        dismiss();
    }

    private void submitEmail() {
        String value = emailField.getText().toString();

        // ValidationHelper returns null for a valid address and an error message otherwise, and
        // that message goes straight to setError.
        String validationResult = ValidationHelper.validateEmail(value);
        if (validationResult == null) {

            ContactDto contact = new ContactDto();
            contact.contactValue = value;
            contact.contactType = ContactDto.ContactType.EMAIL;

            Intent intent = new Intent();
            intent.putExtra("payment_email", JsonUtils.getGson().toJson(contact));

            // The result goes out before dismissal; the flag is then set so that the onDismiss
            // triggered by dismiss sends no second result.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            emailSubmitted = true;
            dismiss();
        } else {
            emailField.setError(validationResult);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_enter_email, null);
        emailField = v.findViewById(R.id.email);
        builder.setView(v)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, (dialog, id) -> {
                dismissDialog();
            });
        final AlertDialog dialog = builder.create();
        // The positive button is wired after showing so that an invalid e-mail keeps the dialog open.
        dialog.setOnShowListener(dialog1 -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            submitEmail();
        }));
        return dialog;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!emailSubmitted) {
            Intent intent = new Intent();
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
        }
    }

}
