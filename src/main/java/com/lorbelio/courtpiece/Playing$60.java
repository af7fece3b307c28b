package com.lorbelio.courtpiece;

import com.c.a.c;

final class Playing$60 implements Runnable {
	final Playing playing;
	final int seat;
	final int value;

	Playing$60 (final Playing paramPlaying, final int paramInt1, final int paramInt2) {
		this.playing = paramPlaying;
		this.seat = paramInt1;
		this.value = paramInt2;
	}

	public final void run() {
		this.playing.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					// Once the activity is finishing, no labels are updated.
					if (!Playing$60.this.playing.isFinishing()) {
						// Seats cQ and cS write the by/bN pair, and every other seat writes bG/bU;
						// only the first label of each pair is animated.
						if ((seat == playing.cQ) || (seat == playing.cS)) {
							playing.by.setText(value + "");
							playing.bN.setText(value + "");
							new c(playing.by).a();
							return;
						}
						playing.bG.setText(value + "");
						playing.bU.setText(value + "");
						new c(playing.bG).a();
						return;
					}
				} catch (Exception localException) {
				}
			}
		});
	}
}
