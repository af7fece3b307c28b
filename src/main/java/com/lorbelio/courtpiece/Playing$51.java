package com.lorbelio.courtpiece;

import android.view.animation.Animation;
import android.widget.FrameLayout;

class Playing$51 implements Animation.AnimationListener {
    final Playing playing;

    Playing$51(Playing playing) {
        this.playing = playing;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            if (playing.dq.getAnimation() != null) {
                playing.dq.clearAnimation();
            }
            playing.dq.setVisibility(8);
            // Width is 514/1280 of dW.screenWidth and height keeps the 514:265 ratio, both truncated. For
            // example, screenWidth 1920 gives 771 by 397.
            int temp1 = (playing.dW.screenWidth * 514) / 1280;
            int temp2 = (temp1 * 265) / 514;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(temp1, temp2);
            playing.dq.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
