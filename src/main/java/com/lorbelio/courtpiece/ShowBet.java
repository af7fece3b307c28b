package com.lorbelio.courtpiece;

final class ShowBet implements Runnable {
	final Playing playing;

	ShowBet (final Playing playing) {
		this.playing = playing;
	}

	public final void run() {
		try {
			this.playing.runOnUiThread(new Runnable() {
				public final void run() {
					// 4L makes the product long, so a large boot cannot overflow int; e.g. boot =
					// 50 passes 200 to Dashboard.gameData.formatChips.
					playing.betText.setText(" " + Dashboard.gameData.formatChips(4L * playing.boot) + "\nBet");
				}
			});
			return;
		} catch (Exception e) {
		}
	}
}
