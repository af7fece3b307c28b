/*
 * Defers a call to Playing.showHukam, passing the held Playing, by handing it to
 * playing.runOnUiThread.
 */
package com.lorbelio.courtpiece;

final class ShowHukam implements Runnable {
	final Playing playing;

	ShowHukam (final Playing playing) {
		this.playing = playing;
	}

	public final void run() {
		// Only failures while posting are swallowed here; exceptions inside the posted task escape
		// this catch.
		try {
			this.playing.runOnUiThread(new Runnable() {
				public final void run() {
					Playing.showHukam(playing);
				}
			});
			return;
		} catch (Exception e) {
		}
	}
}
