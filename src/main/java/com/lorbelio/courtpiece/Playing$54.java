package com.lorbelio.courtpiece;

import android.content.Intent;

import com.utils.PreferenceManager;

class Playing$54 implements Runnable {
    final Playing playing;

    Playing$54(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        playing.runOnUiThread(new Runnable() {
            public final void run() {
                try {
                    if (!playing.isFinishing()) {
                        Playing.access$1400(playing, false, false);
                        playing.dj.setVisibility(4);
                        Intent winner = new Intent(playing.getApplicationContext(), Winner.class);
                        winner.putExtra("MY_HAND", playing.em);
                        winner.putExtra("OPPO_HAND", playing.en);
                        winner.putExtra("BOOT_VALUE", playing.dI);
                        // Either side at 13 flags double pay. Only en at 13 also calls et.updateChips and
                        // subtracts dI from PreferenceManager.getChips: 500 with dI 100 stores 400.
                        if (playing.em == 13 || playing.en == 13) {
                            if (playing.en == 13) {
                                playing.et.updateChips(PreferenceManager.getUserId(), playing.dI, false);
                                PreferenceManager.setChips(PreferenceManager.getChips() - playing.dI);
                            }
                            winner.putExtra("isShowDoublePay", true);
                        }
                        new StringBuilder(">>>>>>> SEND TO GAME STATUS  user myhath = ").append(playing.em).append(" oppohath = ").append(playing.en);
                        winner.putExtra("WINNER", playing.f());
                        winner.putExtra("DATA", playing.eq);
                        playing.startActivity(winner);
                        playing.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
                        playing.e();
                        // cZ is set only after startActivity and e() succeed. An earlier exception
                        // leaves it unchanged.
                        playing.cZ = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
