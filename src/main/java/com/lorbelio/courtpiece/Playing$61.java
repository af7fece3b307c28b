package com.lorbelio.courtpiece;

import android.view.View;
import android.widget.FrameLayout;

final class Playing$61 implements Runnable {
	final Playing playing;

	Playing$61 (final Playing paramPlaying) {
		this.playing = paramPlaying;
	}

	public final void run() {
		this.playing.runOnUiThread(new Runnable() {
			public final void run() {
				try {
					if (!Playing$61.this.playing.isFinishing()) {
						int n;
						FrameLayout.LayoutParams localLayoutParams;
						// dC selects the tutorial message. Each shown message sets dD to 3, 9 or
						// 12, and any other dC calls ei.dealNextCard() instead.
						if (playing.dC == 1) {
							// The width is 227 on a 1280 base scaled by dW.screenWidth, and the height
							// keeps the 227:146 ratio with integer division. E.g. screenWidth = 1280 gives
							// n = 227 and i1 = 146, so the box is 454x292.
							n = 227 * playing.dW.screenWidth / 1280;
							int i1 = 146 * n / 227;
							// Gravity 17 centres the box in its FrameLayout.
							localLayoutParams = new FrameLayout.LayoutParams(2 * n, 2 * i1, 17);
							playing.dy.setLayoutParams(localLayoutParams);
							playing.dy.setVisibility(View.VISIBLE);
							playing.dy.setBackgroundResource(R.drawable.tutorial_back_nothing);
							playing.dz.setVisibility(View.VISIBLE);
							playing.dz.setEnabled(true);

							playing.dA.setText("Keep your eyes on MINDI. Always try to win Hands with MINDI. Opponent team gets their first MINDI.");
							playing.dD = 3;
						} else if (playing.dC == 2) {
							n = 227 * playing.dW.screenWidth / 1280;
							int i = n * 146 / 227;
							localLayoutParams = new FrameLayout.LayoutParams(2 * n, 2 * i, 17);
							playing.dy.setLayoutParams(localLayoutParams);
							playing.dy.setVisibility(View.VISIBLE);
							playing.dy.setBackgroundResource(R.drawable.tutorial_back_nothing);
							playing.dz.setVisibility(View.VISIBLE);
							playing.dz.setEnabled(true);


							playing.dA.setText("Congratulation! You have won your first MINDI.");
							playing.dD = 9;
						} else if (playing.dC == 4) {
							n = 227 * playing.dW.screenWidth / 1280;
							int i = n * 146 / 227;
							localLayoutParams = new FrameLayout.LayoutParams(2 * n, 2 * i, 17);
							playing.dy.setLayoutParams(localLayoutParams);
							playing.dy.setVisibility(View.VISIBLE);
							playing.dy.setBackgroundResource(R.drawable.tutorial_back_nothing);
							playing.dz.setVisibility(View.VISIBLE);
							playing.dz.setEnabled(true);


							playing.dA.setText("In case of Katte HUKAM, you will be able to declare HUKAM of your choice when you're out of current suite being played.");
							playing.dD = 12;
						} else  {
							playing.ei.dealNextCard();
						}
					}
				} catch (Exception localException) {
				}
			}
		});
	}
}
