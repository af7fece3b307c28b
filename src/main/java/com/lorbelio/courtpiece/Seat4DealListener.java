package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Same chaining as Seat1DealListener but counted in seat4Deals. Mode 5 ends at seat4Deals 2 by
 * calling dealNextSeat. Mode 4 replays until seat4Deals passes 2. seat4Deals must start at zero for
 * these counts.
 */
class Seat4DealListener implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Seat4DealListener(Playing playing, int mode, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = mode;
        this.translateAnimation = translateAnimation;
    }

    /**
     * Unlike Seat1DealListener, handView is raised only at start, not on end or repeat.
     */
    public final void onAnimationEnd(Animation animation) {
        if (playing.dealCard.getAnimation() != null) {
            playing.dealCard.clearAnimation();
        }
        playing.seat4Deals++;
        if (mode == 5 && playing.seat4Deals == 1) {
            playing.dealCard.startAnimation(translateAnimation);
            if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
                playing.soundManager.playDealtCard();
            }
        } else if (mode != 4 || playing.seat4Deals > 2) {
            if (mode == 5) {
                Playing.dealNextSeat(playing, mode);
            }
        } else {
            playing.dealCard.startAnimation(translateAnimation);
            if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
                playing.soundManager.playDealtCard();
            }
        }
    }

    public final void onAnimationRepeat(Animation animation) {
        if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
            playing.soundManager.playDealtCard();
        }
    }

    public final void onAnimationStart(Animation animation) {
        playing.handView.bringToFront();
    }
}
