package com.lorbelio.courtpiece;

class HideTurnMarks implements Runnable {
    final Playing playing;

    HideTurnMarks(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            playing.runOnUiThread(new Runnable() {
                public final void run() {
                    // Posted, not run here. The catch covers the posting, not hideTurnMarks()
                    // itself.
                    playing.hideTurnMarks();
                }
            });
        } catch (Exception e) {
        }
    }
}
