/*
 * Drives MainActivity under Robolectric through its help screen, main screen, menu, permission and
 * offline dialogs, and the notifications it raises for location values. Settings travel through
 * the default SharedPreferences: the tests seed them before launch and read them after clicks.
 * Location values go through writeLocation into the in-process FirebaseDatabase, which calls
 * listeners on the same path before setValue returns, so a notification can be checked on the next
 * line. Notification permission must be settled before the activity is built, which is why every
 * launch goes through controller.
 */
package org.telbenor.weariam2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the store the activity reads at start; writes use commit so the values are in place
     * before the activity is launched.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    private final ShadowNotificationManager notifications = shadowOf(manager);

    private static ActivityController<MainActivity> controller(boolean allowNotifications) {
        if (allowNotifications) {
            // The grant happens before the activity is built; without it the activity asks with a
            // dialog, as the withoutPermission test checks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        }
        return Robolectric.buildActivity(MainActivity.class);
    }

    private static MainActivity launch(boolean allowNotifications) {
        // setup runs create, start, postCreate, resume and visible, so the activity comes back
        // fully resumed.
        return controller(allowNotifications).setup().get();
    }

    private MainActivity launchMainScreen() {
        // With showHelpAtStart false the activity opens on the main screen; a first start with
        // nothing saved opens on help instead.
        preferences.edit().putBoolean("showHelpAtStart", false).commit();
        return launch(true);
    }

    private static void writeLocation(String key, String value) {
        // Values land at location/<key>; only listeners on exactly that path hear them.
        FirebaseDatabase.getInstance("https://tracker-default-rtdb.example/").getReference()
                .child("location").child(key).setValue(value);
    }

    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The project's Toast closes its dialogs from a timer that would fire in a later test. */
    @After
    public void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void firstStartMakesAKeyAndShowsHelp() {
        MainActivity activity = launch(true);
        // A first start with no saved key yields a ten-character key of capitals and digits,
        // exposed through the randomKey field.
        assertTrue(activity.randomKey.matches("[A-Z0-9]{10}"));
        TextView help = activity.findViewById(R.id.helpScreenTextView);
        assertTrue(help.getText().toString().startsWith("Welcome to Wear I Am 2"));
    }

    @Test
    public void savedSettingsAreReadIntoTheMainScreen() {
        preferences.edit().putString("randomKey", "SAVEDKEY01").putString("phoneNumber", "555")
                .putInt("intervalInMinutes", 25).putBoolean("autoStartOnDisconnect", true).commit();
        MainActivity activity = launchMainScreen();
        assertEquals("SAVEDKEY01", ((EditText) activity.findViewById(R.id.randomKeyEditText)).getText().toString());
        assertEquals("555", ((EditText) activity.findViewById(R.id.phoneNumberEditText)).getText().toString());
        // The spinner position is one less than the minutes: 25 saved minutes select position 24.
        assertEquals(24, ((Spinner) activity.findViewById(R.id.intervalInMinutesSpinner)).getSelectedItemPosition());
        assertTrue(((CheckBox) activity.findViewById(R.id.autoStartOnDisconnectCheckBox)).isChecked());
    }

    @Test
    public void helpScreenSavesItsCheckBoxAndDoneShowsTheMainScreen() {
        MainActivity activity = launch(true);
        activity.findViewById(R.id.checkboxStartScreen).performClick();
        assertFalse(preferences.getBoolean("showHelpAtStart", true));
        assertEquals("You can see this screen at any time in the menu", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.doneButton).performClick();
        assertNull(activity.findViewById(R.id.helpScreenTextView));
        assertNotNull(activity.findViewById(R.id.randomKeyEditText));
    }

    @Test
    public void mainScreenSavesAutoStartAtOnceAndUpdateWatchSavesAll() {
        MainActivity activity = launchMainScreen();
        activity.findViewById(R.id.autoStartOnDisconnectCheckBox).performClick();
        assertTrue(preferences.getBoolean("autoStartOnDisconnect", false));
        ((Spinner) activity.findViewById(R.id.intervalInMinutesSpinner)).setSelection(4);
        // Runs the main looper so the selection change is handled before the button reads it;
        // position 4 is then saved as 5 minutes.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.randomKeyEditText)).setText("OTHERKEY99");
        ((EditText) activity.findViewById(R.id.phoneNumberEditText)).setText("777");
        activity.findViewById(R.id.updateWatchButton).performClick();
        assertEquals("OTHERKEY99", preferences.getString("randomKey", ""));
        assertEquals("777", preferences.getString("phoneNumber", ""));
        assertEquals(5, preferences.getInt("intervalInMinutes", 0));
        assertEquals("Updated watch", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveKeySavesOnlyKeyAndNumber() {
        MainActivity activity = launchMainScreen();
        ((Spinner) activity.findViewById(R.id.intervalInMinutesSpinner)).setSelection(4);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.randomKeyEditText)).setText("LISTENER01");
        // Save key writes the key and number but not the interval, even though the spinner was
        // moved to position 4.
        activity.findViewById(R.id.saveKeyButton).performClick();
        assertEquals("LISTENER01", preferences.getString("randomKey", ""));
        assertFalse(preferences.contains("intervalInMinutes"));
        assertEquals("Saved key", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishClosesTheActivity() {
        MainActivity activity = launchMainScreen();
        activity.findViewById(R.id.finishButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationValuesRaiseNotificationsByMode() {
        MainActivity activity = launch(true);
        writeLocation(activity.randomKey, "51.5,-0.1|10:30|manual");
        // Manual mode uses notification id 910 on a channel of the same name; tapping it opens a
        // maps search for the text before the first bar.
        Notification manual = notifications.getNotification(910);
        assertEquals("910", manual.getChannelId());
        assertNotNull(manual.getSmallIcon().loadDrawable(context));
        assertEquals("Wear I Am 2 manually updated GPS location at 10:30",
                manual.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("https://www.google.com/maps/search/?api=1&query=51.5,-0.1",
                shadowOf(manual.contentIntent).getSavedIntent().getDataString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("910").getImportance());
        // Channel 909 already exists after only a manual notification, so both channels are set up
        // together: 910 at high importance, 909 at low.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("909").getImportance());

        // Only the last field picks the mode, and it must be exactly manual: Manual falls to auto
        // (id 909), and the middle fields 11 and 45 are shown rejoined with the bar as the time.
        writeLocation(activity.randomKey, "1,2|11|45|Manual");
        Notification auto = notifications.getNotification(909);
        assertEquals("909", auto.getChannelId());
        assertEquals("Wear I Am 2 auto updated location at 11|45",
                auto.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void sameValueAgainOrAnotherKeyRaisesNothing() {
        MainActivity activity = launch(true);
        writeLocation(activity.randomKey, "1,2|09:00|auto");
        assertEquals(1, notifications.size());
        manager.cancelAll();
        // A repeat of the last value is ignored, and a write under another key reaches no listener
        // of this activity.
        writeLocation(activity.randomKey, "1,2|09:00|auto");
        writeLocation("ANOTHERKEY", "3,4|09:05|auto");
        assertEquals(0, notifications.size());
    }

    @Test
    public void withoutPermissionItAsksOpensSettingsAndRaisesNothing() {
        MainActivity activity = launch(false);
        assertEquals("Please grant notification permission, then back up to return ", latestDialogMessage());
        writeLocation(activity.randomKey, "1,2|09:00|manual");
        assertEquals(0, notifications.size());
        // Settings open only after the dialog has been up for a while; three seconds of looper
        // time are enough for the start to happen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:org.telbenor.weariam2", settings.getDataString());
    }

    @Test
    public void disabledNotificationsAndADestroyedResumedActivityRaiseNothing() {
        ActivityController<MainActivity> controller = controller(true).setup();
        String key = controller.get().randomKey;
        // With notifications disabled at the manager the write raises nothing, and nothing shows
        // up once they are enabled again.
        notifications.setNotificationsEnabled(false);
        writeLocation(key, "1,2|09:00|auto");
        notifications.setNotificationsEnabled(true);
        // After a pause-resume round trip and destroy, the activity no longer reacts to writes
        // under its key.
        controller.pause().resume().pause().stop().destroy();
        writeLocation(key, "1,2|09:10|auto");
        assertEquals(0, notifications.size());
    }

    @Test
    public void offlineDeviceIsTold() {
        ActivityController<MainActivity> controller = controller(true).create();
        // The network is removed after create but before start and resume, so the offline check
        // the test expects runs in one of those later steps.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.start().resume();
        assertEquals("Device is offline, no notifications will be received", latestDialogMessage());
    }

    @Test
    public void menuOpensVideosHelpAndAbout() {
        MainActivity activity = launchMainScreen();
        RoboMenu menu = new RoboMenu(activity);
        // The menu is built into a RoboMenu so the About title can be read; clickMenuItem then
        // drives item selection on the activity itself.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("About", menu.findItem(R.id.about).getTitle());
        int[] videos = {R.id.video_use, R.id.video_auto_start, R.id.video_install};
        String[] links = {"watch-use", "auto-start", "install"};
        for (int i = 0; i < videos.length; i++) {
            shadowOf(activity).clickMenuItem(videos[i]);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals("https://video.example/" + links[i], web.getDataString());
        }
        shadowOf(activity).clickMenuItem(R.id.about);
        assertTrue(latestDialogMessage().startsWith("Wear I Am 2 version 2.03\n"));
        shadowOf(activity).clickMenuItem(R.id.help);
        assertNotNull(activity.findViewById(R.id.helpScreenTextView));
    }
}
