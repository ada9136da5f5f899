package sms;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Hears the SMS User Consent broadcast (SmsRetriever.SMS_RETRIEVED_ACTION) the contact check
 * starts, and opens the consent screen; the message the user allows comes back to the activity
 * with request code 4000, where the code is read from it.
 */
public class SmsRetrieverReceiver extends BroadcastReceiver {
    public static final int REQUEST_CODE = 4000;
    private static final String TAG = "SmsRetrieverReceiver";

    private final Activity activity;

    public SmsRetrieverReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the consent broadcast is acted on; any other action reaching this receiver is
        // ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing status extra is treated like a failed one: the wait ends without opening
        // anything.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            // A timeout (no message within five minutes) ends the wait without a result.
            return;
        }
        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
        if (consentIntent == null) {
            return;
        }
        try {
            // The result arrives in the activity's onActivityResult under REQUEST_CODE, which the
            // activity must match there.
            activity.startActivityForResult(consentIntent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Logged, not rethrown, so this failure ends quietly and the code is not read.
            Log.w(TAG, "No consent screen for the SMS", e);
        }
    }
}
