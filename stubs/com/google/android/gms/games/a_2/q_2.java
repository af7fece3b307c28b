// Stand-in for Google Play games' saved games: saves live in memory by name.
package com.google.android.gms.games.a_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.c;

import java.util.HashMap;

public final class q_2 {
    private static final HashMap<String, byte[]> saves = new HashMap<>();

    /**
     * Opens the save of that name; one never written answers status 4000 (not found).
     */
    public static synchronized PendingResult<c.b> a(GoogleApiClient client, String name) {
        byte[] data = saves.get(name);
        if (data == null)
            return new PendingResult<>(new c.b(new Status(4000, "Snapshot not found"), null));
        return new PendingResult<>(new c.b(new Status(0, "OK"), new Snapshot(name, data.clone())));
    }

    /**
     * Writes the save of that name.
     */
    public static synchronized void b(GoogleApiClient client, String name, byte[] data) {
        saves.put(name, data.clone());
    }
}
