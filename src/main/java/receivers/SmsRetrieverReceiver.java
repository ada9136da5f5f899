package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Answers the broadcast of a retrieved SMS by asking the user's consent to read it; the consent
 * result, with the message, comes back to the activity under request code 4000.
 */
public class SmsRetrieverReceiver extends BroadcastReceiver {
    private final Activity activity;

    public SmsRetrieverReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast reaching this receiver is ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        // A missing extras bundle counts as no status, so extras is never dereferenced below.
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        // A timeout or any other status does nothing.
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            Intent consent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
            if (consent != null) {
                // 4000 must match the request code that the activity checks in onActivityResult.
                activity.startActivityForResult(consent, 4000);
            }
        }
    }
}
