package com.lorbelio.courtpiece;

import android.view.animation.Animation;

import com.utils.PreferenceManager;

class Playing$5 implements Animation.AnimationListener {
    final Playing playing;
    final int index;

    Playing$5(Playing playing, int i) {
        this.playing = playing;
        this.index = i;
    }

    /**
     * Each be view hides itself when its animation ends. Only the last index resets bd to "0". bh
     * makes access$4300 and the H increment run once until bh is set again.
     */
    public final void onAnimationEnd(Animation animation) {
        playing.be[index].setVisibility(8);
        if (playing.y() && !playing.z() && playing.dX != null) {
            playing.dX.playDealtCard();
        }
        if (index == playing.be.length - 1) {
            playing.bd.setText("0");
            if (playing.bh) {
                playing.bh = false;
                Playing.access$4300(playing);
                PreferenceManager.setHandsWon(PreferenceManager.getHandsWon() + 1);
            }
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        if (playing.y() && !playing.z() && playing.dX != null) {
            playing.dX.playDealtCard();
        }
    }
}
