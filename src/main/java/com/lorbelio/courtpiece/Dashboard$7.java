package com.lorbelio.courtpiece;

import android.view.View;

final class Dashboard$7 implements View.OnClickListener {
    final Dashboard val$dashboard;

    Dashboard$7(Dashboard dashboard) {
        val$dashboard = dashboard;
    }

    /**
     * Plays the click sound, then closes popupDialog; nothing else changes.
     */
    @Override
    public final void onClick(View view) {
        val$dashboard.soundManager.playButtonClick();
        val$dashboard.popupDialog.dismiss();
    }
}
