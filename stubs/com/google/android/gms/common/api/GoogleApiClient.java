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

    public void connect() {
        connected = true;
        new Handler(Looper.getMainLooper()).post(onConnected);
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
