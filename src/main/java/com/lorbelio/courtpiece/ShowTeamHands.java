package com.lorbelio.courtpiece;

import com.c.a.c;

final class ShowTeamHands implements Runnable {
	final Playing playing;
	final int seat;
	final int value;

	ShowTeamHands (final Playing playing, final int seat, final int value) {
		this.playing = playing;
		this.seat = seat;
		this.value = value;
	}

	public final void run() {
		this.playing.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					// Once the activity is finishing, no labels are updated.
					if (!playing.isFinishing()) {
						// Seats mySeat and partnerSeat write the
						// myTeamHandsText/myTeamHandsSmallText pair, and every other seat writes
						// otherTeamHandsText/otherTeamHandsSmallText; only the first label of each
						// pair is animated.
						if ((seat == playing.mySeat) || (seat == playing.partnerSeat)) {
							playing.myTeamHandsText.setText(value + "");
							playing.myTeamHandsSmallText.setText(value + "");
							new c(playing.myTeamHandsText).a();
							return;
						}
						playing.otherTeamHandsText.setText(value + "");
						playing.otherTeamHandsSmallText.setText(value + "");
						new c(playing.otherTeamHandsText).a();
						return;
					}
				} catch (Exception e) {
				}
			}
		});
	}
}
