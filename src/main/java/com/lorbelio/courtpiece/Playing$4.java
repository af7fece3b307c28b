package com.lorbelio.courtpiece;

class Playing$4 implements Runnable {
    final Playing playing;

    Playing$4(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        // Concatenating with "" matters: setText(int) would treat em as a resource id.
        playing.by.setText("" + playing.em);
        playing.bN.setText("" + playing.em);
    }
}
