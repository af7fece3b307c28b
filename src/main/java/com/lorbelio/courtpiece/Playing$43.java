package com.lorbelio.courtpiece;

class Playing$43 implements Runnable {
    final Playing playing;

    Playing$43(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            // Skipped once finishing. dj is brought forward after being shown. Exceptions are only
            // printed.
            if (!playing.isFinishing()) {
                playing.dj.setVisibility(0);
                playing.eD.setVisibility(0);
                playing.dj.bringToFront();
                playing.e_3.invalidate();
                playing.bs.setVisibility(8);
                playing.bA.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
