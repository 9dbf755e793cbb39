/*
 * Serves as the phone-side settings screen and location receiver for a watch tracking app.
 * onCreate loads the key and settings from the default shared preferences, or generates a new key,
 * and then shows either the help screen or the settings screen. The help screen's Done button
 * leads to the settings screen. There the user edits the key, phone number, interval and
 * auto-start flag, saves them to preferences and, with Update watch, sends them to the watch as a
 * Wearable data item. Each onResume listens to a Firebase realtime database at location/<key> and
 * turns every new "location|time|mode" string into a notification that opens a map search; the
 * fields are state shared by the view listeners, preferences and that database listener.
 */
package org.telbenor.weariam2;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Shown only in the About toast.
     */
    String version = "2.03";
    /**
     * Names the database child that is listened to, and is sent to the watch; onCreate fills it
     * from preferences or from generateRandomKey before any screen is built.
     */
    String randomKey = "";
    String phoneNumber = "";
    /**
     * Last database string acted on, so that a repeat delivery of the same string produces no
     * second notification.
     */
    String previousValue= "";
    /**
     * Minutes between updates, kept in the range 1 to 60 by the spinner mapping in start(); it is
     * written to preferences only by the Update watch button.
     */
    int intervalInMinutes = 10;
    boolean autoStartOnDisconnect = false;
    boolean showHelpAtStart = true;

    /**
     * Assigned in onCreate before either screen is built; every click handler reads and writes
     * settings through it.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be loaded first because the key check and the settings below all read
        // from them.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        randomKey = preferences.getString("randomKey", "");
        // generateRandomKey only sets the field; the new key reaches preferences when Update watch
        // or Save key is tapped.
        if (randomKey.equals("")) {
            generateRandomKey();
        }
        phoneNumber = preferences.getString("phoneNumber", "");
        intervalInMinutes = preferences.getInt("intervalInMinutes", 10);
        autoStartOnDisconnect = preferences.getBoolean("autoStartOnDisconnect", false);
        showHelpAtStart = preferences.getBoolean("showHelpAtStart", true);
        // Picks the first screen; when help is shown, the settings screen appears only after its
        // Done button calls start().
        if (showHelpAtStart) {
            showHelp();
        } else {
            start();
        }
    }

    /**
     * Inflates the settings layout and fills it from the fields, then wires listeners that write
     * back to the fields and preferences; it may run more than once, since help's Done button
     * calls it again.
     */
    void start() {
        setContentView(R.layout.activity_main);
        final EditText randomKeyEditText = findViewById(R.id.randomKeyEditText);
        randomKeyEditText.setText(randomKey);
        final EditText phoneNumberEditText = findViewById(R.id.phoneNumberEditText);
        // With no stored number the text box keeps whatever the layout defines.
        if (!phoneNumber.equals("")) {
            phoneNumberEditText.setText(phoneNumber);
        }
        // Interval
        List<String> list = new ArrayList<String>();
        // The entries are "1" to "60", so spinner position p stands for p+1 minutes.
        for (int i = 1; i <= 60; i++) {
            list.add(String.valueOf(i));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.simple_dropdown_item_1line_18sp, list);
        Spinner spinner = findViewById(R.id.intervalInMinutesSpinner);
        spinner.setAdapter(dataAdapter);
        // Converts minutes to a position, for example the default 10 minutes selects position 9.
        spinner.setSelection(intervalInMinutes-1); // from prefs
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Inverse of the mapping above: position 0 gives 1 minute, position 59 gives 60;
                // only the field changes here.
                intervalInMinutes = position+1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Auto start
        final CheckBox autoStartOnDisconnectCheckBox = findViewById(R.id.autoStartOnDisconnectCheckBox);
        autoStartOnDisconnectCheckBox.setChecked(autoStartOnDisconnect);
        // Unlike the interval, the auto-start choice is written to preferences as soon as it is
        // clicked.
        autoStartOnDisconnectCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                autoStartOnDisconnect = autoStartOnDisconnectCheckBox.isChecked();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("autoStartOnDisconnect", autoStartOnDisconnect);
                // commit writes synchronously, so the value is stored before the handler returns.
                editor.commit();
            }
        });
        // buttons
        final Button updateWatchButton = findViewById(R.id.updateWatchButton);
        // Reads the key and number from the text boxes, stores all four settings, then pushes the
        // same values to the watch.
        updateWatchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                randomKey = randomKeyEditText.getText().toString();
                phoneNumber = phoneNumberEditText.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("randomKey", randomKey);
                editor.putString("phoneNumber", phoneNumber);
                editor.putInt("intervalInMinutes", intervalInMinutes);
                editor.putBoolean("autoStartOnDisconnect", autoStartOnDisconnect);
                editor.commit();

                // Datalayer
                PutDataMapRequest dataMapRequest = PutDataMapRequest.create("/weariam2");
                dataMapRequest.getDataMap().putString("randomKey", randomKey);
                dataMapRequest.getDataMap().putString("phoneNumber", phoneNumber);
                dataMapRequest.getDataMap().putInt("intervalInMinutes", intervalInMinutes);
                dataMapRequest.getDataMap().putBoolean("autoStartOnDisconnect", autoStartOnDisconnect);
                PutDataRequest request = dataMapRequest.asPutDataRequest();
                // Asks the data layer to deliver the item promptly instead of batching it.
                request.setUrgent();
                // The returned task is not observed, so the toast below appears whatever the
                // delivery outcome.
                Wearable.getDataClient(MainActivity.this).putDataItem(request);
                Toast.makeText(MainActivity.this, "Updated watch", Toast.LENGTH_SHORT).show();
            }
        });
        // Stores only the key and phone number and sends nothing to the watch, which suits a
        // second phone that only needs to listen.
        final Button saveKeyButton = findViewById(R.id.saveKeyButton);
        saveKeyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                randomKey = randomKeyEditText.getText().toString();
                phoneNumber = phoneNumberEditText.getText().toString();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("randomKey", randomKey);
                editor.putString("phoneNumber", phoneNumber);
                editor.commit();
                Toast.makeText(MainActivity.this, "Saved key", Toast.LENGTH_SHORT).show();
            }
        });
        final Button finishButton = findViewById(R.id.finishButton);
        finishButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ending the activity leads to onDestroy, which detaches the database listener.
                finish();
            }
        });
    }

    /**
     * The database is created once, lazily, in onResume; the reference and listener are kept as a
     * pair so the next onResume or onDestroy can detach exactly what was attached.
     */
    FirebaseDatabase database;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;

    @Override
    protected void onResume() {
        // Runs whenever the activity returns to the foreground, including after the user comes
        // back from the settings screen opened below.
        super.onResume();
        // Check if have internet
        if (!isDeviceOnline()) {
            Toast.makeText(MainActivity.this, "Device is offline, no notifications will be received", Toast.LENGTH_SHORT).show();
        }
        // Set up Firebase stuff
        if (database==null) {
            try {
                FirebaseApp.initializeApp(MainActivity.this);
                database = FirebaseDatabase.getInstance("https://tracker-default-rtdb.example/");
            } catch (Exception e) {
                Toast.makeText(MainActivity.this, "Firebase initialization failed", Toast.LENGTH_SHORT).show();
            }
        }
        // Reconnects the client in case it was taken offline.
        if (database!=null) database.goOnline();
        // Make sure have notification permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "Please grant notification permission, then back up to return ", Toast.LENGTH_LONG).show();
                // Waits 3000 ms, so the toast can be read before settings opens; the 1000 ms ticks
                // do nothing.
                new CountDownTimer(3000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }.start();
            }
        }
        // Listens at location/<randomKey>. A value listener fires once with the current value when
        // attached, then again on every change, so opening the app shows the latest stored
        // location. The listener of an earlier onResume is detached first, so only one listens.
        if (database==null) return;
        if (databaseReference!=null) databaseReference.removeEventListener(valueEventListener);
        // Uses the key as it stands now, so a key changed with Save key is listened to only from
        // the next onResume.
        databaseReference = database.getReference().child("location").child(randomKey);
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The value holds three parts split at the first and last '|', for example
                // "12.3,45.6|08:15|auto" gives location "12.3,45.6", time "08:15" and mode "auto".
                String value = snapshot.getValue(String.class);
                if (value!=null) {
                    // The early return also skips a value that matches the previous one even after
                    // the activity resumes.
                    if (value.equals(previousValue)) return; // safety catch in case same value arrives twice
                    previousValue = value;
                    String locationAsString = value.substring(0,value.indexOf("|"));
                    String timeAsString = value.substring(value.indexOf("|")+1, value.lastIndexOf("|"));
                    String modeAsString = value.substring(value.lastIndexOf("|")+1);
                    // Channels must exist before a notification on API 26+ can use them; repeating
                    // the creation for an existing id leaves its importance unchanged.
                    createNotificationChannels();
                    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(MainActivity.this);
                    // previousValue is already updated at this point, so a value dropped here is
                    // not shown later if notifications get enabled.
                    if (!notificationManagerCompat.areNotificationsEnabled()) {
                        return;
                    }
                    NotificationCompat.Builder builder;
                    // Only "manual" picks channel 910; any other mode string is treated as an
                    // automatic update on channel 909.
                    if (modeAsString.equals("manual")) {
                        builder = new NotificationCompat.Builder(MainActivity.this, "910")
                                .setSmallIcon(R.drawable.weariam_48x48)
                                .setContentTitle("Wear I Am 2 (manual)")
                                .setContentText("Wear I Am 2 manually updated GPS location at " + timeAsString)
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText("Wear I Am 2 manually updated GPS location at " + timeAsString))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    } else {
                        builder = new NotificationCompat.Builder(MainActivity.this, "909")
                                .setSmallIcon(R.drawable.weariam_48x48)
                                .setContentTitle("Wear I Am 2 (auto)")
                                .setContentText("Wear I Am 2 auto updated location at " + timeAsString)
                                .setStyle(new NotificationCompat.BigTextStyle()
                                        .bigText("Wear I Am 2 auto updated location at " + timeAsString))
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    }
                    // The location text becomes the query of a map search link, so tapping the
                    // notification opens the reported position.
                    String uriBegin = "https://www.google.com/maps/search/?api=1&query=" + locationAsString;
                    Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriBegin));
                    // NEW_TASK is needed to start an activity from a notification's pending
                    // intent, and CLEAR_TASK makes the viewer open in a fresh task.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // FLAG_IMMUTABLE is required on API 31+ because the mutability must be
                    // declared, and FLAG_UPDATE_CURRENT refreshes a matching existing pending
                    // intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(MainActivity.this, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(pendingIntent);
                    // Tapping the notification also dismisses it.
                    builder.setAutoCancel(true);
                    // Checked again because the permission can be revoked while the listener stays
                    // attached.
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        if (modeAsString.equals("manual")) {
                            // Fixed ids 910 and 909 mean a new update replaces the previous
                            // notification of the same kind, so at most one manual and one
                            // automatic notification are shown.
                            notificationManagerCompat.notify(910, builder.build());
                        } else {
                            notificationManagerCompat.notify(909, builder.build());
                        }
                    } else {
                        return; // no permission
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // Only logs; this listener is not attached again until the next onResume.
                Log.w("Wear I Am 2", "Failed to read value.", databaseError.toException());
            }
        };
        // Attaching delivers the stored value at once, which passes through the same duplicate
        // check and parsing as later changes.
        databaseReference.addValueEventListener(valueEventListener);
    }

    @Override
    protected void onPause() {
        // Nothing is detached here, so notifications keep arriving while the activity is paused or
        // in the background.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detaches the listener attached by the last onResume; the database itself is not taken
        // offline here.
        if (databaseReference!=null) {
            databaseReference.removeEventListener(valueEventListener);
        }
        super.onDestroy();
    }


    /**
     * Replaces the current screen with the help layout, adding bold HTML headings and plain
     * paragraphs to one text view; text typed into the settings boxes but not saved is lost,
     * because start() rebuilds them from the fields.
     */
    void showHelp() {
        setContentView(R.layout.help_screen_layout);
        final TextView helpScreenTextView = findViewById(R.id.helpScreenTextView);
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Welcome to Wear I Am 2</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nWear I Am 2 is designed for WearOS watches with LTE capability. The app will send the real-time location of the watch to any Android device that has the required random key, or via SMS to a pre-determined phone.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Important disclaimer</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nYou use this app at your own risk. While the developer has made every effort to ensure the app works reliably, he has no liability for any loss or damage caused by the use of this app.  Please note that location features are subject to various external factors including GPS availability and cell tower signal availability. Watches differ in their capabilities and features. The remote server may be temporarily unreachable. Basically, things can go wrong - you get the idea :-)\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Privacy</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\n" +
                "The watch app sends its location to a remote server using a random key. Providing the phone app uses the same key, it can listen for location updates from the watch. Each location update overwrites the previous update. When the user selects 'Stop' the location is removed from the server. If a phone number is supplied for the optional feature to send location by SMS, that phone number remains on the device and nowhere else. \n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Setup instructions</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nThe first time you run this app on your companion phone (ie. the phone that's paired to the watch), a random key will be generated for server updates. If you wish to use the optional SMS feature, enter the phone number you want to receive SMS updates where indicated, otherwise leave blank. Select the required interval for updates in minutes and finally tap the 'Update watch' button.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Using Android phones that are not paired with the watch</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nEnter the same random key from your companion phone onto a second phone, overwriting any key that's already shown. Tap the 'Save key' button to save the key. This second phone will now receive location updates in addition to the companion phone.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Using the watch app</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nThe first time you open Wear I Am 2 on your watch, you'll be asked to give location permission 'All the time' and notification permission. You will also need to give Advanced > Display over other apps permission (see below). Once done, right-swipe to return to the app. Tap the Start button to start sending your location to the server at the frequency you have specified. Tap the Manual button to send an immediate location update to the server. Tap the SMS button to send the location to your selected phone number. Tap the Stop button to stop sending location updates to the server. To send an SMS message with your location, you'll need Google Messages installed on your watch and it will need to be the default SMS app.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Display over other apps permission</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\n" +
                "This permission is needed to start Wear I Am 2 from the background. The app will open settings for you, go to Advanced > Display over other apps, and enable the feature, then swipe right to return to the app. Important note: this setting is not directly available for Samsung watches. To enable for Samsung watches use Wear Installer 2, as shown in the installation video.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Receiving location updates on your phone</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nThe phone app will listen for server updates, each update will generate a silent notification (no sound when notification arrives). Only the most recent update will be shown, older notifications are overwritten. Tap the notification to see the current location of the watch in Google Maps. If you manually generate a GPS update, this will be a separate (and audible) notification, distinct from the regular updates. If you generate an SMS update, the receiving phone can tap on the SMS to open the location of the watch in Google Maps. For efficiency reasons, the Wear I Am 2 phone app may close the remote server connection after a period of inactivity. To see the latest location updates from the watch, simply open the phone app again.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Stop sending and receiving location updates</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nOn the watch, open Wear I Am 2 and tap the Stop button. The watch will stop sending location updates to the server. On the phone, tap the Finish button to close the app. \n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Auto start on BT disconnect</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nSelect this option in the phone app and tap 'Update watch'. When your watch and phone are disconnected over Bluetooth (for example, when you go for a run and leave your phone at home), after your chosen interval has elapsed, Wear I Am 2 will automatically start sending location updates from your watch. When your watch and phone reconnect over Bluetooth, the app no longer provides location updates. Also, location updates stop if you place your watch on the charger.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Battery optimisation</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nMost watches have limited battery resources. Wear I Am 2 uses the onboard GPS module (which is quite power hungry) to provide accurate location updates. Shorter update intervals will use more battery.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>Location accuracy/performance</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nWear I Am 2 is designed to provide regular location updates from the GPS module in your watch, while operating in the background. If you are already using GPS in the foreground - typically when using a fitness app - then Wear I Am 2 will use the same GPS location. Otherwise if GPS isn't being actively used, Wear I Am 2 will start the GPS module on the watch. Keep in mind that the GPS module ideally needs a clear view of the sky or proximity to a window if indoors. In some cases the watch may not be able to get a GPS fix, in which case Wear I Am 2 will try again at the next update interval.\n\n");
        helpScreenTextView.append(HtmlCompat.fromHtml("<b>FAQs</b>", HtmlCompat.FROM_HTML_MODE_LEGACY));
        helpScreenTextView.append("\nQ. Is the name a typo? Shouldn't it be 'Where I Am'?\nA. The name is a sort-of-pun on WearOS :-)\n\nQ. Why isn't the app on the Google Play Store?\nA. Wear I Am 2 performs background location updates at frequent intervals (as specified by the user). Play Store apps are restricted from performing frequent background location updates.\n\n");
        helpScreenTextView.append("I hope you find Wear I Am 2 useful :-)\n\nAlex");
        // The box reflects whether this screen opens at launch; a click stores the choice
        // immediately.
        final CheckBox checkboxStartScreen = findViewById(R.id.checkboxStartScreen);
        checkboxStartScreen.setChecked(showHelpAtStart);
        checkboxStartScreen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showHelpAtStart = checkboxStartScreen.isChecked();
                // Unticking means onCreate will go straight to the settings screen next time, so
                // the toast points to the menu entry that calls showHelp().
                if (!showHelpAtStart) {
                    Toast.makeText(MainActivity.this, "You can see this screen at any time in the menu", Toast.LENGTH_LONG).show();
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("showHelpAtStart", showHelpAtStart);
                editor.commit();
            }
        });
        final Button doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rebuilds the settings screen from the current fields.
                start();
            }
        });
    }

    void generateRandomKey() {
        // Generates a 10 char string of letters A-Z, 0-9
        // The likelihood of two users generating the same key is negligible
        SecureRandom rnd = new SecureRandom();
        // 36 symbols at each of 10 positions give 36^10, about 3.66 × 10^15, possible keys.
        final String allowableChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder( 10 );
        for( int i = 0; i < 10; i++ )
            sb.append( allowableChars.charAt(rnd.nextInt(allowableChars.length())));
        // Only the field is set; onCreate relies on that, and the key is persisted later by a
        // button.
        randomKey = sb.toString();
    }

    boolean isDeviceOnline() {
        // Check if we have internet, eg. WiFi
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which the check below treats as offline.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks. Here we handle clicks on the action bar items,
        // as specified in the menu XML file.
        int id = item.getItemId();
        // The three video entries each open a web address with ACTION_VIEW, leaving the choice of
        // app to the system.
        if (id == R.id.video_use) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse("https://video.example/watch-use"));
            startActivity(webIntent);
            return true;
        }
        if (id == R.id.video_auto_start) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse("https://video.example/auto-start"));
            startActivity(webIntent);
            return true;
        }
        if (id == R.id.video_install) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse("https://video.example/install"));
            startActivity(webIntent);
            return true;
        }
        if (id == R.id.help) {
            // Reopens the help screen in place of the settings screen; its Done button returns to
            // settings.
            showHelp();
            return true;
        }
        if (id == R.id.about) {
            Toast.makeText(this,"Wear I Am 2 version " + version + "\n(c) Alex Sample & Example Apps 2024\nalex@mail.example", Toast.LENGTH_LONG).show();
            return true;
        }
        // Items not handled here go to the framework.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Two channels let the automatic updates stay silent at low importance, while manual updates
     * alert at high importance; the onDataChange listener calls this before every notification.
     */
    private void createNotificationChannels() {
        // Create the NotificationChannels, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel 909, the automatic update channel, uses low importance so its notifications
            // make no sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            String id = "909";
            NotificationChannel channel = new NotificationChannel(id, "Wear I Am 2", importance);
            channel.setDescription("Wear I Am 2 notification");
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // Channel settings are fixed once registered, so later calls with the same id only
            // refresh the name and description.
            notificationManager.createNotificationChannel(channel);
            // manual...
            importance = NotificationManager.IMPORTANCE_HIGH;
            id = "910";
            channel = new NotificationChannel(id, "Wear I Am 2 GPS", importance);
            channel.setDescription("Wear I Am 2 GPS notification");
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        }
    }
}
