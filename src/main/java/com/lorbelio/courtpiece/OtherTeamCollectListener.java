package com.lorbelio.courtpiece;

import android.view.View;
import android.view.animation.Animation;

final class OtherTeamCollectListener implements Animation.AnimationListener {
	final Playing playing;
	final int index;

	OtherTeamCollectListener (final Playing playing, final int index) {
		this.playing = playing;
		this.index = index;
	}

	public void onAnimationEnd(Animation animation) {
		playing.collectCards[this.index].setVisibility(View.GONE);
		// When isInFront() holds and isRoundOver() does not, soundManager.playDealtCard() is called
		// at both animation start and end.
		if ((playing.isInFront()) && (!playing.isRoundOver()) && (this.playing.soundManager != null)) {
			this.playing.soundManager.playDealtCard();
		}
		// Only the listener for the last collectCards entry resets tableCountText. collecting is
		// cleared before trickCollected, so that call happens once.
		if (this.index == this.playing.collectCards.length - 1) {
			this.playing.tableCountText.setText("0");
			if (this.playing.collecting) {
				this.playing.collecting = false;
				Playing.trickCollected(this.playing);
			}
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
		if ((playing.isInFront()) && (!playing.isRoundOver()) && (this.playing.soundManager != null)) {
			this.playing.soundManager.playDealtCard();
		}
	}
}
