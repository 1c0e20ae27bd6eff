/*
 * Static helpers the game calls for Android services: the device language code, whether a
 * connected network is active, an alert dialog with only an OK button, and opening a store
 * listing. Each helper that needs a context fetches the current activity from
 * BBAndroidGame.AndroidGame() on every call, so the class keeps no state of its own.
 */
package com.brinomex.aq2free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

class Extra
{
    private static final String TAG = "Extra";

    static String GetLocalisation() {
        // Lower-casing with Locale.ROOT keeps the result independent of the device's
        // locale-specific case rules.
        return Locale.getDefault().getLanguage().toLowerCase(Locale.ROOT);
    }

    static boolean IsNetworkAvailable() {
        Activity activity = BBAndroidGame.AndroidGame().GetActivity();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that is treated as no network.
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null info. An active network that is not connected also counts
        // as unavailable.
        return info != null && info.isConnected();
    }

    // Called from the game thread; the dialog is built on the UI thread.
    static void ShowAlertDialog(final String title, final String message) {
        final Activity activity = BBAndroidGame.AndroidGame().GetActivity();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The OK button has no listener, so pressing it only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                        .setPositiveButton(android.R.string.ok, null);
                // A null or empty title leaves the dialog without a title.
                if (title != null && title.length() != 0) builder.setTitle(title);
                builder.show();
            }
        });
    }

    static void OpenMarket(String packageName) {
        Activity activity = BBAndroidGame.AndroidGame().GetActivity();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // When no app handles the market URI, startActivity throws. The exception is logged
            // and dropped, so the caller gets no signal.
            Log.w(TAG, "No store app for " + packageName);
        }
    }
}
