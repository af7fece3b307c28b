package com.lorbelio.courtpiece;

import java.util.TimerTask;

/**
 * Timer task that counts cV down once per run. The UI work is posted to the main thread because a
 * TimerTask runs on the timer's own thread.
 */
class Playing$18 extends TimerTask {
    final Playing playing;

    Playing$18(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        playing.cV--;
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                // Once cV is negative, the timer is cancelled and cleared so it stops firing. dB
                // then chooses the tutorial prompt over access$2600.
                if (playing.cV < 0) {
                    if (playing.cU != null) {
                        playing.cU.cancel();
                        playing.cU = null;
                    }
                    playing.cg.setVisibility(8);
                    if (playing.dB) {
                        playing.dD = 1;
                        playing.dy.setVisibility(0);
                        playing.dy.setBackgroundResource(R.drawable.tutorial_back_nothing);
                        playing.dz.setVisibility(0);
                        playing.dz.setEnabled(true);
                        playing.dA.setText("To decide turn, All player will get 1 card.");
                    } else {
                        Playing.access$2600(playing);
                    }
                }
                playing.cg.setText("New round will start in " + playing.cV);
            }
        });
    }
}
