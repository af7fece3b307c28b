package com.lorbelio.courtpiece;

import android.view.View;
import android.view.animation.Animation;

final class Playing$7 implements Animation.AnimationListener {
	final Playing playing;
	final int index;

	Playing$7 (final Playing playing, final int index) {
		this.playing = playing;
		this.index = index;
	}

	public void onAnimationEnd(Animation paramAnimation) {
		playing.be[this.index].setVisibility(View.GONE);
		// When y() holds and z() does not, dX.playDealtCard() is called at both animation start and end.
		if ((playing.y()) && (!playing.z()) && (this.playing.dX != null)) {
			this.playing.dX.playDealtCard();
		}
		// Only the listener for the last be entry resets bd. bh is cleared before access$4300, so
		// that call happens once.
		if (this.index == -1 + this.playing.be.length) {
			this.playing.bd.setText("0");
			if (this.playing.bh) {
				this.playing.bh = false;
				Playing.access$4300(this.playing);
			}
		}
	}

	public void onAnimationRepeat(Animation paramAnimation) {
	}

	public void onAnimationStart(Animation paramAnimation) {
		if ((playing.y()) && (!playing.z()) && (this.playing.dX != null)) {
			this.playing.dX.playDealtCard();
		}
	}
}
