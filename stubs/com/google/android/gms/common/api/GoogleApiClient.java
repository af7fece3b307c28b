// Stand-in for Google Play games services' client: connecting succeeds at once, with no account.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class GoogleApiClient {
    private final Runnable onConnected;
    private boolean connected;

    /**
     * onConnected runs on the main thread once a connection is made.
     */
    public GoogleApiClient(Runnable onConnected) {
        this.onConnected = onConnected;
    }

    /**
     * Connects.
     */
    public void b() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(onConnected);
    }

    /**
     * Disconnects.
     */
    public void c() {
        connected = false;
    }

    /**
     * Whether it is connected.
     */
    public boolean d() {
        return connected;
    }
}
