package com.lorbelio.courtpiece;

class TurnAfterTrick implements Runnable {
    final Playing playing;

    TurnAfterTrick(Playing playing) {
        this.playing = playing;
    }

    /**
     * Passes gameData.leadSeat to showTurn on the UI thread. It is skipped once the activity is
     * finishing, and any exception is swallowed.
     */
    public final void run() {
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                try {
                    if (!playing.isFinishing()) {
                        Playing.showTurn(playing, playing.gameData.leadSeat);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
