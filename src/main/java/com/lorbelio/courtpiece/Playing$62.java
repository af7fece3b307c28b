package com.lorbelio.courtpiece;

final class Playing$62 implements Runnable {
	final Playing playing;

	Playing$62 (final Playing paramPlaying) {
		this.playing = paramPlaying;
	}

	public final void run() {
		this.playing.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					// Once the activity is finishing, nothing runs; otherwise access$3900 runs on
					// the UI thread.
					if (!Playing$62.this.playing.isFinishing()) {
						Playing.access$3900(playing);
					}
				} catch (Exception localException) {
				}
			}
		});
	}
}
