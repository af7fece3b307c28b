// Stand-in for Google Play games' saved games: saves live in memory by name.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;

public final class Snapshots {
    private static final HashMap<String, byte[]> saves = new HashMap<>();

    /**
     * Opens the save of that name; one never written answers status 4000 (not found).
     */
    public static synchronized PendingResult<OpenSnapshotResult> open(GoogleApiClient client, String name) {
        byte[] data = saves.get(name);
        if (data == null)
            return new PendingResult<>(new OpenSnapshotResult(new Status(4000, "Snapshot not found"), null));
        return new PendingResult<>(new OpenSnapshotResult(new Status(0, "OK"), new Snapshot(name, data.clone())));
    }

    /**
     * Writes the save of that name.
     */
    public static synchronized void save(GoogleApiClient client, String name, byte[] data) {
        saves.put(name, data.clone());
    }

    /**
     * The result of opening a save: its status and, on success, the save.
     */
    public static final class OpenSnapshotResult {
        private final Status status;
        private final Snapshot snapshot;

        public OpenSnapshotResult(Status status, Snapshot snapshot) {
            this.status = status;
            this.snapshot = snapshot;
        }

        public Status getStatus() {
            return status;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }
    }
}
