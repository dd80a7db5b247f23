// Stand-in for Firebase's HeartBeatInfoStorage: last heartbeat times per SDK and overall, in SharedPreferences.
package com.google.firebase.heartbeatinfo;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartBeatInfoStorage {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static HeartBeatInfoStorage instance;

    private final SharedPreferences preferences;

    private HeartBeatInfoStorage(Context context) {
        preferences = context.getSharedPreferences("FirebaseHeartBeats", Context.MODE_PRIVATE);
    }

    public static synchronized HeartBeatInfoStorage getInstance(Context context) {
        if (instance == null) {
            instance = new HeartBeatInfoStorage(context);
        }
        return instance;
    }

    public synchronized boolean shouldSendSdkHeartBeat(String sdk, long millis) {
        return record("sdk:" + sdk, millis);
    }

    public synchronized boolean shouldSendGlobalHeartBeat(long millis) {
        return record("global", millis);
    }

    private boolean record(String key, long millis) {
        if (preferences.contains(key)) {
            long last = preferences.getLong(key, 0);
            if (last <= millis && millis - last < DAY_MILLIS) {
                return false;
            }
        }
        preferences.edit().putLong(key, millis).apply();
        return true;
    }
}
