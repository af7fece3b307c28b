package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbelio.courtpiece.Dashboard;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's settings and the local player's counters, over its SharedPreferences. Setters collect
 * their values as pending changes, which readers already see and commit() writes.
 */
public final class PreferenceManager {
    private static SharedPreferences preferences;
    private static final HashMap<String, Object> pending = new HashMap<>();
    // Set when local changes were written since the last cloud save.
    private static boolean syncPending;

    /**
     * Set up with a context by the activity that starts first; a new start drops what was never
     * committed.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("courtpiece", Context.MODE_PRIVATE);
        pending.clear();
        syncPending = false;
    }

    private static Object read(String key, Object defaultValue) {
        if (pending.containsKey(key))
            return pending.get(key);
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean hasPendingChanges() {
        return !pending.isEmpty();
    }

    /**
     * Writes the pending changes, as SharedPreferences.Editor.commit does.
     */
    public static boolean commit() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, Object> entry : pending.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean)
                editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Long)
                editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Integer)
                editor.putInt(entry.getKey(), (Integer) value);
            else
                editor.putString(entry.getKey(), (String) value);
        }
        boolean written = editor.commit();
        if (written) {
            syncPending |= !pending.isEmpty();
            pending.clear();
        }
        return written;
    }

    public static boolean isSoundEnabled() {
        return (Boolean) read("sound", true);
    }

    public static void setSoundEnabled(boolean soundEnabled) {
        pending.put("sound", soundEnabled);
    }

    public static boolean isVibrationEnabled() {
        return (Boolean) read("vibration", true);
    }

    public static void setVibrationEnabled(boolean vibrationEnabled) {
        pending.put("vibration", vibrationEnabled);
    }

    public static long getChips() {
        return (Long) read("chips", 0L);
    }

    public static void setChips(long chips) {
        pending.put("chips", chips);
    }

    /**
     * Rounds played.
     */
    public static int getRoundsPlayed() {
        return (Integer) read("played", 0);
    }

    public static void setRoundsPlayed(int played) {
        pending.put("played", played);
    }

    /**
     * Hands won.
     */
    public static int getHandsWon() {
        return (Integer) read("hands", 0);
    }

    public static void setHandsWon(int hands) {
        pending.put("hands", hands);
    }

    /**
     * Made on first use and kept from then on.
     */
    public static String getUserId() {
        String userId = preferences.getString("uid", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("uid", userId).commit();
        }
        return userId;
    }

    public static boolean isGoogleSignedIn() {
        return (Boolean) read("google", false);
    }

    public static void setGoogleSignedIn(boolean signedIn) {
        pending.put("google", signedIn);
    }

    public static boolean isSyncPending() {
        return syncPending;
    }

    public static void resetSyncState() {
        syncPending = false;
    }

    /**
     * Ends the Google session that sign-in began.
     */
    public static void logOut() {
        if (Dashboard.googleApiClient != null)
            Dashboard.signOut();
    }
}
