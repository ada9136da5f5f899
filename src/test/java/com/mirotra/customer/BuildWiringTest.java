/*
 * Checks under Robolectric that a view binding inflates its layout from the project's resources,
 * so the generated R ids and strings match the inflated views.
 */
package com.mirotra.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import app.ui.binding.ButtonFrameBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's Android wiring: aapt's R and resources apk, AAR classes, and a binding of the first commit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BuildWiringTest {

    @Test
    public void bindingInflatesItsLayoutFromTheProjectResources() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ButtonFrameBinding binding = ButtonFrameBinding.inflate(LayoutInflater.from(activity));
        // The bound field must be the view carrying the action_button id, and its text must equal
        // the action_ok string read through the activity.
        assertEquals(R.id.action_button, binding.actionButton.getId());
        assertEquals(activity.getString(R.string.action_ok), binding.actionButton.getText().toString());
    }
}
