package com.lorbelio.courtpiece;

class DealNext implements Runnable {
    final Playing playing;

    DealNext(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                // Runs cardDealer.dealNextCard() on the UI thread, whichever thread calls run.
                playing.cardDealer.dealNextCard();
            }
        });
    }
}
