package com.lorbelio.courtpiece;

final class PlaceCard implements Runnable {
	final Playing playing;

	PlaceCard (final Playing playing) {
		this.playing = playing;
	}

	public final void run() {
		this.playing.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					// Once the activity is finishing, nothing runs; otherwise placePlayedCard runs
					// on the UI thread.
					if (!playing.isFinishing()) {
						Playing.placePlayedCard(playing);
					}
				} catch (Exception e) {
				}
			}
		});
	}
}
