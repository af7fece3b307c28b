package com.lorbelio.courtpiece;

class Playing$55 implements Runnable {
    final Playing playing;

    Playing$55(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        // Stops cd's animation only if one is attached, otherwise does nothing.
        if (playing.cd.getAnimation() != null) {
            playing.cd.clearAnimation();
        }
    }
}
