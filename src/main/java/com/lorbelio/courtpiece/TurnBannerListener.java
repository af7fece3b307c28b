/*
 * Cleans up the turn banner once its animation finishes. The animation is cleared, the banner is
 * hidden with GONE, and its size is reset to a box derived from the screen width. Start and repeat
 * events do nothing, and any exception on end is swallowed.
 */
package com.lorbelio.courtpiece;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

class TurnBannerListener implements Animation.AnimationListener {
    final Playing playing;

    TurnBannerListener(Playing playing) {
        this.playing = playing;
    }

    public final void onAnimationEnd(Animation animation) {
        try {
            if (playing.turnBanner.getAnimation() != null) {
                playing.turnBanner.clearAnimation();
            }
            playing.turnBanner.setVisibility(View.GONE);
            // Width is 514/1280 of displayConfig.screenWidth and height keeps the 514:265 ratio,
            // both truncated. For example, screenWidth 1920 gives 771 by 397.
            int width = (playing.displayConfig.screenWidth * 514) / 1280;
            int height = (width * 265) / 514;
            // New FrameLayout params are built on each end, so any gravity or margins set on the
            // banner earlier are dropped.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            playing.turnBanner.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
