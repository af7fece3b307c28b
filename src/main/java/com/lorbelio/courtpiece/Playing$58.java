package com.lorbelio.courtpiece;

import com.utils.PreferenceManager;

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
					// passes "200" to PreferenceManager.e.
					playing.cc.setText(" " + PreferenceManager.e("" + 4L * playing.dI) + "\nBet");
				}
			});
			return;
		} catch (Exception localException) {
		}
	}
}
