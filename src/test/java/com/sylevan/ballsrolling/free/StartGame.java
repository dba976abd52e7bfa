/*
 * A smoke run rather than a check. It launches the activity through setup and prints the first
 * content child, the focused view and the message of any dialog still showing, with no assertions.
 */
package com.sylevan.ballsrolling.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the game in its host: Robolectric launches LongMainActivity, and this prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        LongMainActivity activity = Robolectric.buildActivity(LongMainActivity.class).setup().get();
        System.out.println("Content view: " + ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        System.out.println("Focused: " + activity.getWindow().getCurrentFocus());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Prints none both when no dialog exists and when the latest one has been closed.
        System.out.println("Dialog open: " + (dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() : "none"));
    }
}
