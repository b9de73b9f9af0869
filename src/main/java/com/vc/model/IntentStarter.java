package com.vc.model;

import android.app.Activity;
import android.content.Intent;

import com.vc.videochat.R;

/**
 * Starts other apps for common actions.
 */
public class IntentStarter {

    private IntentStarter() {
    }

    /**
     * Lets the user pick an app to send the plain text with (mail, messenger, ...).
     */
    public static void sendText(Activity activity, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }
}
