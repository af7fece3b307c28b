/*
 * Switches the table from per-seat bets to the pot on the UI. It hides all four seat slots, moves
 * the coins with moveCoinsToPot, shows potBox and refreshes betText. Nothing happens once the
 * activity is finishing, and any exception is ignored.
 */
package com.lorbelio.courtpiece;

import android.view.View;

class ShowPot implements Runnable {
    final Playing playing;

    ShowPot(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            if (!playing.isFinishing()) {
                playing.slot1.setVisibility(View.INVISIBLE);
                playing.slot3.setVisibility(View.INVISIBLE);
                playing.slot2.setVisibility(View.INVISIBLE);
                playing.slot4.setVisibility(View.INVISIBLE);
                Playing.moveCoinsToPot(playing);
                playing.potBox.setVisibility(View.VISIBLE);
                // Shows boot times 4 through Dashboard.gameData.formatChips. The 4L keeps the
                // product in long arithmetic.
                playing.betText.setText(" " + Dashboard.gameData.formatChips(playing.boot * 4L) + "\nBet");
            }
        } catch (Exception e) {
        }
    }
}
