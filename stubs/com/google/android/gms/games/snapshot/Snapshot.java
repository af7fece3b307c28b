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

    public SnapshotMetadata a() {
        return metadata;
    }

    /**
     * The contents; d() reads their bytes.
     */
    public Contents b() {
        return new Contents();
    }

    public final class Contents {
        public byte[] d() throws IOException {
            return data;
        }
    }
}
