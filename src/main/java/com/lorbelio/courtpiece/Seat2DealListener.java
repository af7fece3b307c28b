/*
 * Drives seat 2's part of the deal from dealCard's translation events. Each end bumps the
 * seat2Deals counter shared on Playing, then restarts the same TranslateAnimation, stops, or hands
 * control to dealNextSeat. The dealt-card sound plays only while the activity is in front, the
 * round is not over and soundManager is set.
 */
package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Chains dealCard's translation using seat2Deals as the end counter. From zero, mode 5 replays once
 * then calls dealNextSeat. Mode 4 replays twice. Other modes stop immediately.
 */
class Seat2DealListener implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Seat2DealListener(Playing playing, int mode, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = mode;
        this.translateAnimation = translateAnimation;
    }

    public final void onAnimationEnd(Animation animation) {
        // The finished animation is cleared before the same TranslateAnimation object is started
        // again on dealCard.
        if (playing.dealCard.getAnimation() != null) {
            playing.dealCard.clearAnimation();
        }
        playing.seat2Deals++;
        // seat2Deals is read after the increment, so the first end sees 1.
        if (mode == 5 && playing.seat2Deals == 1) {
            playing.dealCard.startAnimation(translateAnimation);
            if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
                playing.soundManager.playDealtCard();
            }
        } else if (mode != 4 || playing.seat2Deals > 2) {
            // Reached when mode is not 4, or when mode 4 has passed two ends. Only mode 5 moves
            // on: mode 5 arrives here at seat2Deals 2, while mode 4 at seat2Deals 3 simply stops.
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

    /**
     * Repeats get the same gated sound as restarts, but dealCard is not redrawn here.
     */
    public final void onAnimationRepeat(Animation animation) {
        if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
            playing.soundManager.playDealtCard();
        }
    }

    public final void onAnimationStart(Animation animation) {
        playing.handView.bringToFront();
    }
}
