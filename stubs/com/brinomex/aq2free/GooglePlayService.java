// Stand-in for the Play Games service wrapper (sign-in, achievements, cloud snapshot); no Google account here.
package com.brinomex.aq2free;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Sign-in here only sets a flag and posts OnSignIn to the main looper, with no account or network
 * involved. Achievements are kept in the unlocked set and logged. The cloud snapshot is a local
 * file in the app's files directory, so a load after a save on the same device reads back the same
 * text.
 */
class GooglePlayService {
    private static final String TAG = "GooglePlayService";
    private static GooglePlayService sInstance;

    static GooglePlayService getInstance() {
        if (sInstance == null) sInstance = new GooglePlayService();
        return sInstance;
    }

    private PlayServiceListener mListener;
    private SnapshotListener mCloudListener;
    private boolean mSignedIn;
    final Set<String> unlocked = new LinkedHashSet<String>();

    void init(PlayServiceListener listener, SnapshotListener cloudListener) {
        mListener = listener;
        mCloudListener = cloudListener;
    }

    // Answers are posted to the game's (main) looper, as the real service answers later.
    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void startSignInIntent() {
        mSignedIn = true;
        Log.i(TAG, "Signed in");
        post(new Runnable() { public void run() { if (mListener != null) mListener.OnSignIn(); } });
    }

    void signOut() {
        mSignedIn = false;
        Log.i(TAG, "Signed out");
        post(new Runnable() { public void run() { if (mListener != null) mListener.OnSignOut(); } });
    }

    void unlockAchievement(String id) {
        if (!mSignedIn) {
            Log.i(TAG, "Not signed in, achievement not sent: " + id);
            return;
        }
        if (unlocked.add(id)) Log.i(TAG, "Achievement unlocked: " + id);
    }

    void showAchievements() {
        Log.i(TAG, "Achievements: " + unlocked);
    }

    private File snapshotFile() {
        return new File(BBAndroidGame.AndroidGame().GetActivity().getFilesDir(), "cloud_snapshot.xml");
    }

    void saveToCloud(String data) {
        boolean ok = false;
        if (mSignedIn) {
            try (FileOutputStream out = new FileOutputStream(snapshotFile())) {
                out.write(data.getBytes(StandardCharsets.UTF_8));
                ok = true;
            } catch (IOException e) {
                Log.w(TAG, "Snapshot not saved", e);
            }
        }
        final boolean saved = ok;
        post(new Runnable() {
            public void run() {
                if (mCloudListener == null) return;
                if (saved) mCloudListener.OnSave(); else mCloudListener.OnSaveFailed();
            }
        });
    }

    void loadFromCloud() {
        String data = null;
        File f = snapshotFile();
        if (mSignedIn && f.isFile()) {
            try (FileInputStream in = new FileInputStream(f)) {
                data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                Log.w(TAG, "Snapshot not loaded", e);
            }
        }
        final String loaded = data;
        post(new Runnable() {
            public void run() {
                if (mCloudListener == null) return;
                if (loaded != null && loaded.length() != 0) mCloudListener.OnLoad(loaded); else mCloudListener.OnLoadFailed();
            }
        });
    }
}
