package com.lorbelio.courtpiece;

class StopPotPulse implements Runnable {
    final Playing playing;

    StopPotPulse(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        // Stops potCoins's animation only if one is attached, otherwise does nothing.
        if (playing.potCoins.getAnimation() != null) {
            playing.potCoins.clearAnimation();
        }
    }
}
