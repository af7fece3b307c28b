/*
 * Ends a round by opening the Winner screen on the UI thread. Both teams' trick counts, the boot,
 * the winner flag and lastTrickData go with it as extras. Hand input and the waiting overlay are
 * turned off first, and timers stop after the transition is set. Any exception is printed and the
 * remaining steps are skipped.
 */
package com.lorbelio.courtpiece;

import android.content.Intent;
import android.view.View;

import com.utils.PreferenceManager;

class ShowResult implements Runnable {
    final Playing playing;

    ShowResult(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                try {
                    // A finishing activity gets no Winner screen, and roundOver keeps its old
                    // value.
                    if (!playing.isFinishing()) {
                        Playing.setHandPlayable(playing, false, false);
                        playing.waitingOverlay.setVisibility(View.INVISIBLE);
                        Intent winner = new Intent(playing.getApplicationContext(), Winner.class);
                        winner.putExtra("MY_HAND", playing.myTeamHands);
                        winner.putExtra("OPPO_HAND", playing.otherTeamHands);
                        // boot is sent unscaled here, while ShowPot and ShowBet display it times
                        // 4.
                        winner.putExtra("BOOT_VALUE", playing.boot);
                        // Either side at 13 flags double pay. Only otherTeamHands at 13 also calls
                        // userDatabase.updateChips and subtracts boot from
                        // PreferenceManager.getChips: 500 with boot 100 stores 400.
                        if (playing.myTeamHands == 13 || playing.otherTeamHands == 13) {
                            if (playing.otherTeamHands == 13) {
                                playing.userDatabase.updateChips(PreferenceManager.getUserId(), playing.boot, false);
                                PreferenceManager.setChips(PreferenceManager.getChips() - playing.boot);
                            }
                            winner.putExtra("isShowDoublePay", true);
                        }
                        // WINNER is whatever myTeamWon() returns, and the chip deduction above
                        // does not depend on it.
                        winner.putExtra("WINNER", playing.myTeamWon());
                        winner.putExtra("DATA", playing.lastTrickData);
                        playing.startActivity(winner);
                        playing.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                        playing.stopTimers();
                        // roundOver is set only after startActivity and stopTimers() succeed. An
                        // earlier exception leaves it unchanged.
                        playing.roundOver = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
