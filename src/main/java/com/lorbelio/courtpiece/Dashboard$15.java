package com.lorbelio.courtpiece;

import android.app.Dialog;
import android.view.View;

import com.utils.PreferenceManager;
import com.utils.SoundManager;

final class Dashboard$15 implements View.OnClickListener {
    final Dashboard this$0;
    final SoundManager val$SM;
    final Dialog val$miniDialog;

    Dashboard$15(Dashboard dashboard, SoundManager soundManager, Dialog dialog) {
        this$0 = dashboard;
        val$SM = soundManager;
        val$miniDialog = dialog;
    }

    /**
     * The signed-in flag is set true even without a network. When offline, the dialog stays open
     * and a no-internet message is shown instead.
     */
    @Override
    public final void onClick(View view) {
        this.val$SM.playButtonClick();
        PreferenceManager.setGoogleSignedIn(true);
        if (this$0.isNetworkAvailable()) {
            Dashboard.googleApiClient.connect();
            this.val$miniDialog.dismiss();
            return;
        }
        Dashboard.access$1000(this$0, "Please check your Internet Connection.", "No Internet");
    }
}
