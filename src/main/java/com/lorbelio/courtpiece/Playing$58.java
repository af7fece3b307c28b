package com.lorbelio.courtpiece;

final class Playing$58 implements Runnable {
	final Playing playing;

	Playing$58 (final Playing paramPlaying) {
		this.playing = paramPlaying;
	}

	public final void run() {
		try {
			this.playing.runOnUiThread(new Runnable() {
				public final void run() {
					// 4L makes the product long, so a large dI cannot overflow int; e.g. dI = 50
					// passes 200 to Dashboard.gameData.formatChips.
					playing.cc.setText(" " + Dashboard.gameData.formatChips(4L * playing.dI) + "\nBet");
				}
			});
			return;
		} catch (Exception localException) {
		}
	}
}
