// Stand-in for Google Play games' saved game: its name and bytes.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public final class Snapshot {
    private final SnapshotMetadata metadata;
    private final byte[] data;

    public Snapshot(String name, byte[] data) {
        this.metadata = new SnapshotMetadata(name);
        this.data = data;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    /**
     * The contents; readFully() reads their bytes.
     */
    public SnapshotContents getSnapshotContents() {
        return new SnapshotContents();
    }

    public final class SnapshotContents {
        public byte[] readFully() throws IOException {
            return data;
        }
    }
}
