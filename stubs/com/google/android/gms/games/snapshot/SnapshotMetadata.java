// Stand-in for Google Play games' save metadata: the stand-in keeps no cover image.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadata {
    private final String name;

    public SnapshotMetadata(String name) {
        this.name = name;
    }

    public String getCoverImageUrl() {
        return null;
    }

    /**
     * The save's name.
     */
    public String getUniqueName() {
        return name;
    }
}
