package com.sylevan.ballsrolling.free;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game in its host: Robolectric launches LongMainActivity, and this prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        LongMainActivity activity = Robolectric.buildActivity(LongMainActivity.class).setup().get();
        System.out.println("Content view: " + activity.findViewById(android.R.id.content));
        System.out.println("Focused: " + activity.getWindow().getCurrentFocus());
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog open: " + (dialog != null && dialog.isShowing() ? dialog : "none"));
    }
}
