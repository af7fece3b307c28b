package com.lorbelio.courtpiece;

final class Playing$6 implements Runnable {
	final Playing playing;

	Playing$6 (final Playing paramPlaying) {
		this.playing = paramPlaying;
	}

	public final void run() {
		// bG and bU always receive the same value of en.
		this.playing.bG.setText("" + this.playing.en);
		this.playing.bU.setText("" + this.playing.en);
	}
}
