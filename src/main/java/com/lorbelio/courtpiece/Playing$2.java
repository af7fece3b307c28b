package com.lorbelio.courtpiece;

class Playing$2 implements Runnable {
    final Playing playing;

    Playing$2(Playing playing) {
        this.playing = playing;
    }

    /**
     * Passes ep.leadSeat to access$1700 on the UI thread. It is skipped once the activity is finishing,
     * and any exception is swallowed.
     */
    public final void run() {
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                try {
                    if (!playing.isFinishing()) {
                        new StringBuilder(">>>>>>.  player turn after winner declared = ").append(playing.ep.leadSeat).append("------------------------------------------------------------------------------------>>>>>.....");
                        Playing.access$1700(playing, playing.ep.leadSeat);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
