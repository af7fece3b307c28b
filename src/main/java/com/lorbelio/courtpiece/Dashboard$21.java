package com.lorbelio.courtpiece;

final class Dashboard$21 implements Runnable {
    final Dashboard this$0;

    Dashboard$21(Dashboard dashboard) {
        this$0 = dashboard;
    }

    /**
     * Syncs only if pendingSync is set and the client is connected. pendingSync is read again after
     * refreshUserInfo, before syncGame.
     */
    @Override
    public final void run() {
        if (this$0.loader != null) {
            this$0.loader.dismissLoader();
        }
        if ((this$0.pendingSync) && (Dashboard.googleApiClient.isConnected())) {
            this$0.refreshUserInfo();
            if (this$0.pendingSync) {
                this$0.syncGame();
            }
        }
    }
}
