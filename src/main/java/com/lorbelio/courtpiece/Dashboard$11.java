package com.lorbelio.courtpiece;

import android.app.Dialog;
import android.view.View;

final class Dashboard$11 implements View.OnClickListener {
    final Dashboard this$0;
    final Dialog val$dialog2;

    Dashboard$11(Dashboard dashboard, Dialog dialog) {
        this$0 = dashboard;
        val$dialog2 = dialog;
    }

    /**
     * Plays the click sound, then closes the dialog captured at construction.
     */
    @Override
    public final void onClick(View view) {
        this$0.soundManager.playButtonClick();
        this.val$dialog2.dismiss();
    }
}
