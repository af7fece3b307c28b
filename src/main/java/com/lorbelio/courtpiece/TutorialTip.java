/*
 * Shows a tutorial step on the UI thread after a trick. Tricks 1, 2 and 4 each open a centered tip
 * box with an enabled OK button and a message, and record the next tipStep. Every other trick goes
 * on without a tip. Nothing runs once the activity is finishing, and exceptions are swallowed.
 */
package com.lorbelio.courtpiece;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

final class TutorialTip implements Runnable {
	final Playing playing;

	TutorialTip (final Playing playing) {
		this.playing = playing;
	}

	public final void run() {
		this.playing.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					if (!playing.isFinishing()) {
						int width;
						FrameLayout.LayoutParams params;
						// trickNumber selects the tutorial message. Each shown message sets tipStep
						// to 3, 9 or 12, and any other trickNumber calls cardDealer.dealNextCard()
						// instead.
						if (playing.trickNumber == 1) {
							// The width is 227 on a 1280 base scaled by displayConfig.screenWidth,
							// and the height keeps the 227:146 ratio with integer division. E.g.
							// screenWidth = 1280 gives width 227 and height 146, so the box is 454x292.
							width = 227 * playing.displayConfig.screenWidth / 1280;
							int height = 146 * width / 227;
							// Both sides are doubled and the box is centered. For example,
							// screenWidth 1920 gives width 340 and height 218, so the box is
							// 680x436.
							params = new FrameLayout.LayoutParams(2 * width, 2 * height, Gravity.CENTER);
							playing.tipBox.setLayoutParams(params);
							playing.tipBox.setVisibility(View.VISIBLE);
							playing.tipBox.setBackgroundResource(R.drawable.tutorial_back_nothing);
							// Each tip branch here shows and enables OK, while the 1016 path in
							// TableMessageCallback hides it for the hukam prompt.
							playing.tipOk.setVisibility(View.VISIBLE);
							playing.tipOk.setEnabled(true);

							playing.tipText.setText("Keep your eyes on MINDI. Always try to win Hands with MINDI. Opponent team gets their first MINDI.");
							playing.tipStep = 3;
						} else if (playing.trickNumber == 2) {
							width = 227 * playing.displayConfig.screenWidth / 1280;
							int height = width * 146 / 227;
							params = new FrameLayout.LayoutParams(2 * width, 2 * height, Gravity.CENTER);
							playing.tipBox.setLayoutParams(params);
							playing.tipBox.setVisibility(View.VISIBLE);
							playing.tipBox.setBackgroundResource(R.drawable.tutorial_back_nothing);
							playing.tipOk.setVisibility(View.VISIBLE);
							playing.tipOk.setEnabled(true);


							playing.tipText.setText("Congratulation! You have won your first MINDI.");
							playing.tipStep = 9;
						} else if (playing.trickNumber == 4) {
							// Trick 3 has no tip and falls through to the final branch, like any
							// trick after 4.
							width = 227 * playing.displayConfig.screenWidth / 1280;
							int height = width * 146 / 227;
							params = new FrameLayout.LayoutParams(2 * width, 2 * height, Gravity.CENTER);
							playing.tipBox.setLayoutParams(params);
							playing.tipBox.setVisibility(View.VISIBLE);
							playing.tipBox.setBackgroundResource(R.drawable.tutorial_back_nothing);
							playing.tipOk.setVisibility(View.VISIBLE);
							playing.tipOk.setEnabled(true);


							playing.tipText.setText("In case of Katte HUKAM, you will be able to declare HUKAM of your choice when you're out of current suite being played.");
							playing.tipStep = 12;
						} else  {
							// tipBox is not touched here, so a box left visible by an earlier step
							// stays as it was.
							playing.cardDealer.dealNextCard();
						}
					}
				} catch (Exception e) {
				}
			}
		});
	}
}
