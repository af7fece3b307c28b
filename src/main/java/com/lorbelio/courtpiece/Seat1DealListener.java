package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Replays dealCard's translation and counts each end in seat1Deals, which is never reset here. Mode
 * 5 plays twice, then calls dealNextSeat. Mode 4 plays three times. Other modes stop after one
 * play.
 */
class Seat1DealListener implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Seat1DealListener(Playing playing, int mode, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = mode;
        this.translateAnimation = translateAnimation;
    }

    public final void onAnimationEnd(Animation animation) {
        // handView is brought to the front in every callback so it stays above dealCard.
        playing.handView.bringToFront();
        if (playing.dealCard.getAnimation() != null) {
            playing.dealCard.clearAnimation();
        }
        playing.seat1Deals++;
        if (mode == 5 && playing.seat1Deals == 1) {
            playing.dealCard.startAnimation(translateAnimation);
            if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
                playing.soundManager.playDealtCard();
            }
        } else if (mode != 4 || playing.seat1Deals > 2) {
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
        playing.handView.bringToFront();
        if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
            playing.soundManager.playDealtCard();
        }
        // Only this listener also calls redrawDealCard on each repeat.
        Playing.redrawDealCard(playing);
    }

    public final void onAnimationStart(Animation animation) {
        playing.handView.bringToFront();
    }
}
