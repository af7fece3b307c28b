// Stand-in for Google Play games' snapshot results.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.api.Status;

public final class c {
    /**
     * The result of opening a save: its status and, on success, the save.
     */
    public static final class b {
        private final Status status;
        private final Snapshot snapshot;

        public b(Status status, Snapshot snapshot) {
            this.status = status;
            this.snapshot = snapshot;
        }

        public Status b() {
            return status;
        }

        public Snapshot c() {
            return snapshot;
        }
    }
}
