// Stand-in for an outside view-animation helper: plays a short pulse on a view.
package com.c.a;

import android.view.View;
import android.view.animation.ScaleAnimation;

public final class c {
    private final View view;

    public c(View view) {
        this.view = view;
    }

    public void a() {
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, view.getWidth() / 2f, view.getHeight() / 2f);
        pulse.setDuration(200);
        pulse.setRepeatMode(ScaleAnimation.REVERSE);
        pulse.setRepeatCount(1);
        view.startAnimation(pulse);
    }
}
