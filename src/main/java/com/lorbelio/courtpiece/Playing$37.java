package com.lorbelio.courtpiece;

class Playing$37 implements Runnable {
    final Playing playing;

    Playing$37(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                // Runs ei.dealNextCard() on the UI thread, whichever thread calls run.
                playing.ei.dealNextCard();
            }
        });
    }
}
