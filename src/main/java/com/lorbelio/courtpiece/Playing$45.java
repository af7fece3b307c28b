package com.lorbelio.courtpiece;

class Playing$45 implements Runnable {
    final Playing playing;

    Playing$45(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        try {
            playing.runOnUiThread(new Runnable() {
                public final void run() {
                    // Posted, not run here. The catch covers the posting, not w() itself.
                    playing.w();
                }
            });
        } catch (Exception e) {
        }
    }
}
