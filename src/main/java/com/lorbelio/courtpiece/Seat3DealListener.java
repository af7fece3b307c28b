/*
 * Restarts one shared translation on dealCard from its own end callback, keeping the count of
 * finished plays in Playing's seat3Deals, which is never reset here. A dealt-card sound plays on
 * each restart and repeat, but only while the screen is in front and the round is not over.
 */
package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Chains dealCard's translation using seat3Deals as the end counter. With seat3Deals starting at
 * zero, mode 5 plays twice and then calls dealNextSeat. Mode 4 plays three times. Any other mode
 * plays once.
 */
class Seat3DealListener implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Seat3DealListener(Playing playing, int mode, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = mode;
        this.translateAnimation = translateAnimation;
    }

    public final void onAnimationEnd(Animation animation) {
        if (playing.dealCard.getAnimation() != null) {
            playing.dealCard.clearAnimation();
        }
        playing.seat3Deals++;
        if (mode == 5 && playing.seat3Deals == 1) {
            playing.dealCard.startAnimation(translateAnimation);
            if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
                playing.soundManager.playDealtCard();
            }
        } else if (mode != 4 || playing.seat3Deals > 2) {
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

    /**
     * Unlike Seat1DealListener, handView is raised only at start.
     */
    public final void onAnimationStart(Animation animation) {
        playing.handView.bringToFront();
    }
}
