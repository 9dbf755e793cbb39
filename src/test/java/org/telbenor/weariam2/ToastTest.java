/*
 * Checks the project's Toast, which shows a plain Android toast for short single-line text and a
 * dialog otherwise, closing that dialog after its duration. The test covers the length limit, a
 * line break, a timed close and two toasts shown back to back.
 */
package org.telbenor.weariam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastTest {
    /** The project's Toast closes its dialogs from a timer that would fire in a later test. */
    @After
    public void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void shortLinesAreToastsLongerOrBrokenOnesSelfClosingDialogs() throws InterruptedException {
        // Granting the permission up front keeps the permission dialog from being the latest alert
        // dialog when the test looks for one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String fifty = "12345678901234567890123456789012345678901234567890";
        Toast.makeText(activity, fifty, Toast.LENGTH_SHORT).show();
        assertEquals(fifty, ShadowToast.getTextOfLatestToast());
        // Fifty characters still fit a toast, so no dialog has been shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Toast.makeText(activity, "two\nlines", Toast.LENGTH_SHORT).show();
        assertEquals("two\nlines", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Fifty-one characters cross the limit, so this becomes a dialog, here with a duration of
        // 100.
        Toast.makeText(activity, fifty + "1", 100).show();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(fifty + "1", shadowOf(dialog).getMessage().toString());
        assertTrue(dialog.isShowing());
        // The close comes from a timer running on real time, so the test sleeps before running the
        // main looper to let the dismissal through.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        Toast first = Toast.makeText(activity, "first", Toast.LENGTH_SHORT);
        Toast second = Toast.makeText(activity, "second", Toast.LENGTH_LONG);
        first.show();
        second.show();
        assertTrue(ShadowToast.showedToast("first"));
        assertTrue(ShadowToast.showedToast("second"));
    }
}
