package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Chains X's translation using eT as the end counter. With eT starting at zero, mode 5 plays twice
 * and then calls access$2700. Mode 4 plays three times. Any other mode plays once.
 */
class Playing$35 implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Playing$35(Playing playing, int i, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = i;
        this.translateAnimation = translateAnimation;
    }

    public final void onAnimationEnd(Animation animation) {
        // The old animation is cleared before the same one restarts.
        if (playing.X.getAnimation() != null) {
            playing.X.clearAnimation();
        }
        playing.eT++;
        if (mode == 5 && playing.eT == 1) {
            playing.X.startAnimation(translateAnimation);
            if (playing.y() && !playing.z() && playing.dX != null) {
                playing.dX.playDealtCard();
            }
        } else if (mode != 4 || playing.eT > 2) {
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
        if (playing.y() && !playing.z() && playing.dX != null) {
            playing.dX.playDealtCard();
        }
    }

    public final void onAnimationStart(Animation animation) {
        playing.cf.bringToFront();
    }
}
