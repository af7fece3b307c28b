package com.lorbelio.courtpiece;

import com.c.a.c;

final class ShowTeamHands implements Runnable {
	final Playing playing;
	final int seat;
	final int value;

	ShowTeamHands (final Playing paramPlaying, final int paramInt1, final int paramInt2) {
		this.playing = paramPlaying;
		this.seat = paramInt1;
		this.value = paramInt2;
	}

	public final void run() {
		this.playing.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					// Once the activity is finishing, no labels are updated.
					if (!ShowTeamHands.this.playing.isFinishing()) {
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
				} catch (Exception localException) {
				}
			}
		});
	}
}
