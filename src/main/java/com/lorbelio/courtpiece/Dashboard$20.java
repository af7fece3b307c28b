package com.lorbelio.courtpiece;

import android.graphics.Bitmap;

final class Dashboard$20 implements Runnable {
    final Dashboard val$dashboard;
    final String val$data;
    final String val$extraData;
    final Bitmap val$coverBitmap;

    Dashboard$20(Dashboard dashboard, String data, Bitmap coverBitmap) {
        val$dashboard = dashboard;
        val$data = data;
        val$extraData = null;
        val$coverBitmap = coverBitmap;
    }

    /**
     * access$300 runs first. The local user is then reloaded and the UI refreshed, with progress
     * hidden last.
     */
    @Override
    public final void run() {
        Dashboard.access$300(val$dashboard, this.val$data, this.val$coverBitmap);
        Dashboard.loadLocalUser();
        val$dashboard.refreshUserInfo();
        val$dashboard.hideProgress();
    }
}
