package com.lorbelio.courtpiece;

class Playing$52 implements Runnable {
    final Playing playing;

    Playing$52(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            if (!playing.isFinishing()) {
                playing.at.setVisibility(4);
                playing.av.setVisibility(4);
                playing.au.setVisibility(4);
                playing.aw.setVisibility(4);
                Playing.access$200(playing);
                playing.cb.setVisibility(0);
                // Shows dI times 4 through Dashboard.gameData.formatChips. The 4L keeps the product in long
                // arithmetic.
                playing.cc.setText(" " + Dashboard.gameData.formatChips(playing.dI * 4L) + "\nBet");
            }
        } catch (Exception e) {
        }
    }
}
