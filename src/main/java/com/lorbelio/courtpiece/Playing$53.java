package com.lorbelio.courtpiece;

import android.view.animation.Animation;

import com.utils.PreferenceManager;

class Playing$53 implements Animation.AnimationListener {
    final Playing playing;
    final int index;

    Playing$53(Playing playing, int i) {
        this.playing = playing;
        this.index = i;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            playing.dY[index].setVisibility(8);
            if (index == 0) {
                // A failure starting ea on cd is ignored, so access$300 and C() still run.
                try {
                    playing.cd.startAnimation(playing.ea);
                } catch (Exception e) {
                }
                Playing.access$300(playing);
                PreferenceManager.getChips();
                PreferenceManager.getChips();
                playing.C();
            } else if (index == 6 && playing.cd.getAnimation() != null) {
                playing.cd.clearAnimation();
            }
        } catch (Exception e2) {
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
