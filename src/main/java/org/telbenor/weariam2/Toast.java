/*
 * Shows a message as a platform toast or as a dialog that closes itself. makeText stores the
 * context, text and duration on a new instance, and show posts the display step to the UI thread
 * of that context, which must be an Activity.
 */
package org.telbenor.weariam2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

import java.util.Timer;
import java.util.TimerTask;

public class Toast  {
    /**
     * Milliseconds; used as the dialog's Timer delay and passed unchanged to the platform toast.
     */
    final public static int LENGTH_SHORT = 1000;
    final public static int LENGTH_LONG = 2000;

    Context context;
    int duration;
    String message;

    public Toast(Context context) {
        this.context = context;
    }

    public void show() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: a 40-character single line takes the toast path, while 51 characters or
                // any newline takes the dialog path on API 31 and up. A null message throws a
                // NullPointerException here.
                if ((!message.contains( "\n") && (message.length() <= 50)) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)) {
                    android.widget.Toast.makeText(context, message, duration).show();
                } else {
                    // On API 31 and later, long or multi-line messages are shown in a dialog
                    // that is dismissed after the same duration as a toast.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(message);
                    builder.setCancelable(true);

                    final AlertDialog dialog = builder.create();
                    dialog.show();

                    final Timer t = new Timer();
                    t.schedule(new TimerTask() {
                        public void run() {
                            dialog.dismiss(); // When timer is finished
                            t.cancel(); // Also cancel the timer
                        }
                    }, duration);
                }
            }
        });
    }

    public static Toast makeText(Context context, String message, int duration) {
        Toast toast = new Toast(context);

        toast.message = message;
        toast.duration = duration;

        return toast;
    }
}
