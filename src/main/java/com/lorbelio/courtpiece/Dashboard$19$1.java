package com.lorbelio.courtpiece;

import android.graphics.Bitmap;

import com.utils.PreferenceManager;

final class Dashboard$19$1 implements Runnable {
    final Dashboard$19 this$1;
    final String val$data;
    final Bitmap val$coverBitmap;

    Dashboard$19$1(Dashboard$19 task, String data, Bitmap coverBitmap) {
        this$1 = task;
        val$data = data;
        val$coverBitmap = coverBitmap;
    }

    /**
     * Posted by Dashboard$19. Sync state is reset before any branch. Non-empty data is passed on.
     * Empty data reloads the local user, refreshes the UI and hides progress.
     */
    @Override
    public final void run() {
        PreferenceManager.resetSyncState();
        if (this.val$data.length() > 0) {
            if (this$1.val$hasSave) {
                Dashboard.access$300(this$1.this$0, this.val$data, this.val$coverBitmap);
                this$1.this$0.hideProgress();
                return;
            }
            Dashboard.access$900(this$1.this$0, this.val$data, this.val$coverBitmap);
            return;
        }
        Dashboard.loadLocalUser();
        this$1.this$0.refreshUserInfo();
        this$1.this$0.hideProgress();
    }
}
