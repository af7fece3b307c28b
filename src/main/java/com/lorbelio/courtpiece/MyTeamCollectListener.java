package com.lorbelio.courtpiece;

import android.view.View;
import android.view.animation.Animation;

import com.utils.PreferenceManager;

class MyTeamCollectListener implements Animation.AnimationListener {
    final Playing playing;
    final int index;

    MyTeamCollectListener(Playing playing, int index) {
        this.playing = playing;
        this.index = index;
    }

    /**
     * Each collectCards view hides itself when its animation ends. Only the last index resets
     * tableCountText to "0". collecting makes trickCollected and the hands-won increment run once
     * until collecting is set again.
     */
    public final void onAnimationEnd(Animation animation) {
        playing.collectCards[index].setVisibility(View.GONE);
        if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
            playing.soundManager.playDealtCard();
        }
        if (index == playing.collectCards.length - 1) {
            playing.tableCountText.setText("0");
            if (playing.collecting) {
                playing.collecting = false;
                Playing.trickCollected(playing);
                PreferenceManager.setHandsWon(PreferenceManager.getHandsWon() + 1);
            }
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
        if (playing.isInFront() && !playing.isRoundOver() && playing.soundManager != null) {
            playing.soundManager.playDealtCard();
        }
    }
}
