package com.lorbelio.courtpiece;

import android.view.View;

import java.util.TimerTask;

/**
 * Timer task that counts the countdown down once per run. The UI work is posted to the main thread
 * because a TimerTask runs on the timer's own thread.
 */
class CountdownTask extends TimerTask {
    final Playing playing;

    CountdownTask(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        playing.countdown--;
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                // Once countdown is negative, the timer is cancelled and cleared so it stops
                // firing. In the tutorial the first tip shows instead of showWaiting.
                if (playing.countdown < 0) {
                    if (playing.countdownTimer != null) {
                        playing.countdownTimer.cancel();
                        playing.countdownTimer = null;
                    }
                    playing.countdownText.setVisibility(View.GONE);
                    if (playing.tutorial) {
                        playing.tipStep = 1;
                        playing.tipBox.setVisibility(View.VISIBLE);
                        playing.tipBox.setBackgroundResource(R.drawable.tutorial_back_nothing);
                        playing.tipOk.setVisibility(View.VISIBLE);
                        playing.tipOk.setEnabled(true);
                        playing.tipText.setText("To decide turn, All player will get 1 card.");
                    } else {
                        Playing.showWaiting(playing);
                    }
                }
                playing.countdownText.setText("New round will start in " + playing.countdown);
            }
        });
    }
}
