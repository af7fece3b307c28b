/*
 * Puts the table into a waiting state. The waiting overlay and its text appear on top, and both
 * team score boxes are taken out of layout with GONE rather than only hidden.
 */
package com.lorbelio.courtpiece;

import android.view.View;

class ShowWaiting implements Runnable {
    final Playing playing;

    ShowWaiting(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            // Skipped once finishing. waitingOverlay is brought forward after being shown.
            // Exceptions are only printed.
            if (!playing.isFinishing()) {
                playing.waitingOverlay.setVisibility(View.VISIBLE);
                playing.waitingText.setVisibility(View.VISIBLE);
                playing.waitingOverlay.bringToFront();
                // waitingBox is invalidated so that it redraws now that the overlay is visible.
                playing.waitingBox.invalidate();
                playing.myTeamBox.setVisibility(View.GONE);
                playing.otherTeamBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
