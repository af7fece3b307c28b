package com.lorbelio.courtpiece;

class CollectTrick implements Runnable {
    final Playing playing;

    CollectTrick(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            playing.runOnUiThread(new Runnable() {
                public final void run() {
                    // Posted, not run here. The catch covers the posting, not collectTrick()
                    // itself.
                    playing.collectTrick();
                }
            });
        } catch (Exception e) {
        }
    }
}
