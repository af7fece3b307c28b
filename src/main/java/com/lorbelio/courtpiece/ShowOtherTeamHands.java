package com.lorbelio.courtpiece;

final class ShowOtherTeamHands implements Runnable {
	final Playing playing;

	ShowOtherTeamHands (final Playing playing) {
		this.playing = playing;
	}

	public final void run() {
		// otherTeamHandsText and otherTeamHandsSmallText always receive the same value of
		// otherTeamHands.
		this.playing.otherTeamHandsText.setText("" + this.playing.otherTeamHands);
		this.playing.otherTeamHandsSmallText.setText("" + this.playing.otherTeamHands);
	}
}
