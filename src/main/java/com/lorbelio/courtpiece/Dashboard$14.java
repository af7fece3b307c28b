package com.lorbelio.courtpiece;

import android.app.Dialog;
import android.view.View;

import com.utils.PreferenceManager;
import com.utils.SoundManager;

final class Dashboard$14 implements View.OnClickListener {
    final Dashboard this$0;
    final SoundManager val$SM;
    final Dialog val$miniDialog;

    Dashboard$14(Dashboard dashboard, SoundManager soundManager, Dialog dialog) {
        this$0 = dashboard;
        val$SM = soundManager;
        val$miniDialog = dialog;
    }

    /**
     * Sync state and the signed-in flag are cleared before logOut, then the dialog closes. No
     * network check is done.
     */
    @Override
    public final void onClick(View view) {
        this.val$SM.playButtonClick();
        PreferenceManager.resetSyncState();
        PreferenceManager.setGoogleSignedIn(false);
        PreferenceManager.logOut();
        this.val$miniDialog.dismiss();
    }
}
