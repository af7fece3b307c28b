/*
 * Animation listener for one coin in Playing's coins array, keyed by its index. When that coin's
 * animation ends, the coin is hidden. The coin at index 0 also pulses the pot, shows the chips and
 * starts the deal. The coin at index 6 clears any animation still running on potCoins.
 */
package com.lorbelio.courtpiece;

import android.view.View;
import android.view.animation.Animation;

import com.utils.PreferenceManager;

class CoinListener implements Animation.AnimationListener {
    final Playing playing;
    final int index;

    CoinListener(Playing playing, int index) {
        this.playing = playing;
        this.index = index;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            playing.coins[index].setVisibility(View.GONE);
            if (index == 0) {
                // A failure starting potPulse on potCoins is ignored, so showChips and deal() still
                // run.
                try {
                    playing.potCoins.startAnimation(playing.potPulse);
                } catch (Exception e) {
                }
                Playing.showChips(playing);
                // deal() runs only when coin 0's animation ends. The outer catch swallows any
                // exception, including one from showChips or deal.
                playing.deal();
            } else if (index == 6 && playing.potCoins.getAnimation() != null) {
                playing.potCoins.clearAnimation();
            }
        } catch (Exception e) {
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
