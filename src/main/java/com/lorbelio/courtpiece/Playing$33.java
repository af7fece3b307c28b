package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Replays X's translation and counts each end in eR, which is never reset here. Mode 5 plays
 * twice, then calls access$2700. Mode 4 plays three times. Other modes stop after one play.
 */
class Playing$33 implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Playing$33(Playing playing, int i, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = i;
        this.translateAnimation = translateAnimation;
    }

    public final void onAnimationEnd(Animation animation) {
        // cf is brought to the front in every callback so it stays above X.
        playing.cf.bringToFront();
        if (playing.X.getAnimation() != null) {
            playing.X.clearAnimation();
        }
        playing.eR++;
        if (mode == 5 && playing.eR == 1) {
            playing.X.startAnimation(translateAnimation);
            if (playing.y() && !playing.z() && playing.dX != null) {
                playing.dX.playDealtCard();
            }
        } else if (mode != 4 || playing.eR > 2) {
            if (mode == 5) {
                Playing.access$2700(playing, mode);
            }
        } else {
            playing.X.startAnimation(translateAnimation);
            if (playing.y() && !playing.z() && playing.dX != null) {
                playing.dX.playDealtCard();
            }
        }
    }

    public final void onAnimationRepeat(Animation animation) {
        playing.cf.bringToFront();
        if (playing.y() && !playing.z() && playing.dX != null) {
            playing.dX.playDealtCard();
        }
        // Only this listener also calls access$000 on each repeat.
        Playing.access$000(playing);
    }

    public final void onAnimationStart(Animation animation) {
        playing.cf.bringToFront();
    }
}
