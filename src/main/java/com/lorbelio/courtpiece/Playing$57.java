package com.lorbelio.courtpiece;

final class Playing$57 implements Runnable {
	final Playing playing;

	Playing$57 (final Playing paramPlaying) {
		this.playing = paramPlaying;
	}

	public final void run() {
		try {
			// The work is posted to the UI thread; any exception while posting is ignored.
			this.playing.runOnUiThread(new Runnable() {
				public final void run() {
					Playing.access$600(playing);
				}
			});
			return;
		} catch (Exception localException) {
		}
	}
}
