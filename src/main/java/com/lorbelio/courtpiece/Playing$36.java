package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Chains X's translation using eS as the end counter. From zero, mode 5 replays once then calls
 * access$2700. Mode 4 replays twice. Other modes stop immediately.
 */
class Playing$36 implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Playing$36(Playing playing, int i, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = i;
        this.translateAnimation = translateAnimation;
    }

    public final void onAnimationEnd(Animation animation) {
        if (playing.X.getAnimation() != null) {
            playing.X.clearAnimation();
        }
        playing.eS++;
        // eS is read after the increment, so the first end sees 1.
        if (mode == 5 && playing.eS == 1) {
            playing.X.startAnimation(translateAnimation);
            if (playing.y() && !playing.z() && playing.dX != null) {
                playing.dX.playDealtCard();
            }
        } else if (mode != 4 || playing.eS > 2) {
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
