package com.lorbelio.courtpiece;

class Playing$56 implements Runnable {
    final Playing playing;

    Playing$56(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            playing.runOnUiThread(new Runnable() {
                public final void run() {
                    // Posted, not run here. The catch covers the posting, not k() itself.
                    playing.k();
                }
            });
        } catch (Exception e) {
        }
    }
}
