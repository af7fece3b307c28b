// Stand-in for Google Play services' call status: a code (0 success) and its message.
package com.google.android.gms.common.api;

public final class Status {
    public final int g;
    public final String h;

    public Status(int code, String message) {
        g = code;
        h = message;
    }

    public boolean a() {
        return g == 0;
    }
}
