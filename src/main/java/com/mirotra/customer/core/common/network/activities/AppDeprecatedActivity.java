/*
 * Shows a screen offering an update link taken from the app component's version checker, with a
 * button that opens that link in an external viewer and is hidden when the link is empty.
 */
package com.mirotra.customer.core.common.network.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mirotra.customer.R;
import com.mirotra.customer.core.common.application.Application;

public class AppDeprecatedActivity extends AppCompatActivity {

    private String url;


    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so Back cannot reveal the
        // screens beneath.
        moveTaskToBack(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps a dialog-styled window from closing on an outside tap.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_app_deprecated);

        url = Application.getAppComponent().getVersionChecker().getUpdateUrl();

        View button = findViewById(R.id.appDeprecatedButton);
        button.setVisibility(!TextUtils.isEmpty(url) ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(url)) {
                Intent browser = new Intent(Intent.ACTION_VIEW);
                browser.setData(Uri.parse(url));
                startActivity(browser);
            }
        });
    }

}
