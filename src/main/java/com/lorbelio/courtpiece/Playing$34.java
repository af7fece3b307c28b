package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Same chaining as $33 but counted in eU. Mode 5 ends at eU 2 by calling access$2700. Mode 4
 * replays until eU passes 2. eU must start at zero for these counts.
 */
class Playing$34 implements Animation.AnimationListener {
    final Playing playing;
    final int mode;
    final TranslateAnimation translateAnimation;

    Playing$34(Playing playing, int i, TranslateAnimation translateAnimation) {
        this.playing = playing;
        this.mode = i;
        this.translateAnimation = translateAnimation;
    }

    /**
     * Unlike $33, cf is raised only at start, not on end or repeat.
     */
    public final void onAnimationEnd(Animation animation) {
        if (playing.X.getAnimation() != null) {
            playing.X.clearAnimation();
        }
        playing.eU++;
        if (mode == 5 && playing.eU == 1) {
            playing.X.startAnimation(translateAnimation);
            if (playing.y() && !playing.z() && playing.dX != null) {
                playing.dX.playDealtCard();
            }
        } else if (mode != 4 || playing.eU > 2) {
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
